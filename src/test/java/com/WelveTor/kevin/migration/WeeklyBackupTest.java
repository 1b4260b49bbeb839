package com.WelveTor.kevin.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.dao.DayDao;
import com.WelveTor.kevin.dao.PlansDao;
import com.WelveTor.kevin.exercise2.AppPaths;
import com.WelveTor.kevin.exercise2.SharedPrefs;
import com.WelveTor.kevin.provider.RoutineUris;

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
		FileOutputStream out = new FileOutputStream(AppPaths.databaseDir + "routine_data_new.db");
		out.write(new byte[] {1, 2, 3});
		out.close();
		File copy = new File(AppPaths.backupDir + "/" + BaseApplication.versionName
				+ "/routine_data_new.db");
		copy.delete();

		DataSync.scheduleBackup(context);
		assertEquals(3, copy.length());
		long day = 24 * 60 * 60 * 1000L;
		long last = SharedPrefs.getLongPref(context, "KEY_DB_LAST_BACKUP_TIME");
		assertTrue(System.currentTimeMillis() - last < day);

		copy.delete();
		SharedPrefs.putLongPref(context, "KEY_DB_LAST_BACKUP_TIME", System.currentTimeMillis() - 6 * day);
		DataSync.scheduleBackup(context);
		assertFalse(copy.exists());

		SharedPrefs.putLongPref(context, "KEY_DB_LAST_BACKUP_TIME", System.currentTimeMillis() - 8 * day);
		DataSync.scheduleBackup(context);
		assertTrue(copy.exists());
	}

	@Test
	public void migratedLogsPointAtTheRecreatedDays() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		new File(AppPaths.sdcardAppDir).mkdirs();
		File old = new File(AppPaths.sdcardAppDir + "routine_data.db");
		old.delete();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(old, null);
		db.execSQL("create table logsdata (_id integer primary key, logs text, day_id text, ex_code text, ex_name text, mydate text)");
		db.execSQL("create table plans (_id integer primary key, name text, level text, goal text, equipment text, tips text)");
		db.execSQL("create table days (_id integer primary key, name text, day_of_week text, plan_id text)");
		db.execSQL("create table records (_id integer primary key, code text, pcode text, name text, day_id text, part text, muscles text, set_count text, repeat text)");
		db.execSQL("insert into logsdata values (1, '60kgx12次', '20', 'eaa1', '杠铃卧推', '2014-05-06')");
		db.execSQL("insert into plans values (12, '旧版胸部计划', '中级', '增肌', '杠铃', '旧版数据')");
		db.execSQL("insert into days values (20, '胸部训练日', '1', '12')");
		db.close();

		DataMigrator.migrateLogs(context);
		int dayId = DayDao.listByPlan(context, PlansDao.getPlanIdByName(context, "旧版胸部计划")).get(0).getId();
		Cursor log = context.getContentResolver().query(RoutineUris.logsdataUri, null, "excode =? ", new String[] { "eaa1" }, null);
		assertTrue(log.moveToFirst());
		assertEquals(dayId, log.getInt(log.getColumnIndex("dayid")));
		log.close();
		old.delete();
	}
}
