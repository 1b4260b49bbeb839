package com.WelveTor.kevin.migration;

import android.content.Context;

import com.WelveTor.kevin.exercise2.AppPaths;
import com.WelveTor.kevin.exercise2.SharedPrefs;
import com.WelveTor.kevin.util.SimpleNameCache;

import cn.drarenex.library.util.FileUtils;

/**
 * Copies the routine databases into the backup folders.
 */
public final class DataSync {
	
	static String logTag = "DBBackup";
	
	static String backupFolder = "215";
	
	static String restoreFolder = "221";

    /**
     * Copies routine_data.db from the app's sdcard folder, the old database the upgrade migrates,
     * into the backupFolder subfolder of the backup directory. The folder path is also passed to
     * copyFile on its own.
     */
    public static void backupRoutineData() {
		String dbPath = new StringBuilder( AppPaths.sdcardAppDir )
            .append( "/routine_data.db" ).toString();
		String folderPath = new StringBuilder( AppPaths.backupDir )
			.append( "/" ).append( backupFolder )
			.toString();
		String newPath = folderPath + "/routine_data.db";
		FileUtils.copyFile( dbPath, newPath, folderPath, false); 
    }
	
	/**
	 * Reads routine_data.db from the database directory, not the files directory, and writes into
	 * the restoreFolder subfolder.
	 */
	public static void restoreRoutineData() {
		String dbPath = new StringBuilder( AppPaths.databaseDir )
            .append( "/routine_data.db" ).toString();
		String folderPath = new StringBuilder( AppPaths.backupDir )
			.append( "/" ).append( restoreFolder )
			.toString();
		String newPath = folderPath + "/routine_data.db";
		FileUtils.copyFile( dbPath, newPath, folderPath, false); 
	}
	
	/**
	 * Does nothing when context is null. A stored time of 0 counts as no backup yet.
	 */
	public static void scheduleBackup( Context context ) {
		if( context != null ) {
			SimpleNameCache.logDebug();
			long lastBackup = SharedPrefs
				.getLongPref( context, "KEY_DB_LAST_BACKUP_TIME" );
			long now = System.currentTimeMillis();
			
			// back up when there was no backup yet or the last one is older than a week
			if( lastBackup == 0 || ( now - lastBackup ) > 604800000L ) {
				SimpleNameCache.logDebug();
				new BackupTask( context ).execute();
			}
		}
	}

}
