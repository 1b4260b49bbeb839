package com.WelveTor.kevin.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.WelveTor.kevin.BaseApplication;

/**
 * Toasts are shown on the application context and silently skipped when that context is null.
 */
public final class ToastUtils {

	/**
	 * Show toast with text id
	 * 
	 * @param textId
	 *            text id
	 */
	public static void showToast(int textId) {
		if (BaseApplication.appContext != null) {
			// Ids ≤ 0 are ignored, so no resource lookup is tried.
			if (textId > 0) {
				Toast.makeText(BaseApplication.appContext,
						BaseApplication.appContext.getString(textId),
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Show toast with text
	 * 
	 * @param text
	 *            text to show
	 */
	public static void showToast(String text) {
		if (BaseApplication.appContext != null
				&& !TextUtils.isEmpty(text)) {
			Toast.makeText(BaseApplication.appContext, text,
					Toast.LENGTH_SHORT).show();
		}
	}
}
