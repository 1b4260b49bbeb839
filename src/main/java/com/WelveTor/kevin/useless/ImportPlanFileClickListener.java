/*
 * Handles taps in the import file browser. A file shows its name in a toast and opens
 * ImportPlanConfirm with its path in the "file" extra. A directory is entered only when listing it
 * gives a non-empty array.
 */
package com.WelveTor.kevin.useless;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.io.File;

final class ImportPlanFileClickListener implements AdapterView.OnItemClickListener {

	final ImportPlan plan;

	ImportPlanFileClickListener(ImportPlan plan) {
		this.plan = plan;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The file's whole path is passed on, as the browser may have left planFilesDir.
		if (plan.currentFiles[position].isFile()) {
			Toast.makeText(plan.getApplicationContext(),
					plan.currentFiles[position].getName(), Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			intent.putExtra("file", plan.currentFiles[position].getPath());
			intent.setClass(plan, ImportPlanConfirm.class);
			plan.startActivity(intent);
			return;
		}
		// listFiles gives null for an unreadable path; an empty folder is treated the same way, so
		// the browser stays put and shows the toast.
		File[] currentTempFiles = plan.currentFiles[position].listFiles();
		if (currentTempFiles == null || currentTempFiles.length == 0) {
			Toast.makeText(plan, "当前路径不可访问", Toast.LENGTH_LONG).show();
		} else {
			// currentDir and currentFiles change together, because position indexes currentFiles
			// and has to match what is on screen.
			plan.currentDir = plan.currentFiles[position];
			plan.currentFiles = currentTempFiles;
			plan.showFiles(plan.currentFiles);
		}
	}

}
