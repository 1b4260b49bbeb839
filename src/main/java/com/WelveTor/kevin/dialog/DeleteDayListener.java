/*
 * Confirm handler that deletes one day by id, shows a toast, posts event 202 when the event bus is
 * set, and cancels its dialog.
 */
package com.WelveTor.kevin.dialog;

import android.content.Context;
import android.view.View;

import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.dao.DayDao;
import com.WelveTor.kevin.data.MyEvent;
import com.WelveTor.kevin.util.ToastUtils;

final class DeleteDayListener implements View.OnClickListener {
	private final Context context;
	private final int dayId;
	private final ConfirmDialog dialog;

	DeleteDayListener(Context context, int dayId, ConfirmDialog dialog) {
		this.context = context;
		this.dayId = dayId;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// The delete result is not checked here, so the toast and event follow every click.
		DayDao.deleteById(context, dayId);
		ToastUtils.showToast("已经删除");
		MyEvent myEvent = new MyEvent(202);
		if (BaseApplication.eventBus != null) {
			BaseApplication.eventBus.post(myEvent);
		}

		dialog.dialog.cancel();
	}
}
