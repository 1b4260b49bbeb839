/*
 * Receives the id and name of the plan whose row menu was tapped in PlanListAdapter.
 */
package com.WelveTor.kevin.adapter;

public interface OnPlanClickListener
{
    void onPlanClick(int planId,String planName);
}
