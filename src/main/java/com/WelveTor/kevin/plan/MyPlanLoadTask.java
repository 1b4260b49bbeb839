package com.WelveTor.kevin.plan;

import android.os.AsyncTask;

import com.WelveTor.kevin.dialog.LoadingDialog;

final class MyPlanLoadTask extends AsyncTask<Object, Void, Void> {
	final MyPlanActivity activity;

	MyPlanLoadTask(MyPlanActivity myPlanActivity) {
		activity = myPlanActivity;
	}

	@Override
	protected final Void doInBackground(Object... params) {
		activity.loadData();
		return null;
	}

	@Override
	protected final void onPostExecute(Void result) {
		super.onPostExecute(result);
		// The list is redrawn only when needsRefresh is set. The loading dialog closes either way.
		if (activity.needsRefresh) {
			activity.display();
		}
		LoadingDialog.dismissLoading();
	}

	@Override
	protected final void onPreExecute() {
		LoadingDialog.showLoading(activity);
	}

}
