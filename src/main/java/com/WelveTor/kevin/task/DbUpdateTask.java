/*
 * Runs the app's post-upgrade data update in the background. It resets the saved plan id to 0 and
 * records in default preferences that this version's update ran. It then backs up, restores and
 * migrates data according to DataMigrator's checks, and reports result code 1.
 */
package com.WelveTor.kevin.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cn.drarenex.library.task.CallbackTask;
import cn.drarenex.library.task.Counter;
import cn.drarenex.library.task.Result;
import cn.drarenex.library.task.ResultListener;

import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.R;
import com.WelveTor.kevin.f.PreferenceHelper;
import com.WelveTor.kevin.migration.DataMigrator;
import com.WelveTor.kevin.migration.DataSync;

public final class DbUpdateTask extends CallbackTask {
	public DbUpdateTask(Context context, ResultListener listener, Integer token) {
		super(context, listener, token);
	}

	@Override
	protected final Object doInBackground(Object... params) {
		Result result = null;

		PreferenceHelper.savePlanId(context, 0);

		// Save the update_db flag
		String key = context.getResources().getString(
				R.string.is_update_db) + BaseApplication.versionCode;
		// The key ends with versionCode, so each app version has its own flag that starts unset.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
		        context.getApplicationContext()).edit();
		editor.putBoolean(key, true);
		// The flag is committed before any migration step, so it stays set even if a later step
		// throws.
		editor.commit();

		if (DataMigrator.oldDataExists()) {
			DataSync.backupRoutineData();
			DataMigrator.migrateLogs(context);
		}
		// Both blocks can run in one pass, and backupRoutineData always comes before
		// restoreRoutineData.
		if (DataMigrator.hasCompatiblePlans()) {
			DataSync.restoreRoutineData();
			DataMigrator.migrateLogsIfValid(context);
		}

		result = new Result();
		// Code 1 is returned whichever migration blocks ran, including when neither ran.
		result.code = 1;

		return result;
	}

	@Override
	protected final void onProgressUpdate(Object... progress) {
		super.onProgressUpdate((Counter[]) progress);
	}
}
