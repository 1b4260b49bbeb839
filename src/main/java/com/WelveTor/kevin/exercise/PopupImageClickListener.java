/*
 * Click listener on the popup's muscle image. A tap closes the owning ExercisePopup's window.
 */
package com.WelveTor.kevin.exercise;

import android.view.View;

final class PopupImageClickListener implements View.OnClickListener {
	final ExercisePopup owner;

	PopupImageClickListener(ExercisePopup exercisePopup) {
		owner = exercisePopup;
	}

	@Override
	public final void onClick(View view) {
		owner.popupWindow.dismiss();
	}
}
