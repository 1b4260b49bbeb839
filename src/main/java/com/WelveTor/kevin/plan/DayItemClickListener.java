/*
 * Handles taps on the day list by looking up the tapped DayBean in the activity's days. It then
 * starts RecordListsActivity with that day's id and name as extras under the ExtraKeys day keys.
 */
package com.WelveTor.kevin.plan;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.WelveTor.kevin.data.DayBean;
import com.WelveTor.kevin.exercise2.ExtraKeys;

final class DayItemClickListener implements AdapterView.OnItemClickListener {
	final DayListsActivity activity;
	DayItemClickListener(DayListsActivity dayListsActivity) {
		activity = dayListsActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes days directly, so the list must match the adapter's order.
		DayBean bean=activity.days.get(position);
		Intent intent = new Intent();
		intent.putExtra(ExtraKeys.dayIdKey, bean.getId());
		intent.putExtra(ExtraKeys.dayNameKey, bean.getName());
		// The explicit class target means no intent resolution is needed, and no flags are added.
		intent.setClass(activity, RecordListsActivity.class);
		activity.startActivity(intent);
	}

}
