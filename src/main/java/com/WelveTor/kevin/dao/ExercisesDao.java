/*
 * Reads exercise rows from the provider Uri that ExerciseUris.buildUri derives from a type string,
 * converting each row to an ExercisesBean through fromCursor. Callers can list a type's exercises,
 * optionally filtered by equipment and ordered by the muscles column. They can also check whether
 * any exercise of the type uses a given equipment value, or fetch a single exercise by its code.
 */
package com.WelveTor.kevin.dao;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.WelveTor.kevin.data.ExercisesBean;
import com.WelveTor.kevin.provider.ExerciseUris;

import java.util.ArrayList;
import java.util.List;

public final class ExercisesDao {

	static String TAG = "ExercisesDao";
	
	/**
	 * An equipment value of 0 means no filter, so every row of the type is returned. Any other
	 * value keeps only rows whose equipment column equals it. The result is null when the query
	 * yields no cursor or no rows.
	 */
	public static List<ExercisesBean> listByEquipment(Context context, String type,  int equipment){
		Cursor cursor = null;
		List<ExercisesBean >  ret = null;
		Uri uri_ = ExerciseUris.buildUri(type);
		if(equipment == 0){
			cursor = context.getContentResolver().query(uri_, null,null,  null,  "  muscles   "  );
		 
		}  else {
			String[] selArgs = { String.valueOf(equipment) };
 			cursor = context.getContentResolver().query(uri_, null,"equipment=?",  selArgs,  "  muscles   "  );
		}

		if(cursor != null){
			if (cursor.getCount() != 0) {
				ret = new ArrayList<ExercisesBean>();
			} else {
				// An empty result is closed here and reported as null rather than as an empty
				// list.
				cursor.close();
				return null;
			}

			while (cursor.moveToNext()) {
				ExercisesBean exercise = fromCursor(cursor);
				if (exercise != null) {
					ret.add(exercise);
				}
			}
		}
		
		if (cursor != null) {
			cursor.close();
		}
		
		return ret;
	}
	
	/**
	 * 该类型下是否有使用指定器材的动作
	 * */
	public static boolean hasEquipment(Context context, String type,  String equipment ){
		
		boolean ret = false;
		Cursor cursor = null;
		Uri uri_ = ExerciseUris.buildUri(type);
		 
  		try {
    			// Only the _id column is requested, because the answer depends only on whether any
    			// row matches.
    			cursor = context.getContentResolver().query(uri_,
					new String[] { "_id" },
					"equipment=?", new String[] {equipment},
					null);
 
		if(cursor != null && cursor.getCount() > 0){
			ret = true;
		} else {
			ret = false;
		}
		 
  		} catch(Exception e){
  			ret = false;
  		} finally {
	 	if (cursor != null) {
				cursor.close();
			}
		}
  		
		return ret;
	}

	/**
	 * 采用动作 Code 查询动作的信息
	 * @param code 动作 Code
	 * */
	public static ExercisesBean findByCode(Context context,  String type,  String code){
		// Returns the first row matching the code. It returns null when there is no cursor, no
		// matching row, or an exception. The finally block closes the cursor on every path that
		// opened one.
		ExercisesBean ret = null;
		Cursor cursor = null;
		Uri uri_ = ExerciseUris.buildUri(type);
		 
  		try {
    			cursor = context.getContentResolver().query(uri_, null,
											"code=?", 
											new String[] {code}, 
									null);
    			if(cursor == null){
    				return null;
    			}
    			if(cursor.getCount() == 0 ){
					cursor.close();
					return null;
				}
				if(cursor.moveToFirst()){
					ret = fromCursor(cursor);
				}
						
	
  		} catch(Exception e){
  			return null;
  		} finally {
  			if(cursor != null){
	  			cursor.close();
			}
		}
		
		return ret;
	}
	 
	
	/**
	 * Reads the cursor's current row. An exception while reading columns is swallowed and leaves a
	 * partly filled bean. The result is null only when the cursor itself is null.
	 */
	private static ExercisesBean fromCursor(Cursor cur) {
		ExercisesBean model = null;
		if (cur != null) {
			try {
				model = new ExercisesBean();
				model.setID(cur.getInt(cur.getColumnIndex("_id")));
				model.setPart(cur.getInt(cur.getColumnIndex("part")));
				model.setType(cur.getInt(cur.getColumnIndex("type")));
				model.setEquipment(cur.getInt(cur.getColumnIndex("equipment")));
				model.setMuscles(cur.getInt(cur.getColumnIndex("muscles")));
				model.setName(cur.getString(cur.getColumnIndex("name")));
				model.setCode(cur.getString(cur.getColumnIndex("code")));
				model.setPcode(cur.getString(cur.getColumnIndex("pcode")));
				model.setIsSym(cur.getInt(cur.getColumnIndex("issym")));
				model.setRestTime(cur.getInt(cur.getColumnIndex("resttime")));
				model.setVideoTime(cur.getInt(cur.getColumnIndex("videotime")));
				model.setVideoDuration(cur.getInt(cur.getColumnIndex("videoduration")));
				model.setDefaultPower(cur.getInt(cur.getColumnIndex("defaultpower")));
				model.setDefaultMuscle(cur.getInt(cur.getColumnIndex("defaultmuscle")));
				model.setDefaultSlim(cur.getInt(cur.getColumnIndex("defaultslim")));
				
				model.setReady(cur.getString(cur.getColumnIndex("ready")));
				model.setProcedure(cur.getString(cur.getColumnIndex("procedure")));
				model.setTips(cur.getString(cur.getColumnIndex("tips")));
				
			} catch (Exception e) {
			 
			}
		}
		return model;
	}
}
