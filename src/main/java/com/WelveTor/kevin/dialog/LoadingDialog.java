/*
 * Keeps at most one loading dialog in a static field. The show methods build it only when none
 * exists, so a repeat call keeps the first message. dismissLoading clears the field.
 */
package com.WelveTor.kevin.dialog;

import android.content.Context;

public final class LoadingDialog {

	private static CustomProgressDialog dialog = null;

	public static void dismissLoading() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	public static void showLoading(Context context) {
		if (context != null) {
			if (dialog == null) {
				dialog = CustomProgressDialog.create(context);
				// setMessage is static and acts on CustomProgressDialog's last-created instance,
				// which is the one just built.
				dialog.setMessage("正在加载中...");
			}
			dialog.show();
		}
	}

	public static void showLoadingWithMessage(Context context, String message) {
		if (context != null) {
			if (dialog == null) {
				dialog = CustomProgressDialog.create(context);
				dialog.setMessage(message);
			}
			dialog.show();
		}
	}

	public static void applyLoadingBackground() {
		if (dialog != null) {
			dialog.setLayoutBackground();
		}
	}
}
