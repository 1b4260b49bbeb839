/*
 * Copies the spinner's selected position, unchanged, into the activity's dayOfWeek. Clearing the
 * selection leaves the last stored value in place.
 */
package com.WelveTor.kevin.plan;

import android.view.View;
import android.widget.AdapterView;

final class EditDaySpinnerListener implements AdapterView.OnItemSelectedListener {
	final EditDayActivity activity;
	EditDaySpinnerListener(EditDayActivity editDayActivity) {
		activity = editDayActivity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.dayOfWeek=position;
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}

}
