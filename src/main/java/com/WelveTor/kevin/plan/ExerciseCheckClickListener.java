/*
 * Makes AddRecordsActivity's group checkboxes behave like radio buttons and shows the tapped
 * group's exercises. The tapped box's index picks that group's exercise list and its key, and the
 * key picks the tick states. The shared list adapter is built on first use and refilled with new
 * data afterwards.
 */
package com.WelveTor.kevin.plan;

import android.view.View;
import android.widget.CheckBox;

import com.WelveTor.kevin.adapter.ExerciseListAdapter;

final class ExerciseCheckClickListener implements View.OnClickListener {
	final AddRecordsActivity activity;

	ExerciseCheckClickListener(AddRecordsActivity addRecordsActivity) {
		activity = addRecordsActivity;
	}

	@Override
	public final void onClick(View view) {
		for (CheckBox checkbox : activity.checkBoxes) {
			if (!view.equals(checkbox)) {
				checkbox.setChecked(false);
			} else {
				checkbox.setChecked(true);
			}
		}
		// selectedPosition indexes exercisesPerGroup and groupKeys in parallel.
		activity.selectedPosition = activity.checkBoxes.indexOf(view);
		// Skipped while the groups are not yet loaded, and for a box whose index has no loaded
		// group behind it.
		if (activity.exercisesPerGroup != null && activity.selectedPosition < activity.exercisesPerGroup.size()) {
			activity.currentKey = activity.groupKeys.get(activity.selectedPosition);
			if (activity.adapter == null) {
				activity.adapter = new ExerciseListAdapter(activity, activity.exercisesPerGroup.get(activity.selectedPosition), activity.checkStates.get(activity.currentKey));
				activity.listView.setAdapter(activity.adapter);
			} else {
				activity.adapter.setData(activity.exercisesPerGroup.get(activity.selectedPosition), activity.checkStates.get(activity.currentKey));
				activity.adapter.notifyDataSetChanged();
			}
			// Shows the empty view when the chosen group holds no exercises, for example a group
			// list of size 0.
			if (activity.adapter == null || !(activity.exercisesPerGroup.get(activity.selectedPosition).size() > 0)) {
				activity.emptyView.setVisibility(View.VISIBLE);
			} else {
				activity.emptyView.setVisibility(View.GONE);
			}
		}
	}
}
