/*
 * Copies each selected item position of the AdapterView into the owning InitUserDataActivity's
 * selectedLevel field. When nothing is selected, the last stored position stays as it was.
 */
package com.WelveTor.kevin.useless;

import android.view.View;
import android.widget.AdapterView;

final class InitUserDataLevelListener implements AdapterView.OnItemSelectedListener {

	final InitUserDataActivity activity;

	InitUserDataLevelListener(InitUserDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		activity.selectedLevel = pos;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
