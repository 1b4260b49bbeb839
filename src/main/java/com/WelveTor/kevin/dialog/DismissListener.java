/*
 * Click handler that only cancels its ConfirmDialog. ConfirmDialog uses it as the default
 * cancel-button action.
 */
package com.WelveTor.kevin.dialog;

import android.view.View;

final class DismissListener implements View.OnClickListener {
	final ConfirmDialog dialog;

	DismissListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dialog.cancel();
	}
}
