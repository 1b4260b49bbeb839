/*
 * Deletes one plan off the UI thread, taking its number from the first Integer argument. On
 * completion it starts a PlanReloadTask so ReferPlans' list reflects the deletion.
 */
package com.WelveTor.kevin.plan;

import android.os.AsyncTask;

import com.WelveTor.kevin.dao.PlansDao;

final class PlanDeleteTask extends AsyncTask {
	final ReferPlans activity;

	PlanDeleteTask(ReferPlans referPlans) {
		activity = referPlans;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		Integer[] data = (Integer[]) params;
		PlansDao.deletePlan(activity, data[0]);
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		new PlanReloadTask(activity).execute(new Void[0]);
	}
}
