/*
 * Touch listener on the popup's root view. Any touch closes the owning ExercisePopup's window, but
 * only while it is showing.
 */
package com.WelveTor.kevin.exercise;

import android.view.MotionEvent;
import android.view.View;

final class PopupTouchDismissListener implements View.OnTouchListener {
	final ExercisePopup owner;

	PopupTouchDismissListener(ExercisePopup exercisePopup) {
		owner = exercisePopup;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (owner.popupWindow != null && owner.popupWindow.isShowing()) {
			owner.popupWindow.dismiss();
		}
		// Returning false leaves the touch event unconsumed.
		return false;
	}
}
