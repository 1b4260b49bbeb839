package com.WelveTor.kevin.useless;

import android.view.View;
import android.widget.AdapterView;

final class InitPlanGoalListener implements AdapterView.OnItemSelectedListener {
	final InitPlan plan;

	InitPlanGoalListener(InitPlan plan) {
		this.plan = plan;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The index is stored before updateTips so that it reads the new selection.
		plan.goalIndex = position;
		plan.updateTips();
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {}
}
