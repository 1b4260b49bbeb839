/*
 * Reads and edits workout log rows in the provider's "logsdata" table, reached through
 * RoutineUris.logsdataUri or a Uri built from RoutineUris.authority. parseLog turns a row into a
 * LogBean with a summary text built from RecordStats.computeStats over the row's logs string, and
 * with logs formatted by StringUtils.formatList when highlight is set. findLogById,
 * findLatestLogByCode and listLogsByDate all go through parseLog. Several lookups pass no sort
 * order and take the last row the cursor returns as the most recent. Other methods check for logs
 * on a date, read raw logs strings or dates, replace a row's logs text, or delete a row by id.
 */
package com.WelveTor.kevin.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.WelveTor.kevin.data.LogBean;
import com.WelveTor.kevin.exercise2.ExerciseData;
import com.WelveTor.kevin.exercise2.RecordStats;
import com.WelveTor.kevin.provider.RoutineUris;
import com.WelveTor.kevin.util.SimpleNameCache;
import com.WelveTor.kevin.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class LogDao {

	/**
	 * 采用ID查询训练记录
	 * */
	public static LogBean findLogById(Context context,  int id) {
		// Parses the last row matching the id without highlighting. It returns null when no row
		// matches.
		LogBean ret = null;
		String[] selectionArgs = { String.valueOf(id) };
		Uri uri = Uri.parse("content://" + RoutineUris.authority + "/"
				+ "logsdata");
 		Cursor cursor = context.getContentResolver().query(uri, null, "_id =? ", selectionArgs, null);
 		
 		if(cursor.moveToLast()){
 			ret = parseLog(cursor, false);
 		}
 		cursor.close();
 		
 		return ret;
	}
	
	/**
	 * 查询 code 这个动作的最新的记录
	 * */
	public static LogBean findLatestLogByCode(Context context,  String code, boolean highlight) {
		// Takes the last row for the exercise code and passes highlight through to parseLog. It
		// returns null when the code has no rows.
		LogBean ret = null;
		
		String[] selectionArgs = { code   };
		
 		Uri uri = Uri.parse("content://" + RoutineUris.authority + "/"
				+ "logsdata");
 		Cursor cursor = context.getContentResolver().query(uri, null, "excode =? ", selectionArgs, null);
 		
 		if(cursor.moveToLast()){
 			ret = parseLog(cursor, highlight);
 		}
 		cursor.close();
 		return ret;
	}
	
	/**
	 * 将 Cursor 解析成 LogBean
	 * */
	public static   LogBean parseLog(Cursor cursor ,boolean highlight){
		// The cursor must already be positioned on a row. If a column read fails, the bean is
		// returned with only the fields set before the failure.
		LogBean ret = null;
		
		try{
			ret = new  LogBean();
			String id_ = cursor.getString(cursor.getColumnIndex("_id"));
			String excode = cursor.getString(cursor.getColumnIndex("excode"));
			String ex_name = cursor.getString(cursor.getColumnIndex("exname"));
			int ex_type = cursor.getInt(cursor.getColumnIndex("extype"));
			String logs_ = cursor.getString(cursor.getColumnIndex("logs"));
			
			int wtype = ExerciseData.zeroIndex;//默认是Kg格式
			// The wtype column may be absent from the cursor. In that case getColumnIndex gives -1
			// and the default ExerciseData.zeroIndex is kept.
			int wtypeIndex = cursor.getColumnIndex("wtype");
			if(wtypeIndex != -1){
				wtype = cursor.getInt(wtypeIndex);
			}
			
 			
			ret.setID(id_);
			ret.setExCode(excode);
			// The pcode is the exercise code with "p" prefixed, so "abc" becomes "pabc".
			ret.setPCode("p" + excode);
			ret.setExName(ex_name);
			ret.setExType(ex_type);
			ret.setWType(wtype);
			
			// Three values from stats are shown below: a total, a per-set average, and a third
			// value labelled with the weight unit.
			int[] stats = RecordStats.computeStats(logs_);
			String info = "";
			
			String wtypeStr = "KG";
			// Any wtype other than zeroIndex or oneIndex keeps the "KG" label.
			if(wtype == ExerciseData.zeroIndex){
				wtypeStr = "KG";
			} else if(wtype == ExerciseData.oneIndex){
				wtypeStr = "磅";
			}
			
 			if(ex_type == ExerciseData.zeroCode){
 				info  = "总次数:" + stats[0] + "次\n平均:" + stats[1] + "次/组\n平均:" + stats[2] + wtypeStr;
	 		} else if(ex_type == ExerciseData.oneCode){
	 			// When the per-set average exceeds 60, both total and average are shown in minutes
	 			// using integer division. For example, a total of 390 and an average of 130 show 6
	 			// and 2. Averages of 60 or less are shown in seconds.
	 			if(stats[1]> 60 ){
	 				info  = "总时间:" + (stats[0] /60 )+ "分钟\n平均:" + (stats[1] /60 )+ "分钟/组\n平均:" + stats[2] + wtypeStr;
	 			} else {
	 				info  = "总时间:" + stats[0] + "秒\n平均:" + stats[1] + "秒/组\n平均:" + stats[2] + wtypeStr;
	 			}
	 		} else if(ex_type == ExerciseData.twoCode){
	 			// Exercise types matching none of the three codes leave info as an empty string.
	 			info  = "总距离:" + stats[0]+ "米\n平均:" + stats[1] + "米/组\n平均:" + stats[2] + wtypeStr;
	 		}
 			ret.setInfo(info);
 			
 			if(highlight == true){
 				ret.setLogs(StringUtils.formatList(logs_, ex_type, wtype));
 			} else {
 				ret.setLogs(logs_);
 			}
			
		}catch(Exception ex){
			
		}
		
		
		return ret;
	}
	
	/**
	 * 查询指定日期是否存在日志
	 * */
	public static Boolean hasLogOnDate(Context context,  Date date) {
		// The date is formatted as yyyy-MM-dd in the default locale and time zone, and mydate must
		// equal that text exactly.
		Boolean ret = false;
		String bizDate= new SimpleDateFormat("yyyy-MM-dd").format(date);
 		
		
 		String selMyDate = "mydate =?";
 		String[] selectionArgs = { bizDate };
 		Cursor cursor = context.getContentResolver().query(RoutineUris.logsdataUri,
				null,
				selMyDate, selectionArgs,
				 null);
 	 
		if(cursor.getCount() > 0){
			ret = true;
			new StringBuilder(String.valueOf(bizDate)).append("有日志").toString();
			// SimpleNameCache is released only when a log exists for the date.
			SimpleNameCache.release();
			cursor.close();
		} else {
			cursor.close();
		}
		
		return ret;
	}
	
	
	/**
	 * 查询指定动作代码（及日期）最新的 Logs 字符串
	 * */
	public static String findLogsByCodeAndDate(Context context, String excode, String mydate) {
		// A null mydate searches all dates for the code. Otherwise both columns must match. The
		// result is the logs text of the last matching row, or null.
		String ret = null;
		
		String where_clause = "";
		String[] selectionArgs = null; 
		if (mydate == null) {
			where_clause = "excode =? ";
			selectionArgs = new String[] {  excode };
		} else {
			where_clause = "excode =? " + " and "
					+ "mydate =? ";
			selectionArgs = new String[] { excode, mydate };
		}

		Uri uri = Uri.parse("content://" + RoutineUris.authority + "/"
				+ "logsdata");
 		Cursor cursor = context.getContentResolver().query(uri,
				null, where_clause,
				selectionArgs, null);
 		
 		if(cursor.moveToLast()){
 	 		ret = cursor.getString(cursor.getColumnIndex("logs"));
 	 	 
 		}
 		cursor.close();
 		
 		return ret;
	}
	
	public static List<LogBean> listLogsByDate(Context context,  String mydate) {
		// Returns null for a null context, an empty date, or a date with no rows. Each row is
		// parsed with highlight on.
		if(context == null ||  TextUtils.isEmpty(mydate)){
			return null;
		}
		
		Cursor cursor = null;
		List<LogBean>  ret = null;
		
 		String where_clause =  "mydate =? ";
			
		String[] selectionArgs = { mydate };
		
 		
  		try{
 			cursor = context.getContentResolver().query(RoutineUris.logsdataUri,
					null,
					where_clause,
					selectionArgs, null);
 			
	 		
	 		if (cursor != null && cursor.getCount() > 0) {
	 			ret = new  ArrayList<LogBean>();
				while (cursor.moveToNext()) {
					LogBean log = parseLog(cursor,true);
					if (log != null) {
						ret.add(log);
					}
				}
			} else {
				ret = null;
			}
		}catch(Exception e){
 			// 返回已读取的部分
 		} finally {
 			if(cursor != null){
	  			cursor.close();
			}
 		}
		return ret;
	}
 	
	
	/**
	 * 更新Log
	 * */
	public static void updateLogs(Context context, int id, String contents) {
		// Replaces only the logs column of the row with this _id.
		ContentValues values = new ContentValues();
		values.put( "logs", contents);
		
		context.getContentResolver().update(RoutineUris.logsdataUri, values, "_id =? ", new String[] { String.valueOf(id) });
 	}
	
	/**
	 * 最新训练记录的日期
	 * */
	public static String findLatestDate(Context context,  String excode) {
		// Returns the mydate of the last row for the code. It returns null for a null context, no
		// rows, or any query error.
		String ret = null;
		
		if(context == null){
			return null;
		}
			
		String[] selectionArgs = {excode};
  		Cursor cursor = null;
		
		try {
							   
			cursor = context.getContentResolver().query(RoutineUris.logsdataUri,
											null,
											"excode =? ",
											selectionArgs,
											null);
			
			if (cursor != null && cursor.moveToLast()) {
 				ret = cursor.getString(cursor.getColumnIndex("mydate"));
 			} else {
 				ret = null;
			}
 		} catch(Exception ex){
			ret = null;
		} finally {
 			if(cursor != null){
				cursor.close();
			}
		}
		return ret;
	}
	
	/**
	 * 删除记录
	 * */
	public static void deleteLog(Context context, int _id) {
		
 		String bizWhere = "_id =? ";
		
		String[] argsDel = new String[ ] { String.valueOf(_id)};
		// The number of deleted rows is not used, so an unknown id passes silently.
		context.getContentResolver().delete(RoutineUris.logsdataUri, bizWhere, argsDel);
	}
}
