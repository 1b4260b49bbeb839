/*
 * Handles the confirm and cancel buttons on AddRecordsActivity's second page. Confirm stores each
 * selected record, posts two events on the shared event bus and closes the screen. Cancel returns
 * the pager to its first page.
 */
package com.WelveTor.kevin.plan;

import android.view.View;

import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.dao.RecordDao;
import com.WelveTor.kevin.data.MyEvent;
import com.WelveTor.kevin.data.RecordBean;
import com.WelveTor.kevin.util.ToastUtils;

final class AddRecordsConfirmListener implements View.OnClickListener {
	final AddRecordsActivity activity;

	AddRecordsConfirmListener(AddRecordsActivity addRecordsActivity) {
		activity = addRecordsActivity;
	}

	@Override
	public final void onClick(View view) {
		// The two events go out only after the insert loop finishes. With no bus set up they are
		// skipped, but the screen still closes.
		if (view.equals(activity.confirmButton)) {
			for (RecordBean record : activity.selectedRecords) {
				RecordDao.insertRecord(activity, record);
			}
			MyEvent event = new MyEvent(212);
			MyEvent event1 = new MyEvent(202);
			if (BaseApplication.eventBus != null) {
				BaseApplication.eventBus.post(event);
				BaseApplication.eventBus.post(event1);
			}
			ToastUtils.showToast("添加成功");
			activity.finish();
		} else if (view.equals(activity.cancelButton)) {
			activity.pager.setCurrentItem(0);
		}
	}
}
