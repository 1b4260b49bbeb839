/*
 * Starts the ReferPlans screen when the plan info screen's refer layout is tapped. The intent
 * carries no extras and targets the class explicitly.
 */
package com.WelveTor.kevin.plan;

import android.content.Intent;
import android.view.View;

import com.WelveTor.kevin.PlanInfoActivity;

final class MyPlanReferClickListener implements View.OnClickListener {
	final PlanInfoActivity activity;
	MyPlanReferClickListener(PlanInfoActivity myPlanActivity) {
		activity = myPlanActivity;
	}

	@Override
	public final void onClick(View v) {
		// Only referLayout opens ReferPlans; clicks from other views are ignored.
		if (v.equals(activity.referLayout)) {
			Intent intent = new Intent();
			intent.setClass(activity, ReferPlans.class);
			activity.startActivity(intent);
		}
	}

}
