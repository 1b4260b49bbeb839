/*
 * Works out, off the UI thread, which of RecordListsActivity's records are done today and stores
 * one flag per record in statuses. It then hands the flags to the list adapter and redraws it.
 * statuses must already hold one entry per record, since set only replaces existing entries.
 */
package com.WelveTor.kevin.plan;

import android.os.AsyncTask;

import com.WelveTor.kevin.dao.LogDao;
import com.WelveTor.kevin.exercise2.ExerciseData;

import java.text.SimpleDateFormat;
import java.util.Date;

final class RecordStatusLoader extends AsyncTask<Object, Object, Object> {
	final RecordListsActivity activity;

	RecordStatusLoader(RecordListsActivity recordListsActivity) {
		activity = recordListsActivity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		Date date = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// Today's date in yyyy-MM-dd form is the key for the log lookup.
		String dateStr = dateFormat.format(date);
		// a record is done once today's logged sets reach its set count
		for (int i = 0; i < activity.records.size(); i++) {
			String recordcode = activity.records.get(i).getCode();
			String logs = LogDao.findLogsByCodeAndDate(activity, recordcode, dateStr);
			if (logs != null) {
				int count = activity.records.get(i).getSetCount();
				String[] data = logs.split(ExerciseData.listSeparator);
				// For example, a record with 3 sets whose log string splits into 3 parts is done,
				// while 2 parts leave it undone. No log at all also means undone.
				if(data.length >= count) {
					activity.statuses.set(i, true);
				} else {
					activity.statuses.set(i, false);
				}
			} else {
				activity.statuses.set(i, false);	
			}
		}
		
		return null;
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		activity.recordAdapter.setCheckedStates(activity.statuses);
		activity.recordAdapter.notifyDataSetChanged();
	}
}
