/*
 * Wraps an AlertDialog whose window gets a custom layout with a title, a message, an optional list
 * and two text buttons. The constructor shows the dialog before installing the layout and looking
 * up the buttons. Callers then set title and message, attach button listeners, and call
 * fillContent last to push the text into the views. Listeners keep a reference to this object and
 * close it through its public dialog field.
 */
package com.WelveTor.kevin.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.WelveTor.kevin.R;

public final class ConfirmDialog {
	public AlertDialog dialog;
	private Window window;

	private Context context;

	public String title;
	public String message;

	private TextView confirmButton;
	private TextView cancelButton;

	private View.OnClickListener confirmListener;
	private View.OnClickListener cancelListener = null;

	private String confirmText;
	private String cancelText;

	private boolean showMessage = true;

	private BaseAdapter adapter;
	private AdapterView.OnItemClickListener itemClickListener;

	/**
	 * The button setters depend on confirmButton and cancelButton, which are only found here, so
	 * the constructor must run first.
	 */
	public ConfirmDialog(Context context) {
		this.context = context;
		this.dialog = new AlertDialog.Builder(this.context).create();
		this.dialog.show();
		this.window = this.dialog.getWindow();
		this.window.setContentView(R.layout.dialog_standarddialog);
		this.confirmButton = (TextView) this.window.findViewById(R.id.btn_confirm);
		this.cancelButton = (TextView) this.window.findViewById(R.id.btn_cancel);
	}

	public final void fillContent() {
		TextView alertTitle = (TextView) this.window.findViewById(R.id.alert_title);
		ListView listView = (ListView) this.window.findViewById(R.id.lv_alert_dialog);
		TextView alertContent = (TextView) this.window.findViewById(R.id.alert_content);
		alertTitle.setText(this.title);
		// The false branch swaps the message for a list: it hides the divider and cancel button
		// and shows the list view with the adapter and item listener.
		if (this.showMessage) {
			alertContent.setVisibility(View.VISIBLE);
			alertContent.setText(this.message);
		} else {
			this.window.findViewById(R.id.line).setVisibility(View.GONE);
			this.cancelButton.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			listView.setAdapter(this.adapter);
			listView.setOnItemClickListener(this.itemClickListener);
		}
	}

	public final void setCancelButton(String text, View.OnClickListener listener) {
		this.cancelText = text;
		this.cancelButton.setText(this.cancelText);
		this.cancelListener = listener;
		this.cancelButton.setOnClickListener(this.cancelListener);
		// A null listener still leaves a working cancel button, because it falls back to a
		// DismissListener that cancels the dialog.
		if (this.cancelListener == null) {
			this.cancelButton.setOnClickListener(new DismissListener(this));
		}
	}

	public final void setConfirmButton(String text, View.OnClickListener listener) {
		this.confirmListener = listener;
		this.confirmText = text;
		this.confirmButton.setText(this.confirmText);
		// Unlike setCancelButton, a null listener here leaves the confirm button with no click
		// handler.
		this.confirmButton.setOnClickListener(this.confirmListener);
	}
}
