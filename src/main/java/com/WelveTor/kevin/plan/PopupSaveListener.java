/*
 * Delivers the popup's current set values to its callback, then closes the popup. The callback
 * runs first.
 */
package com.WelveTor.kevin.plan;

import android.view.View;

final class PopupSaveListener implements View.OnClickListener {
	final SetEntryPopup entryPopup;

	PopupSaveListener(SetEntryPopup setEntryPopup) {
		entryPopup = setEntryPopup;
	}

	@Override
	public final void onClick(View v) {
		entryPopup.callback.onSetsChanged(entryPopup.setValues);
		entryPopup.popup.dismiss();
	}

}
