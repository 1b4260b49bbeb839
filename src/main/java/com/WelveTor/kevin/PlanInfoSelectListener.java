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
	public final void onPlanSelected( int position, String comment )
	{
		activity.selectedPosition = position;
		activity.selectedComment = comment;
		// Position and comment are stored first, so both are already set when the action mode is
		// created.
		activity.startSupportActionMode(new PlanInfoActivity.AnActionModeOfEpicProportions(activity) );
	}
}
