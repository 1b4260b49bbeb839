package com.WelveTor.kevin.plan;

import com.WelveTor.kevin.adapter.OnPlanSelectedListener;

/**
 * Stores the selected plan's id and title on the activity, then starts action mode.
 */
final class DayActionModeStarter implements OnPlanSelectedListener {
	final DayListsActivity activity;
	DayActionModeStarter(DayListsActivity dayListsActivity) {
		activity = dayListsActivity;
	}

	@Override
	public final void onPlanSelected(int id, String title) {
		activity.selectedPlanId=id;
		activity.selectedPlanName=title;
		activity.startSupportActionMode(activity.new AnActionModeOfEpicProportions());
	}

}
