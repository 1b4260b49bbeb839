/*
 * Loading dialog kept as one static instance. create replaces that instance with a new dialog
 * built on the given context, and the static setMessage and setLayoutBackground act on whichever
 * instance was made last. When the window focus changes, the loading image's background starts as
 * a frame animation, so that drawable must be an AnimationDrawable.
 */
package com.WelveTor.kevin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.WelveTor.kevin.R;

public final class CustomProgressDialog extends Dialog {

	private static CustomProgressDialog instance = null;
	private Context context = null;

	private CustomProgressDialog(Context context) {
		super(context, R.style.CustomProgressDialog);
	}

	public static CustomProgressDialog create(Context context) {
		// Each call overwrites the shared instance, so earlier dialogs are no longer reached by
		// the static setters.
		instance = new CustomProgressDialog(context);
		instance.setContentView(R.layout.dialog_customprogressdialog);
		instance.getWindow().getAttributes().gravity = Gravity.CENTER;
		return instance;
	}

	public static CustomProgressDialog setMessage(String message) {
		TextView textView = (TextView) instance.findViewById(R.id.id_tv_loadingmsg);
		// A missing text view is skipped rather than causing a failure.
		if (textView != null) {
			textView.setText(message);
		}

		return instance;
	}

	public static void setLayoutBackground() {
		((LinearLayout) instance.findViewById(R.id.loading_layout))
				.setBackgroundColor(instance.getContext().getResources().getColor(R.color.black));
	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		if (instance != null) {
			ImageView imageView = (ImageView) instance.findViewById(R.id.loadingImageView);
			((AnimationDrawable) imageView.getBackground()).start();
		}
	}
}
