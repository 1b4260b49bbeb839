package com.WelveTor.kevin.dialog;

import android.content.Context;
import android.view.View;

import com.WelveTor.kevin.dao.PlansDao;
import com.WelveTor.kevin.util.ToastUtils;

/**
 * Deletes a plan by _id together with its days and their records. The toast appears only when the
 * plan row was removed, and the dialog closes either way.
 */
public final class DeletePlanListener implements View.OnClickListener {
	private final int planId;
	private final Context context;
	private final ConfirmDialog dialog;

	public DeletePlanListener(int planId, Context context, ConfirmDialog dialog) {
		this.planId = planId;
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		if (PlansDao.deletePlan(this.context, this.planId)) {
			ToastUtils.showToast("已经删除");
		}

		this.dialog.dialog.cancel();
	}
}
