/*
 * Click listener for the popup's back image. It closes the owning ExercisePopup's window directly.
 */
package com.WelveTor.kevin.exercise;

import android.view.View;

final class PopupCloseListener implements View.OnClickListener {
	final ExercisePopup owner;

	PopupCloseListener(ExercisePopup exercisePopup) {
		owner = exercisePopup;
	}

	@Override
	public final void onClick(View view) {
		owner.popupWindow.dismiss();
	}
}
