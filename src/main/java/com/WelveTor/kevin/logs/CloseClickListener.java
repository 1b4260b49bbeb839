/*
 * Closes the LogsRecordEdit screen without saving or deleting anything when its cancel button is
 * tapped.
 */
package com.WelveTor.kevin.logs;

import android.view.View;

/**
 * 关闭按钮
 */
final class CloseClickListener implements View.OnClickListener {

	final LogsRecordEdit edit;
	
	CloseClickListener( LogsRecordEdit edit ) {
		this.edit = edit;
	}
	
	@Override
	public final void onClick(View v) {
		edit.finish();
	}

}
