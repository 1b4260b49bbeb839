/*
 * Moves AddRecordsActivity from its selection page (item 0) to its confirm page (item 1). It only
 * does so once at least one exercise is selected; otherwise it shows a toast.
 */
package com.WelveTor.kevin.plan;

import android.view.View;

import com.WelveTor.kevin.util.ToastUtils;

final class NextStepClickListener implements View.OnClickListener {
    final AddRecordsActivity activity;

    NextStepClickListener(AddRecordsActivity addRecordsActivity) {
        activity = addRecordsActivity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.getSelectedCount() <= 0) {
            ToastUtils.showToast("您还没选择项目");
            return;
        }
        activity.pager.setCurrentItem(1);
    }
}
