/*
 * Click listener that finishes the ImportPlan activity it holds, leaving the file browser.
 */
package com.WelveTor.kevin.useless;

import android.view.View;

final class ImportPlanCloseListener implements android.view.View.OnClickListener {

	final ImportPlan plan;

	ImportPlanCloseListener(ImportPlan plan) {
		this.plan = plan;
	}

	@Override
	public final void onClick(View v) {
		plan.finish();
	}
}
