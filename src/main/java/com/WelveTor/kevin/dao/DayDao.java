/*
 * Stores and reads training-day rows through the content provider at the "days" path under
 * RoutineUris.authority, mapping them to and from DayBean. save inserts when the bean's id is zero
 * or negative and updates otherwise. After an insert, and after deleteById removes a day together
 * with its records through RecordDao, refreshPlanCount recounts the plan's days via listDaysByPlan
 * and writes that count with PlansDao. Reads come back as a raw Cursor sorted by dayofweek, a list
 * built row by row with fromCursor, a single bean, or a yes/no existence check.
 */
package com.WelveTor.kevin.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.WelveTor.kevin.data.DayBean;
import com.WelveTor.kevin.provider.RoutineUris;
import com.WelveTor.kevin.util.StringUtils;

import java.util.ArrayList;

public final class DayDao {

	
	/**
	 * Returns the row id. For a new day it is parsed from the last path segment of the Uri that
	 * insert returns. For an update it is the bean's own id. It stays 0 when that last segment is
	 * not all digits.
	 */
	public static int save(Context context, DayBean day ){
		Uri uri = Uri.parse("content://" + RoutineUris.authority + "/" + "days");
		 
 		ContentValues values = new ContentValues();
		values.put("name", day.getName());
		values.put("dayofweek", day.getDayOfWeek());

		
		// Only new rows get counters, alert settings, backup fields and tips. An update writes
		// just name and dayofweek, so the other stored columns keep their values.
		if(day.getId() <= 0){
			 
			values.put("recordcount", day.getRecordCount());
			values.put("duration", day.getDuration());
			values.put("isalert", day.getIsAlert());
			values.put("alerttime", day.getAlertTime());
			values.put("backup1", day.getBackup1());
			values.put("backup2", day.getBackup2());
			values.put("backup3", day.getBackup3());
			values.put("tips", day.getTips());
		}
		
		int dayid =0;
		if(day.getId() <= 0){
			// planid is likewise written only on insert, so saving an existing day never moves it
			// to another plan.
			values.put("planid", day.getPlanId());
			Uri newUri = context.getContentResolver().insert(uri, values);
			
			// 新记录的 id 在返回 Uri 的最后一段
			String uriS = newUri.toString();
			// For example, a returned Uri ending in "/days/17" splits so that the last element is
			// "17", which gives dayid 17.
			String[] arr = uriS.split("/");
			String day_id = arr[arr.length - 1];
			
			if(StringUtils.isDigits(day_id)){
				dayid = Integer.valueOf(day_id);
			}
			
			// Recounting after the insert makes the plan's stored day count include the new row.
			refreshPlanCount(context, day.getPlanId());
			
		} else {
			// The bean's id is returned whether or not any row matched the _id selection.
			context.getContentResolver().update(uri, values, "_id=?", new String[] {String.valueOf(day.getId()) });
			dayid = day.getId();
		}
		
		return dayid;
	}
	
	/** 查询计划的所有训练日，按星期排序 */
	public static Cursor listDaysByPlan(Context context,  int planId) {
		// The caller owns the returned cursor and must close it. refreshPlanCount uses it only for
		// getCount.
		String[] selArgs = { String.valueOf( planId) };
		Uri daysuri = Uri.parse("content://" + RoutineUris.authority + "/"+ "days");
		
		return context.getContentResolver().query(daysuri, null, "planid =? ", selArgs,  "dayofweek asc");
	}
	
	/**
	 * Reads the cursor's current row. An exception while reading columns is swallowed and leaves a
	 * partly filled bean. The result is null only when the cursor itself is null.
	 */
	private static DayBean fromCursor(Cursor cur) {
		DayBean model = null;
		if (cur != null) {
			try {
				model = new DayBean();
				model.setId(cur.getInt(cur.getColumnIndex("_id")));
				model.setName(cur.getString(cur.getColumnIndex("name")));
				model.setDayOfWeek(cur.getInt(cur.getColumnIndex("dayofweek")));
				model.setPlanId(cur.getInt(cur.getColumnIndex("planid")));
				
				model.setRecordCount(cur.getInt(cur.getColumnIndex("recordcount")));
				model.setDuration(cur.getInt(cur.getColumnIndex("duration")));
				model.setIsAlert(cur.getInt(cur.getColumnIndex("isalert")));
				model.setAlertTime(cur.getLong(cur.getColumnIndex("alerttime")));
				
				model.setBackup1(cur.getString(cur.getColumnIndex("backup1")));
				model.setBackup2(cur.getString(cur.getColumnIndex("backup2")));
				model.setBackup3(cur.getString(cur.getColumnIndex("backup3")));
				model.setTips(cur.getString(cur.getColumnIndex("tips")));
				
			} catch (Exception e) {
			}
		}
		return model;
	}
	
	
	/**
	 * 计划中是否已有该星期的训练日
	 * */
	public static boolean existsByPlanAndWeekday(Context context,  int planId, int dayOfWeek){
		// Returns true when at least one row matches both the plan id and the weekday number.
		boolean ret = false;
		String[] selArgs = { String.valueOf(planId)  ,  String.valueOf(dayOfWeek) };
		
		Uri uri = Uri.parse("content://" + RoutineUris.authority + "/" + "days");
 		Cursor cursor = context.getContentResolver().query(uri, null, "planid =? and dayofweek =? ", selArgs, null);
 		
 		// The count is read before close because a closed cursor can no longer be queried.
 		int count = cursor.getCount();
 		cursor.close();
 		if(count > 0){
 			ret = true;
 		}
 		
 		return ret;
	}
	
	/**
	 * 计划中是否已有该名称的训练日
	 * */
	public static boolean existsByPlanAndName(Context context,  int planId, String name){
		boolean ret = false;
		// The name is matched by the provider's equality selection against the exact string passed
		// in.
		String[] selArgs = { String.valueOf(planId)  ,  name };
		
		Uri uri = Uri.parse("content://" + RoutineUris.authority + "/" + "days");
 		Cursor cursor = context.getContentResolver().query(uri, null, "planid =? and name =? ", selArgs, null);
 		
 		int count = cursor.getCount();
 		cursor.close();
 		if(count > 0){
 			ret = true;
 		}
 		
 		return ret;
	}

	public static DayBean findById(Context context,  int id) {
		DayBean ret = null;
		
		String[] selArgs = { String.valueOf(id)  };
		
		Uri uri = Uri.parse("content://" + RoutineUris.authority + "/"
				+ "days");
 		Cursor cursor = context.getContentResolver().query(uri, null, "_id =? ", selArgs, null);
 		 
 		// A bean is created up front but replaced with null when no row matches, so callers get
 		// null for an unknown id. deleteById relies on that null to skip deletion.
 		ret  = new  DayBean();
 		
 		
 		if(cursor.moveToFirst()){
 			ret.setId(cursor.getInt(cursor.getColumnIndex("_id")));
 			ret.setName(cursor.getString(cursor.getColumnIndex("name")));
 			ret.setDayOfWeek(cursor.getInt(cursor.getColumnIndex("dayofweek")));
 			ret.setPlanId(cursor.getInt(cursor.getColumnIndex("planid"))); 
			ret.setRecordCount(cursor.getInt(cursor.getColumnIndex("recordcount"))); 
			ret.setDuration(cursor.getInt(cursor.getColumnIndex("duration"))); 
			ret.setIsAlert(cursor.getInt(cursor.getColumnIndex("isalert"))); 
			ret.setAlertTime(cursor.getLong(cursor.getColumnIndex("alerttime"))); 
			ret.setBackup1(cursor.getString(cursor.getColumnIndex("backup1"))); 
			ret.setBackup2(cursor.getString(cursor.getColumnIndex("backup2"))); 
			ret.setBackup3(cursor.getString(cursor.getColumnIndex("backup3")));
			ret.setTips(cursor.getString(cursor.getColumnIndex("tips")));
 		} else {
 			ret = null;
 		}
 		cursor.close();
 		
 		return ret;
	}
	
	/**
	 * Returns null for a null context or when the plan has no days, rather than an empty list.
	 * Days are ordered by dayofweek ascending.
	 */
	public static   ArrayList<DayBean>   listByPlan(Context context,  int planId) {
		if(context == null)
			return null;
		Cursor cursor = null;
		ArrayList<DayBean>  ret = null;
		
		String[] selArgs = { String.valueOf(planId)  };
		
		Uri uri = Uri.parse("content://" + RoutineUris.authority + "/"
				+ "days");
 		try{
 			cursor = context.getContentResolver().query(uri, null, "planid =? ", selArgs, "dayofweek asc ");
 		 
 		
 			if (cursor != null && cursor.getCount() > 0) {
 				ret = new ArrayList<DayBean> ();
				// Starting from the cursor's initial before-first position, moveToNext visits each
				// row once.
				while (cursor.moveToNext()) {
					DayBean day_ = fromCursor(cursor);
					if (day_ != null) {
						ret.add(day_);
					}
				}
			} else{
				ret = null;
			}
 		} catch(Exception ex){
 			// 返回已读取的部分
		} finally{
			if(cursor != null){
				cursor.close();
			}
		}
 		return ret;
	}
	
	public static boolean deleteById(Context context, int id ){
		// A non-positive id is rejected before any query, matching save's rule that such ids mark
		// unsaved days.
		if( context == null || id <= 0){
			return false;
		}
		
		boolean ret = false;
		
		// The day is loaded first so its planId is still known after the row is deleted.
		DayBean day = findById(context, id);
		if(day != null){
			int planId = day.getPlanId();
			
			//删除这个训练日的记录
			RecordDao.deleteByDay(context, id);
			
			String[] argsDel = {String.valueOf(id)};
			// The plan count is refreshed only when this delete removed at least one row. The
			// records were already deleted before this check.
			int del = context.getContentResolver().delete(RoutineUris.daysUri, "_id =? ", argsDel);
			if(del > 0){
				ret = true;
				
				//更新计划的训练日数量
				planId = day.getPlanId();
				refreshPlanCount(context, planId);
			} else{
				ret = false;
			}
		} else {
			ret = false;
		}
		
		return ret;
	}



	/**
	 * Recounts the plan's day rows and stores the number. For example, a plan left with 3 rows
	 * after a delete gets updatePlanDayCount(context, planId, 3).
	 */
	private static void refreshPlanCount(Context context, int planId){
		Cursor cursor = listDaysByPlan(context, planId);
		int count = 0;
		if(cursor != null){
			count = cursor.getCount();
		}
		cursor.close();
		
		PlansDao.updatePlanDayCount(context, planId, count );
	}
}
