/*
 * Receives plan selections from the PlanInfoAdapter that LoadPlansTask wires up. onPlanSelected
 * ignores the plan id and name it is given.
 */
package com.WelveTor.kevin.useless;

import com.WelveTor.kevin.adapter.OnPlanSelectedListener;

final class MyPlanAdapterListener implements OnPlanSelectedListener {

	MyPlanFragment fragment;
	
	MyPlanAdapterListener(MyPlanFragment _fragment) {
		fragment = _fragment;
	}
	
	@Override
	public final void onPlanSelected(int planId, String planName) {
	}
}
