/*
 * Static helpers that open the plan and day confirmation dialogs and the day edit screen. Each
 * dialog helper builds a ConfirmDialog, sets its public title and message, and attaches a confirm
 * listener that holds the id and the dialog, so the listener can close it when done. fillContent
 * comes last so the text set earlier is drawn.
 */
package com.WelveTor.kevin.dialog;

import android.content.Context;
import android.content.Intent;

import com.WelveTor.kevin.dao.DayDao;
import com.WelveTor.kevin.exercise2.ExtraKeys;
import com.WelveTor.kevin.plan.EditDayActivity;

public final class ActivityNavigator {
	public static void showSetPlanDialog(Context context, int planId, String planName) {
		ConfirmDialog confirmDialog = new ConfirmDialog(context);
		confirmDialog.title = "提示";
		confirmDialog.message = "确定把计划\"" + planName + "\"设置为\"我的计划\"？";
		confirmDialog.setConfirmButton("确定", new SetPlanListener(context, planId, confirmDialog));
		// A null listener makes setCancelButton install a DismissListener, so cancel just closes
		// the dialog.
		confirmDialog.setCancelButton("取消", null);
		confirmDialog.fillContent();
	}

	public static void showDeleteDayDialog(Context context, int dayId, String dayName) {
		ConfirmDialog confirmDialog = new ConfirmDialog(context);
		confirmDialog.title = "提示";
		confirmDialog.message = "确定删除\"" + dayName + "\"这一天？";
		confirmDialog.setConfirmButton("确定", new DeleteDayListener(context, dayId, confirmDialog));
		confirmDialog.setCancelButton("取消", null);
		confirmDialog.fillContent();
	}

	public static void startDayInfoEdit(Context context, int dayId, String dayName) {
		Intent intent = new Intent();
		// The plan id is read from the stored day rather than passed in, so the day must exist
		// under dayId.
		intent.putExtra(ExtraKeys.planIdKey, DayDao.findById(context, dayId).getPlanId());
		intent.putExtra(ExtraKeys.dayIdKey, dayId);
		intent.putExtra(ExtraKeys.dayNameKey, dayName);
		intent.setClass(context, EditDayActivity.class);
		context.startActivity(intent);
	}
}
