/*
 * Builds MyPlanFragment's PlanInfoAdapter on a background thread from the fragment's days and
 * dayIds lists, then attaches it to the fragment's list on the UI thread.
 */
package com.WelveTor.kevin.useless;

import android.os.AsyncTask;

import com.WelveTor.kevin.adapter.PlanInfoAdapter;

final class LoadPlansTask extends AsyncTask<Object, Object, Object>
{	

	final MyPlanFragment fragment;
	
	LoadPlansTask(MyPlanFragment _fragment)
	{
		fragment = _fragment;
	}
	@Override
	protected final Object doInBackground(Object... params) {	
		fragment.adapter = new PlanInfoAdapter(fragment.getActivity(), fragment.days,fragment.dayIds);
		return null;
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);

		// Runs on the UI thread after doInBackground has assigned fragment.adapter, so the
		// listener is set on the adapter just built.
		fragment.listView.setAdapter(fragment.adapter);
		fragment.adapter.setListener(fragment.adapterListener);
	}
}
