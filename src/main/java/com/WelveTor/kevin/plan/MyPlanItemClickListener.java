package com.WelveTor.kevin.plan;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.WelveTor.kevin.PlanInfoActivity;
import com.WelveTor.kevin.data.DayBean;
import com.WelveTor.kevin.exercise2.ExtraKeys;

/**
 * Same steps as DayItemClickListener, but reads PlanInfoActivity's days.
 */
final class MyPlanItemClickListener implements AdapterView.OnItemClickListener {
	final PlanInfoActivity activity;
	MyPlanItemClickListener(PlanInfoActivity myPlanActivity) {
		activity = myPlanActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//当用户点击一个dayItem时，跳转至RecordListsActivity
		DayBean bean=activity.days.get(position);
		// Passes the day id and name as extras. position must index days in adapter order.
		Intent intent = new Intent();
		intent.putExtra(ExtraKeys.dayIdKey, bean.getId());
		intent.putExtra(ExtraKeys.dayNameKey, bean.getName());
		intent.setClass(activity, RecordListsActivity.class);
		activity.startActivity(intent);
	}

}
