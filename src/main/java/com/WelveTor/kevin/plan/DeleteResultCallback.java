/*
 * Handles the outcome of a record delete for RecordViewActivity. On code 1 it removes the row at
 * the position carried in the result's data and redraws the list; any other code only shows a
 * failure toast.
 */
package com.WelveTor.kevin.plan;

import com.WelveTor.kevin.util.ToastUtils;
import cn.drarenex.library.task.Result;
import cn.drarenex.library.task.ResultListener;

final class DeleteResultCallback implements ResultListener<Integer> {
	final RecordViewActivity activity;

	DeleteResultCallback(RecordViewActivity recordViewActivity) {
		activity = recordViewActivity;
	}

	@Override
	public final void onResult(Result<Integer> result) {
		if (result.code == 1) {
			ToastUtils.showToast("删除成功");
			int position = result.data.intValue();
			activity.recordList.remove(position);
			activity.adapter.notifyDataSetChanged();
		} else {
			ToastUtils.showToast("删除失败");
		}
	}
}
