/*
 * Ties one PlanBean to a row's menu area and, on click, passes that plan's id and name to the
 * adapter's OnPlanClickListener.
 */
package com.WelveTor.kevin.adapter;

import android.view.View;

import com.WelveTor.kevin.data.PlanBean;

final class PlanItemClickListener implements View.OnClickListener
{

    private final PlanBean plan;
    
    final PlanListAdapter adapter;
    
    PlanItemClickListener(PlanListAdapter adapter, PlanBean plan)
    {
        this.adapter = adapter;
        this.plan = plan;
    }
    
    @Override
    public final void onClick(final View v)
    {
        // The listener is read at click time, so setListener must have been called by then.
        adapter.listener.onPlanClick(plan.getId(), plan.getName());
    }
    
}
