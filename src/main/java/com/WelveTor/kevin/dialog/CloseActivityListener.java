/*
 * Click handler that finishes the screen it was built with; the stored Context must be an Activity
 * for the cast to succeed.
 */
package com.WelveTor.kevin.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class CloseActivityListener implements View.OnClickListener {
	private final Context context;

	public CloseActivityListener(Context context) {
		this.context = context;
	}

	@Override
	public final void onClick(View view) {
		((Activity) context).finish();
	}
}
