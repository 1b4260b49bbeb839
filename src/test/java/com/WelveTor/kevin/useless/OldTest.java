/*
 * Exercises the older screens and data paths: unit conversion and the default logger, exporting
 * plans to .xls and importing them back, migrating an old database file, and opening legacy
 * screens with empty or odd input. setUp deletes the files in the app database directory. addDay
 * and savePlan seed data through the DAOs. codesOf renders a plan as strings, which lets a plan be
 * compared before and after a round trip. Work on threads the screens start is awaited with join,
 * and AsyncTask work runs inline.
 */
package com.WelveTor.kevin.useless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.view.ActionMode;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.core.Logger;
import app.core.Unit;
import app.core.UnitConverter;
import app.log.ConsoleLogger;
import cn.drarenex.library.Layouts;
import cn.drarenex.library.MainActivity;
import cn.drarenex.library.Menus;

import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.R;
import com.WelveTor.kevin.adapter.PlanListAdapter;
import com.WelveTor.kevin.dao.DayDao;
import com.WelveTor.kevin.dao.LogDao;
import com.WelveTor.kevin.dao.PlansDao;
import com.WelveTor.kevin.dao.RecordDao;
import com.WelveTor.kevin.data.DayBean;
import com.WelveTor.kevin.data.PlanBean;
import com.WelveTor.kevin.data.RecordBean;
import com.WelveTor.kevin.exercise2.AppPaths;
import com.WelveTor.kevin.exercise2.ExtraKeys;
import com.WelveTor.kevin.export.ImportTask;
import com.WelveTor.kevin.f.PreferenceHelper;
import com.WelveTor.kevin.provider.RoutineUris;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
public class OldTest {

	/**
	 * Application context, assigned in setUp before each test.
	 */
	Context context;

	@Before
	public void setUp() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		context = RuntimeEnvironment.getApplication();
		// listFiles returns null when the directory does not exist, so the loop checks for null
		// before iterating.
		File[] dbs = new File(AppPaths.databaseDir).listFiles();
		for (int i = 0; dbs != null && i < dbs.length; i++)
			dbs[i].delete();
	}

	/**
	 * Runs every main-looper task that is already due, without advancing the clock.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Finds live threads of the given class among all current threads and waits up to 20 s for
	 * each one; if none is running it returns at once.
	 */
	static void join(Class<?> threadClass) throws InterruptedException {
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (threadClass.isInstance(t))
				t.join(20000);
	}

	/**
	 * Saves the day first so its id can be set on each record. Each code becomes a record with the
	 * same code and pcode, name "动作" plus the code, four sets and 12 reps. Passing no codes gives
	 * an empty day.
	 */
	int addDay(int planId, String name, int dayOfWeek, String... codes) {
		DayBean day = new DayBean();
		day.setName(name);
		day.setDayOfWeek(dayOfWeek);
		day.setPlanId(planId);
		int dayId = DayDao.save(context, day);
		for (String code : codes) {
			RecordBean record = new RecordBean();
			record.setCode(code);
			record.setPCode(code);
			record.setName("动作" + code);
			record.setDayId(dayId);
			record.setSetCount(4);
			record.setTargetRepeat(12);
			RecordDao.insertRecord(context, record);
		}
		return dayId;
	}

	/**
	 * One string per day, e.g. "胸:eaa1x4 eaa2x4 " including the trailing space; a null day or
	 * record list counts as empty.
	 */
	List<String> codesOf(int planId) {
		List<String> days = new ArrayList<String>();
		List<DayBean> list = DayDao.listByPlan(context, planId);
		for (int d = 0; list != null && d < list.size(); d++) {
			DayBean day = list.get(d);
			String codes = day.getName() + ":";
			List<RecordBean> records = RecordDao.getRecordsByDay(context, day.getId());
			for (int i = 0; records != null && i < records.size(); i++)
				codes += records.get(i).getCode() + "x" + records.get(i).getSetCount() + " ";
			days.add(codes);
		}
		return days;
	}

	@Test
	public void unitConverterAndLogger() {
		// A meter is 100 centimeters and an inch 2.54. The third check asserts that a conversion
		// from meters is 100 times the one from centimeters, within 0.01.
		assertEquals(100, UnitConverter.convert(Unit.meter, Unit.centimeter), 0);
		assertEquals(2.54, UnitConverter.convert(Unit.inch, Unit.centimeter), 1e-9);
		assertEquals(100 * UnitConverter.convert(Unit.centimeter, Unit.gram), UnitConverter.convert(Unit.meter, Unit.gram), 0.01);
		assertTrue(Logger.getInstance() instanceof ConsoleLogger);
	}

	/**
	 * Level 2 and goal 1 are set so the import can show they survive the round trip.
	 */
	int savePlan(String name) {
		PlanBean plan = new PlanBean();
		plan.setName(name);
		plan.setLevel(2);
		plan.setGoal(1);
		return PlansDao.savePlan(context, plan);
	}

	@Test
	public void rowMenuExportsPlansWithAndWithoutDaysThatImportBack() throws Exception {
		int planId = savePlan("导出测试计划");
		addDay(planId, "胸", 0, "eaa1", "eaa2");
		addDay(planId, "休息", 2);
		addDay(planId, "腿", 4, "gaa1");
		int emptyId = savePlan("空计划");
		assertEquals("[胸:eaa1x4 eaa2x4 , 休息:, 腿:gaa1x4 ]", codesOf(planId).toString());

		// Fragment 1 lists three plans, including the two saved here.
		ReferPlansViewPage page = Robolectric.buildActivity(ReferPlansViewPage.class).setup().get();
		PlanListAdapter adapter = ((ReferPlansFragment) page.fragments.get(1)).adapter;
		assertEquals(3, adapter.getCount());
		// The page exposes no action mode, so the test reads the support delegate's private
		// mActionMode field through reflection.
		Field actionMode = Class.forName("android.support.v7.app.AppCompatDelegateImplV7").getDeclaredField("mActionMode");
		actionMode.setAccessible(true);
		for (int id : new int[] { planId, emptyId }) {
			// the row's menu button opens the action mode; its export item writes <name>.xls
			int row = 0;
			while (((PlanBean) adapter.getItem(row)).getId() != id)
				row++;
			PlanBean plan = (PlanBean) adapter.getItem(row);
			List<String> expected = codesOf(plan.getId());
			adapter.getView(row, null, null).findViewById(R.id.item_referplan_menu_layout).performClick();
			assertEquals(plan.getId(), page.selectedId);
			((ActionMode) actionMode.get(page.getDelegate())).getMenu().performIdentifierAction(3, 0);
			new File(plan.getName() + ".xls").delete();
			File xls = new File(AppPaths.planFilesDir + plan.getName() + ".xls");

			// the importer's browser lists it; its confirm screen imports it under a new name
			ImportPlan browser = Robolectric.buildActivity(ImportPlan.class).setup().get();
			ListView files = (ListView) browser.findViewById(R.id.listview);
			// Clicks the exported file at its index in the browser's current listing, which starts
			// the confirm screen.
			int position = java.util.Arrays.asList(browser.currentFiles).indexOf(xls);
			files.performItemClick(null, position, 0);
			Intent intent = shadowOf(browser).getNextStartedActivity();
			ImportPlanConfirm confirm = Robolectric.buildActivity(ImportPlanConfirm.class, intent).setup().get();
			assertEquals(plan.getName(), confirm.nameEdit.getText().toString());
			assertEquals("2", ((TextView) confirm.findViewById(R.id.level)).getText().toString());
			// Renaming the import keeps its plan separate from the exported one. The new plan gets
			// a different id but the same goal, days and records, including the empty rest day.
			confirm.nameEdit.setText("导入的" + plan.getName());
			confirm.saveButton.performClick();
			join(ImportTask.class);

			int importedId = PlansDao.getPlanIdByName(context, "导入的" + plan.getName());
			assertTrue(importedId != plan.getId());
			assertEquals(1, PlansDao.getPlan(context, importedId).getGoal());
			assertEquals(expected, codesOf(importedId));
		}
	}

	@Test
	public void upgradeMovesTheOldDatabaseAfterItsBackup() throws Exception {
		// Builds a database in the old layout: every column is text, and level, goal and logs hold
		// display strings with units.
		new File(AppPaths.sdcardAppDir).mkdirs();
		File old = new File(AppPaths.sdcardAppDir + "routine_data.db");
		old.delete();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(old, null);
		db.execSQL("create table logsdata (_id integer primary key, logs text, day_id text, ex_code text, ex_name text, mydate text)");
		db.execSQL("create table plans (_id integer primary key, name text, level text, goal text, equipment text, tips text)");
		db.execSQL("create table days (_id integer primary key, name text, day_of_week text, plan_id text)");
		db.execSQL("create table records (_id integer primary key, code text, pcode text, name text, day_id text, part text, muscles text, set_count text, repeat text)");
		db.execSQL("insert into logsdata values (1, '60kgx12次,70kgx10次', '20', 'eaa1', '杠铃卧推', '2014-05-06')");
		db.execSQL("insert into plans values (12, '旧版胸部计划', '中级', '增肌', '杠铃', '旧版数据')");
		db.execSQL("insert into days values (20, '胸部训练日', '1', '12')");
		db.execSQL("insert into records values (30, 'eaa1', 'eaa1', '杠铃卧推', '20', '胸部', '胸大肌', '4', '10')");
		db.close();
		// Deleted first, so a matching length afterwards shows the upgrade copied the old file to
		// this backup path.
		File backup = new File(AppPaths.backupDir + "215/routine_data.db");
		backup.delete();

		// the old home screen prompts for the upgrade
		Robolectric.buildActivity(Main.class).setup();
		// The home screen prompts for the upgrade, confirming runs it, and idling lets it
		// complete.
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("检测到您本地有旧版数据，是否更新数据库？",
				((TextView) prompt.findViewById(R.id.alert_content)).getText().toString());
		prompt.findViewById(R.id.btn_confirm).performClick();
		idle();

		// The migration strips units from logs ("60x12,70x10") and maps level text to 2. It turns
		// day_of_week '1' into 0, repoints the log's dayid from old day 20 to the new day's id,
		// and keeps the record's name and set count.
		assertEquals(old.length(), backup.length());
		assertTrue(PreferenceHelper.isDbUpdated(context, BaseApplication.versionCode));
		assertEquals("60x12,70x10", LogDao.findLogsByCodeAndDate(context, "eaa1", "2014-05-06"));
		int planId = PlansDao.getPlanIdByName(context, "旧版胸部计划");
		assertEquals(2, PlansDao.getPlan(context, planId).getLevel());
		List<DayBean> days = DayDao.listByPlan(context, planId);
		assertEquals(1, days.size());
		assertEquals(0, days.get(0).getDayOfWeek());
		Cursor log = context.getContentResolver().query(RoutineUris.logsdataUri, null, "excode =? ", new String[] { "eaa1" }, null);
		assertTrue(log.moveToFirst());
		assertEquals(days.get(0).getId(), log.getInt(log.getColumnIndex("dayid")));
		log.close();
		RecordBean record = RecordDao.getRecordsByDay(context, days.get(0).getId()).get(0);
		assertEquals("杠铃卧推", record.getName());
		assertEquals(4, record.getSetCount());
		old.delete();
	}

	/** The host's part: the sandbox check of a launch asks a package manager call Robolectric lacks. */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class NoSdkSandbox {
		/**
		 * Returning false treats every intent as an ordinary activity launch.
		 */
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}

	@Test
	@Config(shadows = NoSdkSandbox.class)
	@SuppressWarnings("unchecked")
	public void oldScreensOpen() throws Exception {
		// Each screen gets plan id 1 and day id 1. The assertion message names the screen, so a
		// failure points at the one that closed itself.
		Class<?>[] screens = { LogsCalendar.class, CalendarViewPaper.class, LogsDayView.class,
				InitPlan.class, InitUserDataActivity.class, AlarmAlert.class };
		for (Class<?> screen : screens) {
			Intent intent = new Intent(context, screen).putExtra(ExtraKeys.planIdKey, 1)
					.putExtra(ExtraKeys.dayIdKey, 1);
			Activity activity = Robolectric.buildActivity((Class<Activity>) screen, intent).setup().get();
			assertFalse(screen.getName(), activity.isFinishing());
		}
		// Waits for any HasLogCheckThread the screens started before opening the logs pager.
		join(HasLogCheckThread.class);
		// With a date and dayOfWeek 2, the logs pager holds two pages.
		Intent days = new Intent(context, LogsViewPaper.class).putExtra("date", "2014-05-06")
				.putExtra("dayOfWeek", 2);
		LogsViewPaper paper = Robolectric.buildActivity(LogsViewPaper.class, days).setup().get();
		assertEquals(2, paper.pager.getAdapter().getCount());

		// cn.drarenex.library's screen keeps its pinned layout and menu
		assertEquals("activity_main", context.getResources().getResourceEntryName(Layouts.activity_main));
		// RoboMenu collects the items the screen inflates, so the first title and the menu
		// resource name can be checked without an action bar.
		RoboMenu menu = new RoboMenu(context);
		Robolectric.buildActivity(MainActivity.class).setup().get().onCreateOptionsMenu(menu);
		assertEquals("设置", menu.getItem(0).getTitle());
		assertEquals("main", context.getResources().getResourceEntryName(Menus.main));

		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		// executePendingTransactions runs the commit synchronously, so both fragments are created
		// before the looper is idled.
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyPlanFragment())
				.add(android.R.id.content, new RecordListsFragment()).commit();
		host.getSupportFragmentManager().executePendingTransactions();
		idle();
		// These setting fragments are framework preference fragments, so they go into a plain
		// Activity's framework FragmentManager; each one must load a non-empty preference screen.
		Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
		SettingFragment setting = new SettingFragment();
		com.WelveTor.kevin.fragment.SettingFragment setting2 = new com.WelveTor.kevin.fragment.SettingFragment();
		plain.getFragmentManager().beginTransaction().add(android.R.id.content, setting)
				.add(android.R.id.content, setting2).commit();
		plain.getFragmentManager().executePendingTransactions();
		assertTrue(setting.getPreferenceScreen().getPreferenceCount() > 0);
		assertTrue(setting2.getPreferenceScreen().getPreferenceCount() > 0);
	}

	@Test
	public void oldFormsAndImportBrowserTakeEmptyInput() throws Exception {
		// a confirm screen opened without a file says so once and closes
		ImportPlanConfirm confirm = Robolectric.buildActivity(ImportPlanConfirm.class).setup().get();
		assertTrue(confirm.isFinishing());
		assertEquals(1, ShadowToast.shownToastCount());

		// saving with the height left empty prints a BMI instead of failing
		InitUserDataActivity user = Robolectric.buildActivity(InitUserDataActivity.class).setup().get();
		// Only the weight is filled in; the test passes if the click does not throw.
		user.weightEdit.setText("70");
		user.findViewById(R.id.save).performClick();

		// a plan folder that is a plain file, and a parent without a listing, show an empty list
		File plans = new File(AppPaths.planFilesDir);
		File aside = new File(AppPaths.sdcardAppDir + "plans.aside");
		plans.getParentFile().mkdirs();
		// The real plan folder is moved aside and a plain file is put in its place. The finally
		// block restores the folder even when an assertion fails.
		plans.renameTo(aside);
		try {
			assertTrue(plans.createNewFile());
			ImportPlan browser = Robolectric.buildActivity(ImportPlan.class).setup().get();
			ListView files = (ListView) browser.findViewById(R.id.listview);
			// Listing a plain file gives no entries, so the browser shows an empty list.
			assertEquals(0, files.getAdapter().getCount());
			browser.findViewById(R.id.parent_button).performClick();
			// The parent is the app folder, which holds at least the plain file, so the list
			// fills.
			assertTrue(files.getAdapter().getCount() > 0);
			// The parent of this directory is the plain file, and its listing is empty again.
			browser.currentDir = new File(plans, "x");
			browser.findViewById(R.id.parent_button).performClick();
			assertEquals(0, files.getAdapter().getCount());
		} finally {
			plans.delete();
			aside.renameTo(plans);
		}
	}

	@Test
	@Config(shadows = NoSdkSandbox.class)
	public void logsPagerResumesAndDestroysItsPages() {
		// No dayOfWeek extra here.
		Intent days = new Intent(context, LogsViewPaper.class).putExtra("date", "2014-05-06");
		ActivityController<LogsViewPaper> paper = Robolectric.buildActivity(LogsViewPaper.class, days).setup();
		Activity records = paper.get().activityManager.getActivity("A");
		Activity day = paper.get().activityManager.getActivity("B");
		// the manager runs in single mode: the last page started, the day page, is the resumed one
		assertEquals(View.VISIBLE, day.findViewById(R.id.info).getVisibility());
		// Tearing the pager down through pause, stop and destroy also destroys both activities it
		// hosts.
		paper.pause().stop().destroy();
		assertTrue(records.isDestroyed());
		assertTrue(day.isDestroyed());
	}
}
