/*
 * Loads record data off the UI thread. If loadSuccess is set, it swaps the loading view for the
 * record list; otherwise it calls onLoadError.
 */
package com.WelveTor.kevin.plan;

import android.os.AsyncTask;
import android.view.View;

final class RecordListsLoadTask extends AsyncTask<Object, Object, Object> {
	final RecordListsActivity activity;

	RecordListsLoadTask(RecordListsActivity recordListsActivity) {
		activity = recordListsActivity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		activity.loadData();
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (activity.loadSuccess) {
			//set UI state
			activity.recordListView.setAdapter(activity.recordAdapter);
			activity.recordListView.setVisibility(View.VISIBLE);
			activity.loadingView.setVisibility(View.GONE);
		}else{
			activity.onLoadError();
		}
		// A second load, RecordStatusLoader, starts only after a successful load and after the
		// adapter is attached.
		if (activity.loadSuccess) {
			new RecordStatusLoader(activity).execute();
		}

	}

}
