package com.WelveTor.kevin;

import android.os.AsyncTask;

import com.WelveTor.kevin.dialog.LoadingDialog;

final class PlanInfoLoadTask extends AsyncTask
{
	final PlanInfoActivity activity;

	PlanInfoLoadTask( PlanInfoActivity activity1 )
	{
		super();
		activity = activity1;
	}

	protected final Object doInBackground( Object aobj[] )
	{
		// Callers must pass an Integer array with at least one element, or the cast or index
		// throws.
		int i = ((Integer[])aobj)[0].intValue();
		PlanInfoActivity.loadPlanData( activity , i );

		return null;
	}

	protected final void onPostExecute( Object localVoid)
	{
		super.onPostExecute((Void)localVoid);
		PlanInfoActivity.showPlanData( activity);
		LoadingDialog.dismissLoading();
	}

	protected final void onPreExecute()
	{
		LoadingDialog.showLoading( activity );
	}
}
