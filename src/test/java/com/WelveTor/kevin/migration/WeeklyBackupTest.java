/*
 * Checks that DataSync.scheduleBackup copies routine_data_new.db into a backup folder named after
 * the app version and stores the copy time under KEY_DB_LAST_BACKUP_TIME. The copy is skipped when
 * the last backup is six days old and made again at eight days. AsyncTask work runs inline, so
 * each call has finished before its assertions.
 */
package com.WelveTor.kevin.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.exercise2.AppPaths;
import com.WelveTor.kevin.exercise2.SharedPrefs;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class WeeklyBackupTest {

	@Test
	public void backsUpTheRoutineDatabaseAtMostOnceAWeek() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		new File(AppPaths.databaseDir).mkdirs();
		// Three bytes of content let the copy be recognised by its length alone.
		FileOutputStream out = new FileOutputStream(AppPaths.databaseDir + "routine_data_new.db");
		out.write(new byte[] {1, 2, 3});
		out.close();
		File copy = new File(AppPaths.backupDir + "/" + BaseApplication.versionName
				+ "/routine_data_new.db");
		// With any copy removed first, the length check proves that this call wrote it.
		copy.delete();

		DataSync.scheduleBackup(context);
		assertEquals(3, copy.length());
		long day = 24 * 60 * 60 * 1000L;
		long last = SharedPrefs.getLongPref(context, "KEY_DB_LAST_BACKUP_TIME");
		assertTrue(System.currentTimeMillis() - last < day);

		copy.delete();
		// Six days back is inside the week, so no copy appears; eight days back (line below) is
		// past it.
		SharedPrefs.putLongPref(context, "KEY_DB_LAST_BACKUP_TIME", System.currentTimeMillis() - 6 * day);
		DataSync.scheduleBackup(context);
		assertFalse(copy.exists());

		SharedPrefs.putLongPref(context, "KEY_DB_LAST_BACKUP_TIME", System.currentTimeMillis() - 8 * day);
		DataSync.scheduleBackup(context);
		assertTrue(copy.exists());
	}
}
