/*
 * On tap, shows a loading dialog with an upgrade message, starts DbUpdateTask with
 * DataMigrator.upgradeCallback and the dbUpdate request code, and then cancels the confirm dialog.
 */
package com.WelveTor.kevin.migration;

import android.content.Context;
import android.view.View;

import com.WelveTor.kevin.dialog.ConfirmDialog;
import com.WelveTor.kevin.dialog.LoadingDialog;
import com.WelveTor.kevin.f.RequestCodes;
import com.WelveTor.kevin.task.DbUpdateTask;

import cn.drarenex.library.task.ParamMap;

/**
 * Starts the database upgrade and closes the confirm dialog.
 */
final class ConfirmUpgradeListener implements View.OnClickListener {
	
	private final Context context;
	
	private final ConfirmDialog dialog;
	
	ConfirmUpgradeListener( Context context, ConfirmDialog dialog ) {
		this.context = context;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		LoadingDialog.showLoadingWithMessage( context,
											  "正在升级数据库...\n 请勿关闭应用" );
		LoadingDialog.applyLoadingBackground();
		// Started with an empty ParamMap array; its result goes to the static upgrade callback,
		// not to this listener.
		new DbUpdateTask( context, 
						  DataMigrator.upgradeCallback, 
						  RequestCodes.dbUpdate ).execute( new ParamMap[0] );
		dialog.dialog.cancel();
	}
}
