/*
 * Runs the day-list load in the background and, back on the UI thread, either shows the data or
 * toasts a failure message. The choice depends on the activity's planMissing flag, and the loading
 * dialog is closed in both cases.
 */
package com.WelveTor.kevin.plan;

import android.os.AsyncTask;

import com.WelveTor.kevin.dialog.LoadingDialog;
import com.WelveTor.kevin.util.ToastUtils;

/**
 * Runs loadPlanData off the UI thread while a loading dialog is shown.
 */
final class DayListsLoadTask extends AsyncTask<Object, Void, Void> {
	final DayListsActivity activity;

	DayListsLoadTask(DayListsActivity dayListsActivity) {
		activity = dayListsActivity;
	}

	@Override
	protected final Void doInBackground(Object... params) {
		activity.loadPlanData();
		return null;
	}

	@Override
	protected final void onPostExecute(Void result) {
		super.onPostExecute(result);
		// planMissing is read only after loadPlanData has returned in doInBackground.
		if (!activity.planMissing) {
			activity.showPlanData();
		} else {
			ToastUtils.showToast("加载失败");
		}
		// Dismissed on both branches, so the dialog opened in onPreExecute is always closed.
		LoadingDialog.dismissLoading();
	}

	@Override
	protected final void onPreExecute() {
		LoadingDialog.showLoading(activity);
	}

}
