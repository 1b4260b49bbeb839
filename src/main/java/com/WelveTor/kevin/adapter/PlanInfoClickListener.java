/*
 * Forwards a tap on a plan row to the adapter's OnPlanSelectedListener with that day's id and
 * name.
 */
package com.WelveTor.kevin.adapter;

import android.view.View;

final class PlanInfoClickListener implements View.OnClickListener {
	
	final PlanInfoAdapter adapter;
	
	private final int position;
	
	PlanInfoClickListener(PlanInfoAdapter planInfoAdapter, int index) {
		this.adapter = planInfoAdapter;
		position = index;
	}
	
	@Override
	public final void onClick(View view) {
		// The position comes from the last bind, and the lookup in mDays happens at tap time.
		adapter.listener.onPlanSelected(adapter.mDays.get(position).getId(),
				adapter.mDays.get(position).getName());		
	}	
	
}
