/*
 * Handles the calendar's loading messages: what = 0 creates and shows a ProgressDialog stored on
 * the pager, and what = 1 refreshes the current grid adapter and dismisses that dialog if it is
 * showing.
 */
package com.WelveTor.kevin.useless;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

final class LoadingHandler extends Handler {

	final CalendarViewPaper pager;

	LoadingHandler(CalendarViewPaper pager) {
		this.pager = pager;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 0) {
			// Each 0 message creates a new dialog and replaces the pager's reference to any
			// earlier one.
			pager.progressDialog = new ProgressDialog(pager);
			pager.progressDialog.setTitle("");
			pager.progressDialog.setMessage("正在加载...");
			pager.progressDialog.show();
		}

		if (msg.what == 1) {
			pager.currentGridAdapter.notifyDataSetChanged();
			if (msg.what != 0 && pager.progressDialog != null
					&& pager.progressDialog.isShowing()) {
				pager.progressDialog.dismiss();
			}
		}
	}
}
