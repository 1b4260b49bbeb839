/*
 * Watches the height field: after each non-empty change it clears text that begins with '0', then
 * has the activity recompute BMI with printBmi.
 */
package com.WelveTor.kevin.useless;

import android.text.Editable;
import android.text.TextWatcher;

final class InitUserDataHeightWatcher implements TextWatcher {

	final InitUserDataActivity activity;

	InitUserDataHeightWatcher(InitUserDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// Empty text returns here, so charAt(0) below always has a character; the re-entered call
		// caused by setText("") stops here too.
		if (s.equals("") || s.length() == 0 || s.length() <= 0)
			return;
		// setText re-enters this watcher with empty text. printBmi still runs afterwards in
		// this outer call.
		if (s.charAt(0) == '0') {
			activity.heightEdit.setText("");
		}
		activity.printBmi();
	}
}
