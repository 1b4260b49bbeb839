package com.WelveTor.kevin.migration;

import com.WelveTor.kevin.dialog.LoadingDialog;

import cn.drarenex.library.task.Result;
import cn.drarenex.library.task.ResultListener;

/**
 * Hides the loading dialog once the result code is 1.
 */
final class BooleanCallback implements ResultListener<Boolean> {
	
	@Override
	public final void onResult(Result<Boolean> result) {
		// Any other code leaves the loading dialog showing.
		if( result.code == 1 ) {
			LoadingDialog.dismissLoading();
		}
	}
}
