package com.WelveTor.kevin.plan;

import android.os.AsyncTask;

/**
 * Loads the day lists, then the record lists, off the UI thread. Nothing more happens on
 * completion.
 */
final class RecordsLoaderTask extends AsyncTask {
	final AddRecordsActivity activity;

	RecordsLoaderTask(AddRecordsActivity addRecordsActivity) {
		activity = addRecordsActivity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		AddRecordsActivity.loadDayLists(activity);
		AddRecordsActivity.loadRecordLists(activity);
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute((Void) result);
	}
}
