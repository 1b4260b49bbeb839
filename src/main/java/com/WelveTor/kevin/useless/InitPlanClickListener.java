package com.WelveTor.kevin.useless;

import android.view.View;

final class InitPlanClickListener implements android.view.View.OnClickListener {
	final InitPlan plan;

	InitPlanClickListener(InitPlan plan) {
		this.plan = plan;
	}

	@Override
	public final void onClick(View v) {
		// Hands the clicked view to the plan's click listener.
		plan.clickListener.onClick(v);
	}
}
