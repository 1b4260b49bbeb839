/*
 * Runs the copy on a background thread from databaseDir/routine_data_new.db to
 * backupDir/<versionName>/routine_data_new.db, passing the folder path to copyFile as well.
 * DataSync.scheduleBackup compares the current time against the time stored under
 * KEY_DB_LAST_BACKUP_TIME to start the next backup after a week.
 */
package com.WelveTor.kevin.migration;

import android.content.Context;
import android.os.AsyncTask;

import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.exercise2.AppPaths;
import com.WelveTor.kevin.exercise2.SharedPrefs;
import com.WelveTor.kevin.util.SimpleNameCache;

import cn.drarenex.library.util.FileUtils;

/**
 * Copies the new routine database into a folder named after the app version
 * and remembers the backup time.
 */
final class BackupTask extends AsyncTask {
	
	private final Context context;
	
	BackupTask( Context context ) {
		this.context = context;
	}
	
	
	@Override
	protected final Object doInBackground(Object... params) {
		SimpleNameCache.logDebug();
		
		String dbPath = new StringBuilder( AppPaths.databaseDir )
            .append( "/routine_data_new.db" ).toString();
		String folderPath = new StringBuilder( AppPaths.backupDir )
			.append( "/" ).append( BaseApplication.versionName )
			.toString();
		String newPath = folderPath + "/routine_data_new.db";
		FileUtils.copyFile( dbPath, newPath, folderPath, true );
		
		SharedPrefs.putLongPref( context,
								 "KEY_DB_LAST_BACKUP_TIME",
								 System.currentTimeMillis() );
		// No result is used, since there is no onPostExecute.
		return null;
	}
}
