/*
 * Opens PlanInfoActivity for the tapped plan in ReferPlans, passing the plan's id and a type of 2
 * as intent extras.
 */
package com.WelveTor.kevin.plan;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.WelveTor.kevin.PlanInfoActivity;
import com.WelveTor.kevin.data.PlanBean;
import com.WelveTor.kevin.exercise2.ExtraKeys;

final class PlanItemClickListener implements AdapterView.OnItemClickListener {
	final ReferPlans activity;

	PlanItemClickListener(ReferPlans referPlans) {
		activity = referPlans;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps are ignored while no adapter is set or when the position lies beyond the adapter's
		// count. A null item is skipped as well.
		if(activity.planAdapter != null && position < activity.planAdapter.getCount()) {
			PlanBean plan = (PlanBean) activity.planAdapter.getItem(position);
			if (plan != null) {
				Intent intent = new Intent();
				intent.putExtra(ExtraKeys.planIdKey, plan.getId());
				intent.putExtra(ExtraKeys.typeKey, 2);
				intent.setClass(activity, PlanInfoActivity.class);
				activity.startActivity(intent);
			}
		}
	}
}
