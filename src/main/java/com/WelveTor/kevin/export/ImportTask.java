/*
 * Runs a spreadsheet import on its own thread, using the PlanImporter's reader and context. It
 * first saves every row of sheet 2 as a plan. When the task's planName is set, it looks that plan
 * up by name and records the old day ids from sheet 1. For each row of sheet 1 it then inserts a
 * day under the plan and calls copyRecords to copy that old day's sheet 0 records onto the new day
 * id.
 */
package com.WelveTor.kevin.export;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.WelveTor.kevin.dao.PlansDao;
import com.WelveTor.kevin.data.PlanBean;
import com.WelveTor.kevin.provider.RoutineUris;

import java.util.List;
import java.util.Map;

public final class ImportTask extends Thread {

	/**
	 * Shared with the caller: this thread reads the importer's reader, context and planName, and
	 * writes its planId and dayIds.
	 */
	final PlanImporter importer;
	private final String planName;

	public ImportTask(PlanImporter importer, String planName) {
		this.importer = importer;
		this.planName = planName;
	}

	@Override
	public final void run() {
		boolean result = true;
		// Sheet 2 holds the plan rows. If it is empty or cannot be read, result becomes false and
		// no days or records are imported.
		List<Map<String, Object>> rlist = importer.reader.readSheet(2); 
		int size = rlist.size();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				Map<String, Object> row = rlist.get(i);
				PlanBean plan = new PlanBean();
				// Every saved plan takes the importer's planName, not the row's name column, and
				// the row's _id is not used.
				plan.setName(importer.planName);
				plan.setLevel(Integer.valueOf(row.get("level").toString()));
				plan.setGoal(Integer.valueOf(row.get("goal").toString()));
				plan.setEquipment(Integer.valueOf(row.get("equipment").toString()));
				plan.setPlace(Integer.valueOf(row.get("expart").toString()));
				plan.setDayCount(Integer.valueOf(row.get("daycount").toString()));
				plan.setIsUser(Integer.valueOf(row.get("isuser").toString()));
				plan.setDuration(Integer.valueOf(row.get("duration").toString()));
				plan.setDifficulty(Integer.valueOf(row.get("difficulty").toString()));
				plan.setStarttime(Long.valueOf(row.get("starttime").toString()));
				plan.setRegistered(Integer.valueOf(row.get("registered").toString()));
				plan.setBackup1(row.get("backup1").toString());
				plan.setBackup2(row.get("backup2").toString());
				plan.setBackup3(row.get("backup3").toString());
				plan.setTips(row.get("tips").toString());
				PlansDao.savePlan(importer.context, plan);
			}
		} else {// no plan rows
			result = false;
		}
		if (result) {
			if (planName != null) {
				Context context = importer.context;
				// The lookup uses this task's own planName, which is a separate field from
				// importer.planName used for the saved plans.
				importer.planId = PlansDao.getPlanIdByName(context, planName);
				// The day sheet is read three times here: once for the array size, once for the id
				// list and once for the inserts; each read loads the workbook again.
				importer.dayIds = new int[importer.reader.readSheet(1).size()];
				int dayIndex = 0;
				List<Map<String, Object>> rows = importer.reader.readSheet(1);
				int size1 = rows.size() ;
				// lastDayId starts at 0, so the first row's id is taken unless it is 0. After
				// that, an id is taken only when it differs from the previous row's id.
				int lastDayId = 0 ;
				// collect the day ids of the day sheet in order
				for (int i = 0; i < size1; i++) {
					Map<String, Object> row = rows.get(i);
					String strDayId=row.get("_id").toString();
					// Day ids are distinct, so every day row's id is taken, in row order.
					if(lastDayId!=Integer.valueOf(strDayId)){
						lastDayId=Integer.valueOf(strDayId);
						importer.dayIds[dayIndex]=lastDayId;
						dayIndex++;
					}
				}
				int planId = importer.planId;
				List<Map<String, Object>> days = importer.reader.readSheet(1);
				int size2 = days.size();
				for (int i = 0; i < size2; i++) {
					Map<String, Object> row = days.get(i);
					ContentValues values = new ContentValues();
					values.put("planid", planId);
					values.put("name", row.get("name").toString());
					values.put("dayofweek", row.get("dayofweek").toString());
					values.put("recordcount", row.get("recordcount").toString());
					values.put("duration", row.get("duration").toString());
					values.put("isalert", row.get("isalert").toString());
					values.put("alerttime", row.get("alerttime").toString());
					values.put("backup1", row.get("backup1").toString());
					values.put("backup2", row.get("backup2").toString());
					values.put("backup3", row.get("backup3").toString());
					values.put("tips", row.get("tips").toString());
					Uri rawUri = Uri.parse("content://" + RoutineUris.authority + "/days");
					// The insert returns the new row's URI, and its last path segment is the new
					// day id; for example, a URI ending in /days/17 gives 17.
					String newDayId = context.getContentResolver().insert(rawUri, values).toString();
					String[] split = newDayId.split("/");
					int newdayId = Integer.valueOf(split[split.length-1]);
					// The i-th day row is paired with its own id, so a day without records moves
					// no record. Sheet 0 is read again for each day.
					importer.copyRecords(importer.reader.readSheet(0), newdayId,importer.dayIds[i]);
				}
			} else {
				// Reached when this task's planName is null; the plan rows have already been
				// saved, but no days or records are imported.
				System.out.println("plan name is exist!!!");
			}
		}
	}
}
