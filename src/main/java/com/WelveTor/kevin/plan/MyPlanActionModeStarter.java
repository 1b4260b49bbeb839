package com.WelveTor.kevin.plan;

import com.WelveTor.kevin.adapter.OnPlanSelectedListener;

/**
 * Stores the selected plan's id and title on the activity, then starts action mode.
 */
final class MyPlanActionModeStarter implements OnPlanSelectedListener {
	final MyPlanActivity activity;
	MyPlanActionModeStarter(MyPlanActivity myPlanActivity) {
		activity = myPlanActivity;
	}

	@Override
	public final void onPlanSelected(int id, String title) {
		activity.selectedPlanId=id;
		activity.selectedPlanName=title;
		activity.startSupportActionMode(activity.new AnActionModeOfEpicProportions());
	}

}
