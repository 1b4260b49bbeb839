/*
 * Cancels the dialog held by the given ConfirmDialog on click, then ends the app's process through
 * System.exit followed by Process.killProcess on its own pid.
 */
package com.WelveTor.kevin.alarmclock;

import android.app.Activity;
import android.os.Process;
import android.view.View;

import com.WelveTor.kevin.dialog.ConfirmDialog;

public final class CancelClickListener implements android.view.View.OnClickListener {

	final Activity alert;
	private final ConfirmDialog dialog;

	public CancelClickListener(Activity alert, ConfirmDialog dialog) {
		this.alert = alert;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dialog.cancel();
		System.exit(0);
		Process.killProcess(Process.myPid());
	}
}
