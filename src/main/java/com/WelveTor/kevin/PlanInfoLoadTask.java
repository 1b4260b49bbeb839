/*
 * Loads a plan off the main thread: onPreExecute shows a loading dialog, doInBackground loads the
 * plan data for the id passed to execute, and onPostExecute shows that data and dismisses the
 * dialog.
 */
package com.WelveTor.kevin;

import android.os.AsyncTask;

import com.WelveTor.kevin.dialog.LoadingDialog;

final class PlanInfoLoadTask extends AsyncTask
{
	final PlanInfoActivity activity;

	PlanInfoLoadTask( PlanInfoActivity activity )
	{
		super();
		this.activity = activity;
	}

	protected final Object doInBackground( Object params[] )
	{
		int planId = ((Integer[])params)[0].intValue();
		PlanInfoActivity.loadPlanData( activity , planId );

		return null;
	}

	protected final void onPostExecute( Object result)
	{
		super.onPostExecute(result);
		PlanInfoActivity.showPlanData( activity);
		LoadingDialog.dismissLoading();
	}

	protected final void onPreExecute()
	{
		LoadingDialog.showLoading( activity );
	}
}
