package com.WelveTor.kevin;

import com.WelveTor.kevin.adapter.OnPlanSelectedListener;

final class PlanInfoSelectListener implements OnPlanSelectedListener
{
	final PlanInfoActivity activity;
	PlanInfoSelectListener( PlanInfoActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void onPlanSelected( int dayId, String dayName )
	{
		activity.selectedDayId = dayId;
		activity.selectedDayName = dayName;
		// The day's id and name are stored first, so both are already set when the action mode is
		// created.
		activity.startSupportActionMode(new PlanInfoActivity.AnActionModeOfEpicProportions(activity) );
	}
}
