/*
 * Reloads every plan from PlansDao into ReferPlans.planList on a background thread. Once the load
 * finishes, it redraws the list on the UI thread via refreshPlanList.
 */
package com.WelveTor.kevin.plan;

import android.os.AsyncTask;

import com.WelveTor.kevin.dao.PlansDao;

final class PlanReloadTask extends AsyncTask {
	final ReferPlans activity;

	PlanReloadTask(ReferPlans referPlans) {
		activity = referPlans;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		activity.planList = PlansDao.getAllPlans(activity);
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		ReferPlans.refreshPlanList(activity);
	}
}
