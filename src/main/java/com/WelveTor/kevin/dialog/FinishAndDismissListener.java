/*
 * Click handler that finishes the hosting screen and then cancels the dialog; the stored Context
 * must be an Activity for the cast to succeed.
 */
package com.WelveTor.kevin.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class FinishAndDismissListener implements View.OnClickListener {
	private final Context context;
	private final ConfirmDialog dialog;

	public FinishAndDismissListener(Context context, ConfirmDialog dialog) {
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		((Activity) context).finish();
		dialog.dialog.cancel();
	}
}
