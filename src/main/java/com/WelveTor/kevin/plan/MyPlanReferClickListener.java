package com.WelveTor.kevin.plan;

import android.content.Intent;
import android.view.View;

final class MyPlanReferClickListener implements View.OnClickListener {
	final MyPlanActivity activity;
	MyPlanReferClickListener(MyPlanActivity myPlanActivity) {
		activity = myPlanActivity;
	}

	@Override
	public final void onClick(View v) {
		// Only referView opens ReferPlans; clicks from other views are ignored.
		if (v.equals(activity.referView)) {
			Intent intent = new Intent();
			intent.setClass(activity, ReferPlans.class);
			activity.startActivity(intent);
		}
	}

}
