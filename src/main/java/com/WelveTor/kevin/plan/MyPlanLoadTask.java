package com.WelveTor.kevin.plan;

import android.os.AsyncTask;

import com.WelveTor.kevin.PlanInfoActivity;
import com.WelveTor.kevin.dialog.LoadingDialog;

final class MyPlanLoadTask extends AsyncTask<Object, Void, Void> {
	final PlanInfoActivity activity;

	MyPlanLoadTask(PlanInfoActivity myPlanActivity) {
		activity = myPlanActivity;
	}

	@Override
	protected final Void doInBackground(Object... params) {
		PlanInfoActivity.loadPlanData(activity, activity.planId);
		return null;
	}

	@Override
	protected final void onPostExecute(Void result) {
		super.onPostExecute(result);
		// The list is redrawn only when a plan was found. The loading dialog closes either way.
		if (activity.canAddDay) {
			PlanInfoActivity.showPlanData(activity);
		}
		LoadingDialog.dismissLoading();
	}

	@Override
	protected final void onPreExecute() {
		LoadingDialog.showLoading(activity);
	}

}
