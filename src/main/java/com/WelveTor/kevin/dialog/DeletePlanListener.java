/*
 * Confirm handler that deletes one plan row through the routine content provider and then cancels
 * its dialog.
 */
package com.WelveTor.kevin.dialog;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.WelveTor.kevin.provider.RoutineUris;
import com.WelveTor.kevin.util.ToastUtils;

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
		String[] whereArgs = new String[]{String.valueOf(this.planId)};
		Uri uri = Uri.parse("content://" + RoutineUris.authority + "/plans");
		// The id is bound as a selection argument, and the resolver returns the count of deleted
		// rows. A count of zero shows no toast.
		int result = this.context.getContentResolver().delete(uri, "_id =? ", whereArgs);
		if (result > 0) {
			ToastUtils.showToast("已经删除");
		}

		this.dialog.dialog.cancel();
	}
}
