/*
 * Asks for confirmation before deleting a record, naming it in the message. Confirming hands the
 * record id and the dialog to ConfirmDeleteListener, while cancel has no listener and only closes.
 */
package com.WelveTor.kevin.plan;

import com.WelveTor.kevin.adapter.OnRecordClickListener;
import com.WelveTor.kevin.dialog.ConfirmDeleteListener;
import com.WelveTor.kevin.dialog.ConfirmDialog;

final class RecordDeleteRequestListener implements OnRecordClickListener {
	final RecordListsActivity activity;
	RecordDeleteRequestListener(RecordListsActivity recordListsActivity) {
		activity = recordListsActivity;
	}

	@Override
	public final void onRecordClick(int recordId, String recordName) {
		ConfirmDialog dialog=new ConfirmDialog(activity);
		dialog.title="提示";
		dialog.message="确定要删除记录："+recordName+"？";
		dialog.setConfirmButton("确定", new ConfirmDeleteListener(activity, recordId, dialog));
		dialog.setCancelButton("取消", null);
		// Called last, after the title, message and both buttons have been set on the dialog.
		dialog.fillContent();
	}

}
