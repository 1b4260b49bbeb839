/*
 * Stores which plan the adapter reported as clicked. For a positive id it opens the plan action
 * mode; an id of 0 or less only updates the stored selection.
 */
package com.WelveTor.kevin.plan;

import com.WelveTor.kevin.adapter.OnPlanClickListener;

final class PlanSelectionListener implements OnPlanClickListener {
	final ReferPlans activity;

	PlanSelectionListener(ReferPlans referPlans) {
		activity = referPlans;
	}

	@Override
	public final void onPlanClick(int id, String name) {
		activity.selectedId = id;
		activity.selectedName = name;
		if (activity.selectedId > 0) {
			activity.startSupportActionMode(new PlanActionModeCallback(activity));
		}
	}
}
