/*
 * Holds the state of one spreadsheet import: the reader over the file, the context, the target
 * plan name, and the plan and day ids that ImportTask fills in. copyRecords turns the matching
 * rows of the record sheet into new record rows under a day that ImportTask has just inserted.
 */
package com.WelveTor.kevin.export;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.WelveTor.kevin.provider.RoutineUris;

import java.util.List;
import java.util.Map;

public final class PlanImporter {
	public String planName = null;
	public ExcelReader reader ;
	/**
	 * Set by ImportTask from the plan lookup; stays 0 until then.
	 */
	int planId=0;
	/**
	 * Old day ids from the day sheet, in row order. ImportTask fills this array before it calls
	 * copyRecords with dayIds[i].
	 */
	int[] dayIds;
	Context context ;
	/**<br>!!! 当excel文件路径Context中为assets文件夹时，fileName不需要扩展名
	 */
	public PlanImporter(Context context,String filename){
		this.context = context;
		reader = new ExcelReader(context, filename);
	}

	/**
	 * Inserts a copy of every record row of oldDayId under newDayId
	 */
	final boolean copyRecords(List<Map<String, Object>> rdays, int newDayId, int oldDayId) {
		// Scans every row and keeps only those whose dayid equals oldDayId, so each call goes over
		// the whole sheet. The columns code through equipment are read with toString and must be
		// present, while the later columns are put only when the map holds a value for them. The
		// method returns true whenever it completes.
		int size = rdays.size();
		for (int i = 0; i < size; i++) {
			Map<String, Object> row = rdays.get(i);
			int dayId = Integer.valueOf(row.get("dayid").toString());
			if(dayId==oldDayId){
				ContentValues values = new ContentValues();
				values.put("code", row.get("code").toString());
				values.put("pcode", row.get("pcode").toString());
				values.put("name", row.get("name").toString());
				// dayid is the only value replaced, so the copy points at the new day; _id is not
				// copied, so the provider assigns a new one.
				values.put("dayid", newDayId);
				values.put("part", row.get("part").toString());
				values.put("muscles", row.get("muscles").toString());
				values.put("equipment", row.get("equipment").toString());
				if (row.get("setcount") != null)
					values.put("setcount", row.get("setcount").toString());
				if (row.get("targetrepeat") != null)
					values.put("targetrepeat", row.get("targetrepeat").toString());
				if (row.get("targettime") != null)
					values.put("targettime", row.get("targettime").toString());
				if (row.get("targetdistance") != null)
					values.put("targetdistance", row.get("targetdistance")
							.toString());
				if (row.get("resttime") != null)
					values.put("resttime", row.get("resttime").toString());
				if (row.get("videotime") != null)
					values.put("videotime", row.get("videotime").toString());
				if (row.get("videoduration") != null)
					values.put("videoduration", row.get("videoduration")
							.toString());
				if (row.get("type") != null)
					values.put("type", row.get("type").toString());
				if (row.get("issym") != null)
					values.put("issym", row.get("issym").toString());
				if (row.get("tips") != null)
					values.put("tips", row.get("tips").toString());
				if (row.get("logs") != null)
					values.put("logs", row.get("logs").toString());
				if (row.get("sort") != null)
					values.put("sort", row.get("sort").toString());
				if (row.get("backup1") != null)
					values.put("backup1", row.get("backup1").toString());
				if (row.get("backup2") != null)
					values.put("backup2", row.get("backup2").toString());
				if (row.get("backup3") != null)
					values.put("backup3", row.get("backup3").toString());
				Uri rawUri = Uri.parse("content://" + RoutineUris.authority + "/records");
				context.getContentResolver().insert(rawUri, values);
			}
		}
		return true;
	}
}
