/*
 * Confirm-button handler for deleting a plan. It starts a background delete using the stored
 * number and closes the confirm dialog immediately, without waiting for the task to finish.
 */
package com.WelveTor.kevin.plan;

import android.view.View;

import com.WelveTor.kevin.dialog.ConfirmDialog;

final class PlanDeleteClickListener implements View.OnClickListener {
	final ReferPlans activity;
	private final int position;
	private final ConfirmDialog dialog;

	PlanDeleteClickListener(ReferPlans referPlans, int pos, ConfirmDialog confirmDialog) {
		activity = referPlans;
		position = pos;
		dialog = confirmDialog;
	}

	@Override
	public final void onClick(View v) {
		new PlanDeleteTask(activity).execute(new Integer[]{position});
		dialog.dialog.cancel();
	}
}
