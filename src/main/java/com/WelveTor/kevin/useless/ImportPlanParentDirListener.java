/*
 * Moves the import browser up one directory unless the canonical path is /mnt/sdcard, which serves
 * as its top level.
 */
package com.WelveTor.kevin.useless;

import android.view.View;

final class ImportPlanParentDirListener implements
		android.view.View.OnClickListener {

	final ImportPlan plan;

	ImportPlanParentDirListener(ImportPlan plan) {
		this.plan = plan;
	}

	@Override
	public final void onClick(View v) {
		// Exceptions, such as an IOException from getCanonicalPath, are ignored and end the click
		// there.
		try {
			if (!plan.currentDir.getCanonicalPath().equals("/mnt/sdcard")) {
				plan.currentDir = plan.currentDir.getParentFile();
				plan.currentFiles = plan.currentDir.listFiles();
				plan.showFiles(plan.currentFiles);
			}
		} catch (Exception e) {
		}
	}
}
