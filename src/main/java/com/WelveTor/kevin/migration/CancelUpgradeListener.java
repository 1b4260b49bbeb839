/*
 * Cancels the Android dialog held in ConfirmDialog's dialog field; no upgrade task or loading
 * dialog is started.
 */
package com.WelveTor.kevin.migration;

import android.view.View;

import com.WelveTor.kevin.dialog.ConfirmDialog;

/**
 * Closes the confirm dialog without upgrading.
 */
final class CancelUpgradeListener implements View.OnClickListener {
	
	private final ConfirmDialog dialog;

	CancelUpgradeListener( ConfirmDialog dialog ) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dialog.cancel();
	}

}
