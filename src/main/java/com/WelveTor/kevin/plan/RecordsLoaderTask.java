package com.WelveTor.kevin.plan;

import android.os.AsyncTask;

/**
 * Loads each group's exercises, then their tick states, off the UI thread. Nothing more happens
 * on completion.
 */
final class RecordsLoaderTask extends AsyncTask {
	final AddRecordsActivity activity;

	RecordsLoaderTask(AddRecordsActivity addRecordsActivity) {
		activity = addRecordsActivity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		AddRecordsActivity.loadExerciseGroups(activity);
		AddRecordsActivity.initCheckStates(activity);
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
	}
}
