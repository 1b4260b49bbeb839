/*
 * Confirm-button handler that deletes one record through RecordDao and then closes the dialog it
 * belongs to.
 */
package com.WelveTor.kevin.dialog;

import android.content.Context;
import android.view.View;

import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.dao.RecordDao;
import com.WelveTor.kevin.data.MyEvent;
import com.WelveTor.kevin.util.ToastUtils;

public final class ConfirmDeleteListener implements View.OnClickListener {
	private final Context context;
	private final int itemId;
	private final ConfirmDialog dialog;

	public ConfirmDeleteListener(Context context, int itemId, ConfirmDialog dialog) {
		this.context = context;
		this.itemId = itemId;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		boolean deleted = RecordDao.deleteRecord(context, itemId);
		// The toast and events follow only a successful delete; the dialog is cancelled either
		// way.
		if (deleted) {
			ToastUtils.showToast("已经删除");
			MyEvent myEvent1 = new MyEvent(212);
			MyEvent myEvent2 = new MyEvent(202);
			// Both events are posted in order, 212 then 202, and posting is skipped when the
			// application's event bus is unset.
			if (BaseApplication.eventBus != null) {
				BaseApplication.eventBus.post(myEvent1);
				BaseApplication.eventBus.post(myEvent2);
			}
		}

		dialog.dialog.cancel();
	}
}
