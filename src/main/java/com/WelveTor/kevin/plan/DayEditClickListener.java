/*
 * Opens the day info editor for the activity's selected day when its edit view is clicked.
 */
package com.WelveTor.kevin.plan;

import android.view.View;

import com.WelveTor.kevin.dialog.ActivityNavigator;

final class DayEditClickListener implements View.OnClickListener {
	final DayListsActivity activity;
	DayEditClickListener(DayListsActivity dayListsActivity) {
		activity = dayListsActivity;
	}

	@Override
	public final void onClick(View v) {
		// Clicks before editView exists, or from any other view, do nothing. With no selected day
		// the click is also a no-op.
		if (activity.editView==null || !v.equals(activity.editView)) {
			return;
		}
		//if a day has been selected
		if (activity.selectedDay!=null) {
			//start dayInfoEdit
			ActivityNavigator.startDayInfoEdit(activity, activity.selectedDay.getId(), activity.selectedDay.getName());
		}
	}

}
