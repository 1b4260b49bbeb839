package com.WelveTor.kevin.plan;

import com.WelveTor.kevin.PlanInfoActivity;
import com.WelveTor.kevin.adapter.OnPlanSelectedListener;

/**
 * Stores the selected day's id and title on the activity, then starts action mode.
 */
final class MyPlanActionModeStarter implements OnPlanSelectedListener {
	final PlanInfoActivity activity;
	MyPlanActionModeStarter(PlanInfoActivity myPlanActivity) {
		activity = myPlanActivity;
	}

	@Override
	public final void onPlanSelected(int id, String title) {
		activity.selectedDayId=id;
		activity.selectedDayName=title;
		activity.startSupportActionMode(new PlanInfoActivity.AnActionModeOfEpicProportions(activity));
	}

}
