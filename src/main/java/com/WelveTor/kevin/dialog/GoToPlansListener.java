/*
 * Click handler that opens the ReferPlans screen, finishes the current screen and cancels the
 * dialog.
 */
package com.WelveTor.kevin.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.WelveTor.kevin.plan.ReferPlans;

public final class GoToPlansListener implements View.OnClickListener {
	private final Context context;
	private final ConfirmDialog dialog;

	public GoToPlansListener(Context context, ConfirmDialog dialog) {
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(context, ReferPlans.class);
		// The new screen is started before finish, and the Context must be an Activity for the
		// cast that follows.
		context.startActivity(intent);
		((Activity) context).finish();
		dialog.dialog.cancel();
	}
}
