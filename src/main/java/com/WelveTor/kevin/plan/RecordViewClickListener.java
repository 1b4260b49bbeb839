/*
 * Dispatches taps on RecordViewActivity's buttons by comparing the tapped view with each button
 * field. The muscles button shows the record's muscles, the detail button toggles between the
 * detail and summary views, and the delete, edit, log and share buttons hand off to activity
 * methods.
 */
package com.WelveTor.kevin.plan;

import android.view.View;

final class RecordViewClickListener implements View.OnClickListener {
	final RecordViewActivity activity;

	RecordViewClickListener(RecordViewActivity recordViewActivity) {
		activity = recordViewActivity;
	}

	@Override
	public final void onClick(View view) {
		if(view.equals(activity.musclesButton)) {
			if (activity.record != null) {
				activity.musclesView.show(activity.record.getMuscles());
			}
		} else if(view.equals(activity.deleteButton)) {
			RecordViewActivity.onDeleteAction(activity);
		} else if (view.equals(activity.detailButton)) {
			// The detail button's label is swapped on each toggle to match the view now shown.
			if (activity.detailView.isShown()) {
				activity.detailView.setVisibility(View.GONE);
				activity.summaryView.setVisibility(View.VISIBLE);
				activity.detailButton.setText("详细信息");
			} else {
				activity.detailView.setVisibility(View.VISIBLE);
				activity.summaryView.setVisibility(View.GONE);
				activity.detailButton.setText("隐藏信息");
			}
		} else if(view.equals(activity.editButton)) {
			RecordViewActivity.onEditAction(activity);
		} else if(view.equals(activity.logButton)) {
			activity.onLogAction();
		} else if(view.equals(activity.shareButton)) {
			RecordViewActivity.onShareAction(activity);
		}
	}
}
