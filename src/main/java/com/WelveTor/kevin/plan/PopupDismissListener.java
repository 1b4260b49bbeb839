/*
 * Closes the set-entry popup without reporting setValues to the callback, so nothing is saved.
 */
package com.WelveTor.kevin.plan;

import android.view.View;

final class PopupDismissListener implements View.OnClickListener {
	final SetEntryPopup entryPopup;
	PopupDismissListener(SetEntryPopup setEntryPopup) {
		entryPopup = setEntryPopup;
	}

	@Override
	public final void onClick(View v) {
		entryPopup.popup.dismiss();
	}

}
