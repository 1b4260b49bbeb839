package com.WelveTor.kevin.plan;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps AddDayActivity.dayOfWeek equal to the spinner position. Clearing the selection keeps
 * the last index.
 */
final class DaySelectListener implements AdapterView.OnItemSelectedListener {
	final AddDayActivity activity;

	DaySelectListener(AddDayActivity addDayActivity) {
		activity = addDayActivity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
		activity.dayOfWeek = position;
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {}
}
