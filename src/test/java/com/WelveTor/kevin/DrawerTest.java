/*
 * Drives the drawer's destinations under Robolectric and checks what each one shows or stores.
 * FrameActivity is opened with typeKey 0 for About and 1 for the calculator tabs; each tab's page
 * is reached by selecting the tab and looking up the fragment the pager created. The settings test
 * and the reminder test both check the daily alarm through assertNextAt, which relies on setUp
 * moving the default zone so that local time is near noon. The reminder test then fires the
 * alarm's PendingIntent by hand under different plan and every-day settings to see when
 * notification 1001 appears.
 */
package com.WelveTor.kevin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.WelveTor.kevin.alarmclock.AlarmAlert;
import com.WelveTor.kevin.dao.DayDao;
import com.WelveTor.kevin.data.DayBean;
import com.WelveTor.kevin.exercise2.AppPaths;
import com.WelveTor.kevin.exercise2.ExtraKeys;

import java.io.File;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The drawer's screens: About, the body calculators, Settings and the daily reminder. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

	private Application app;
	/**
	 * The JVM-wide default zone found in setUp, put back in tearDown so later tests in the same
	 * JVM see their usual zone.
	 */
	private TimeZone zone;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Cleared preferences give every test the defaults, such as the 01:01 reminder time the
		// settings test expects in its summary.
		PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
		// A fixed zone where it is now about noon: no run is near midnight or a clock change.
		zone = TimeZone.getDefault();
		// The UTC hour h is millis / 3600000 % 24, and zone GMT+(12 - h) makes local time h + 12 -
		// h = 12; for example at UTC hour 20 the zone is "GMT-8".
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - System.currentTimeMillis() / 3600000 % 24)));
	}

	@After
	public void tearDown() {
		TimeZone.setDefault(zone);
	}

	private static void idle() {
		// Runs each task already posted to the main looper; the paused looper leaves them queued
		// until it is asked.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** MainActivity's drawer sends typeKey 0 or 1 to FrameActivity. */
	private FrameActivity openFrame(int type) {
		Intent intent = new Intent();
		intent.putExtra(ExtraKeys.typeKey, type);
		intent.setClass(app, FrameActivity.class);
		// setup takes the activity through create, start and resume; the idle after it lets posted
		// fragment work finish before views are looked up.
		FrameActivity activity = Robolectric.buildActivity(FrameActivity.class, intent).setup().get();
		idle();
		return activity;
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void aboutShowsNameIntroAndNotesAndHidesItsButtons() {
		FrameActivity activity = openFrame(0);
		View about = activity.findViewById(R.id.frame_content);
		assertEquals(BaseApplication.appName + " " + BaseApplication.versionName, text(about, R.id.about_fragment_app_name));
		// The intro's full-width "：（）" are shown half-width.
		assertTrue(text(about, R.id.about_fragment_content).contains("群1:100000001(满)"));
		// Only the start of the update notes is fixed, so later entries can change without
		// breaking this check.
		assertTrue(text(about, R.id.about_fragment_update).startsWith("更新说明:\n1."));
		// Both buttons are hidden on this screen, so only their visibility is checked.
		assertEquals(View.GONE, activity.findViewById(R.id.about_fragment_btn_update).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.about_fragment_btn_feedback).getVisibility());
	}

	/** The page of the selected tab, by the tag FragmentPagerAdapter gives it. */
	private View page(FrameActivity activity, int position) {
		ActionBar actionBar = activity.getSupportActionBar();
		// Selecting the tab moves the pager, and the idle lets it attach the page's fragment;
		// without that, findFragmentByTag returns null and getView throws.
		actionBar.selectTab(actionBar.getTabAt(position));
		idle();
		Fragment page = activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
		return page.getView();
	}

	private static void type(View root, int id, String value) {
		((EditText) root.findViewById(id)).setText(value);
	}

	@Test
	public void calculatorsComputeFromTheirFormulas() {
		FrameActivity activity = openFrame(1);
		ActionBar actionBar = activity.getSupportActionBar();
		// Pages 0 to 3 are used below as BMI, body sizes, heart rate and daily calories.
		assertEquals(4, actionBar.getTabCount());
		assertEquals("每日热量", actionBar.getTabAt(3).getText());

		View bmi = page(activity, 0);
		type(bmi, R.id.weight_et, "81");
		bmi.findViewById(R.id.test).performClick();
		// With only the weight filled in, the click shows a toast asking for the height and no
		// result.
		assertEquals("请输入身高！", ShadowToast.getTextOfLatestToast());
		type(bmi, R.id.height_et, "180");
		bmi.findViewById(R.id.test).performClick();
		// 81 kg over 1.80 m squared is 81 / 3.24 = 25.0, shown to one decimal.
		assertEquals("体重指数：25.0", text(bmi, R.id.result_1));

		View sizes = page(activity, 1);
		((RadioButton) sizes.findViewById(R.id.radio_female)).setChecked(true);
		type(sizes, R.id.height_et, "160");
		sizes.findViewById(R.id.test).performClick();
		// For a 160 cm woman the standard sizes come out as whole centimetres.
		assertEquals("标准胸围：84 厘米", text(sizes, R.id.result_1));
		assertEquals("标准腰围：59 厘米", text(sizes, R.id.result_2));
		assertEquals("标准臀围：86 厘米", text(sizes, R.id.result_3));

		View heart = page(activity, 2);
		type(heart, R.id.age_et, "30");
		heart.findViewById(R.id.test).performClick();
		// The expected 190 equals 220 minus the age of 30, and 114 and 152 equal 60% and 80% of
		// 190.
		assertEquals("最大心率：190 次/分", text(heart, R.id.result_1));
		assertEquals("靶心率：114次-152次/分", text(heart, R.id.result_2));

		// Women: (655.1 + 9.6 * 50 + 1.9 * 160 - 4.7 * 30) * 1.3 for heavy work = 1687.5
		View heat = page(activity, 3);
		((RadioButton) heat.findViewById(R.id.radio_female)).setChecked(true);
		((Spinner) heat.findViewById(R.id.heat_sp)).setSelection(2);
		// The spinner reports its selection through a posted callback, which must run before the
		// click reads the activity level.
		idle();
		type(heat, R.id.height_et, "160");
		type(heat, R.id.weight_et, "50");
		type(heat, R.id.age_et, "30");
		heat.findViewById(R.id.test).performClick();
		// The formula's 1687.5 shows as 1687, so the fraction is dropped rather than rounded.
		assertEquals("您每天最少需要大约：1687大卡热量", text(heat, R.id.result_1));
	}

	private ShadowAlarmManager.ScheduledAlarm nextAlarm() {
		// Reads the shadow's record of alarms set through AlarmManager; this call fires nothing.
		return shadowOf((AlarmManager) app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
	}

	/** The alarm must come next at hour:minute, after now and within a day. */
	private void assertNextAt(ShadowAlarmManager.ScheduledAlarm alarm, int hour, int minute, long before) {
		long at = alarm.getTriggerAtMs();
		// The window (before, before + one day] fails a passed time left for today and a later
		// time pushed past tomorrow.
		assertTrue("passed time is not moved to tomorrow", at > before && at <= before + AlarmManager.INTERVAL_DAY);
		// The reminder must repeat daily, not fire once.
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(at);
		// Hour and minute are compared as minutes of the day in the zone setUp chose; for example
		// 13:05 is 785.
		assertEquals(hour * 60 + minute, c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE));
	}

	@Test
	public void settingsHaveEveryKeyAndTheTimePickerSchedulesTheReminder() {
		Intent intent = new Intent();
		intent.setClass(app, AppSetting.class);
		AppSetting settings = Robolectric.buildActivity(AppSetting.class, intent).setup().get();
		// Each listed key must name a preference on the screen; findPreference gives null for a
		// missing one.
		int[] keys = {R.string.appsetting_useAlarm_checkbox_key, R.string.appsetting_alarmEveryDay_checkbox_key,
				R.string.appsetting_timer_setlist_key, R.string.appsetting_timer_exlist_key,
				R.string.appsetting_news_content_textsize_key, R.string.appsetting_news_nightmode_key};
		for (int key : keys) {
			assertNotNull(settings.findPreference(settings.getString(key)));
		}
		Preference time = settings.findPreference(settings.getString(R.string.appsetting_alarm_time_key));
		// With cleared preferences the default time is shown, zero-padded.
		assertEquals("当前设定时间01:01", time.getSummary());

		// The current minute has already begun, so it is a passed time.
		Calendar now = Calendar.getInstance();
		long before = now.getTimeInMillis();
		int hour = now.get(Calendar.HOUR_OF_DAY), minute = now.get(Calendar.MINUTE);
		// Calls the preference's click listener directly to open the time picker, which then
		// becomes the latest dialog.
		time.getOnPreferenceClickListener().onPreferenceClick(time);
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(hour, minute);
		// Pressing the positive button hands the set time on as a user would, and that stores it,
		// updates the summary and reschedules.
		picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);

		// -1 as the default tells a missing value apart from hour 0.
		assertEquals(hour, PreferenceManager.getDefaultSharedPreferences(app).getInt("User_alarm_time_hour", -1));
		assertEquals(minute, PreferenceManager.getDefaultSharedPreferences(app).getInt("User_alarm_time_min", -1));
		assertEquals(String.format("当前设定时间%02d:%02d", hour, minute), time.getSummary());
		// The chosen minute has begun, so its alarm must come tomorrow at the same clock time.
		assertNextAt(nextAlarm(), hour, minute, before);
	}

	private int todayIndex() {
		// Calendar counts Sunday 1 to Saturday 7, and adding 5 modulo 7 gives Monday 0 through
		// Sunday 6: Monday (2) gives 7 % 7 = 0, and Sunday (1) gives 6 % 7 = 6.
		return (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
	}

	private void addDay(int planId, int dayOfWeek) {
		DayBean day = new DayBean();
		day.setName("训练日");
		day.setPlanId(planId);
		day.setDayOfWeek(dayOfWeek);
		// Saves a training day for that plan and weekday into the database through DayDao.
		DayDao.save(app, day);
	}

	@Test
	public void reminderIsScheduledAfterBootAndNotifiesOnPlanDays() throws Exception {
		// Database files left from an earlier run could hold more training days and change whether
		// a notification appears.
		File[] old = new File(AppPaths.databaseDir).listFiles();
		for (int i = 0; old != null && i < old.length; i++) {
			old[i].delete();
		}
		Calendar now = Calendar.getInstance();
		long before = now.getTimeInMillis();
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putBoolean(app.getString(R.string.appsetting_useAlarm_checkbox_key), true)
				.putInt(app.getString(R.string.User_alarm_time_hour), now.get(Calendar.HOUR_OF_DAY))
				.putInt(app.getString(R.string.User_alarm_time_min), now.get(Calendar.MINUTE)).commit();
		// The boot broadcast reaches the app, which sets the reminder from the stored switch and
		// time; idle lets that run.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle();
		ShadowAlarmManager.ScheduledAlarm alarm = nextAlarm();
		// It is set to the current minute, which has already begun, so the alarm must come
		// tomorrow.
		assertNextAt(alarm, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), before);

		NotificationManager notifications = (NotificationManager) app.getSystemService(NotificationManager.class);
		// Only the days of my plan: plan 901 trains today, plan 902 on another weekday.
		addDay(901, todayIndex());
		// Tomorrow's weekday index, so plan 902 has no training day today.
		addDay(902, (todayIndex() + 1) % 7);
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putInt(app.getString(R.string.User_select_Plan_Id), 902).commit();
		// Sending the alarm's PendingIntent delivers what the alarm would deliver when it goes
		// off.
		alarm.operation.send();
		idle();
		// With plan 902 selected and every-day off there is no training today, so no notification
		// 1001 appears.
		assertNull(shadowOf(notifications).getNotification(1001));
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putInt(app.getString(R.string.User_select_Plan_Id), 901).commit();
		alarm.operation.send();
		idle();
		android.app.Notification shown = shadowOf(notifications).getNotification(1001);
		// Tapping the notification must open MainActivity.
		assertEquals(MainActivity.class.getName(),
				shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

		// Every day: no plan needed.
		notifications.cancelAll();
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putBoolean(app.getString(R.string.appsetting_alarmEveryDay_checkbox_key), true)
				.putInt(app.getString(R.string.User_select_Plan_Id), 902).commit();
		alarm.operation.send();
		idle();
		// With every-day on, plan 902, which has no day today, still gets the notification.
		assertNotNull(shadowOf(notifications).getNotification(1001));
	}

	@Test
	public void alarmAlertShowsTheDialogAndTheNotification() {
		// Built with no intent extras; the dialog and notification id 1 must appear as soon as
		// setup returns.
		Robolectric.buildActivity(AlarmAlert.class).setup();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("您设定的训练提醒时间到了。",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_content)).getText().toString());
		NotificationManager notifications = (NotificationManager) app.getSystemService(NotificationManager.class);
		assertNotNull(shadowOf(notifications).getNotification(1));
	}
}
