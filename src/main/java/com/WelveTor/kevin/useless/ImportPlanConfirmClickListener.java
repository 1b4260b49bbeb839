/*
 * Click listener that forwards each click and its view, together with the ImportPlanConfirm it
 * holds, to that class's static onButtonClick method.
 */
package com.WelveTor.kevin.useless;

import android.view.View;

final class ImportPlanConfirmClickListener implements
		android.view.View.OnClickListener {

	final ImportPlanConfirm confirm;

	ImportPlanConfirmClickListener(ImportPlanConfirm confirm) {
		this.confirm = confirm;
	}

	@Override
	public final void onClick(View v) {
		// Hands the clicked view to onButtonClick.
		ImportPlanConfirm.onButtonClick(confirm, v);
	}
}
