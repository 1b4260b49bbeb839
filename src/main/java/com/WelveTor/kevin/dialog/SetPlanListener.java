/*
 * Confirm handler that stores the chosen plan id through PreferenceHelper and reports the result.
 */
package com.WelveTor.kevin.dialog;

import android.content.Context;
import android.view.View;

import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.data.MyEvent;
import com.WelveTor.kevin.f.PreferenceHelper;
import com.WelveTor.kevin.util.ToastUtils;

final class SetPlanListener implements View.OnClickListener {
	private final Context context;
	private final int planId;
	private final ConfirmDialog dialog;

	SetPlanListener(Context context, int planId, ConfirmDialog dialog) {
		this.context = context;
		this.planId = planId;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// Event 222 is posted only when the save reports success. On failure only a toast is
		// shown, and the dialog is cancelled in both cases.
		if (PreferenceHelper.savePlanId(context, planId)) {
			ToastUtils.showToast("设置成功");
			MyEvent myEvent = new MyEvent(222);
			if (BaseApplication.eventBus != null) {
				BaseApplication.eventBus.post(myEvent);
			}
		} else {
			ToastUtils.showToast("设置失败");
		}

		dialog.dialog.cancel();
	}
}
