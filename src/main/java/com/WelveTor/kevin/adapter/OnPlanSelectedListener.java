/*
 * Receives the id and name of the plan day that was tapped in PlanInfoAdapter.
 */
package com.WelveTor.kevin.adapter;

public interface OnPlanSelectedListener {
	
	public abstract void onPlanSelected(int id, String name);
	
}
