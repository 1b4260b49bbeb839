package com.WelveTor.kevin.plan;

import com.WelveTor.kevin.adapter.OnPlanSelectedListener;

/**
 * Stores the selected day's id and title on the activity, then starts action mode.
 */
final class DayActionModeStarter implements OnPlanSelectedListener {
	final DayListsActivity activity;
	DayActionModeStarter(DayListsActivity dayListsActivity) {
		activity = dayListsActivity;
	}

	@Override
	public final void onPlanSelected(int id, String title) {
		activity.selectedDayId=id;
		activity.selectedDayName=title;
		activity.startSupportActionMode(new DayListsActivity.AnActionModeOfEpicProportions(activity));
	}

}
