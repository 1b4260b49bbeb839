package com.WelveTor.kevin.useless;

import android.view.View;
import android.widget.AdapterView;

final class InitUserDataGoalListener implements AdapterView.OnItemSelectedListener {

	final InitUserDataActivity activity;

	InitUserDataGoalListener(InitUserDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Only stores the index. Unlike the height and weight watchers, it does not call
		// printBmi.
		activity.goalValue = position;
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {}
}
