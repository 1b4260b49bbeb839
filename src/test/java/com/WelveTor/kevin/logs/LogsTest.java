/*
 * Robolectric tests for the workout log screens: the month calendar, the list of one day's logs,
 * and the editors that change or remove a log's sets. Each test inserts rows through the app's
 * content resolver with addLog, then builds the screen from an intent and checks what its adapters
 * and views show. setUp runs AsyncTask bodies on the calling thread, and idle() then advances the
 * paused main looper so posted results reach the views. The 2001 tests each use a different day,
 * so each day screen lists only the rows its own test added.
 */
package com.WelveTor.kevin.logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.MainActivity;
import com.WelveTor.kevin.R;
import com.WelveTor.kevin.dao.LogDao;
import com.WelveTor.kevin.data.MyEvent;
import com.WelveTor.kevin.exercise2.ExtraKeys;
import com.WelveTor.kevin.provider.RoutineUris;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class LogsTest {

	/**
	 * Produces the yyyy-MM-dd strings that addLog stores in mydate and that the day screen takes
	 * as its date extra, e.g. 2001-01-01.
	 */
	static final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");

	@Before
	public void setUp() {
		// Background work then finishes inside the call that starts it, and only the results
		// posted back to the main thread wait for the looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/**
	 * Inserts one log of exercise eaa2 and returns its row id, parsed from the last path segment
	 * of the inserted URI. wtype picks the unit the day list shows: 0 renders kg and 1 renders lb.
	 * logs holds comma-separated weight x reps sets, e.g. 20x12,25x10, and may be empty.
	 */
	static int addLog(String date, int wtype, String logs) {
		ContentValues values = new ContentValues();
		values.put("dayid", 1);
		values.put("excode", "eaa2");
		values.put("exname", "哑铃卧推");
		values.put("extype", 0);
		values.put("wtype", wtype);
		values.put("mydate", date);
		values.put("logs", logs);
		return Integer.valueOf(RuntimeEnvironment.getApplication().getContentResolver()
				.insert(RoutineUris.logsdataUri, values).getLastPathSegment());
	}

	static void idle() {
		// idleFor moves the fake clock forward one second, so messages posted with a delay of up
		// to a second also run, not only those already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/**
	 * setup runs the whole create-to-resume sequence; the idle afterwards lets the day's query
	 * results reach the adapter before any assertion.
	 */
	static LogsRecordView openDay(String date) {
		LogsRecordView view = Robolectric.buildActivity(LogsRecordView.class,
				new Intent().putExtra("date", date)).setup().get();
		idle();
		return view;
	}

	/**
	 * Inflates a new row with no recycled view and no parent and returns one of its TextViews, so
	 * each call shows what that position binds on its own.
	 */
	static TextView rowText(ListAdapter adapter, int position, int id) {
		return (TextView) adapter.getView(position, null, null).findViewById(id);
	}

	static View cell(GridView grid, int dayOfMonth) {
		CalendarActivity activity = (CalendarActivity) grid.getContext();
		int position = 1;
		while (activity.dates.get(position).getDate() != 1) position++;
		// The loop skips the previous month's trailing days until it meets a date whose
		// day-of-month is 1, and this offset then walks to the wanted day; e.g. with the 1st at
		// position 3, day 20 is at position 22.
		position += dayOfMonth - 1;
		return grid.getAdapter().getView(position, null, grid).findViewById(R.id.textView);
	}

	static int background(View view) {
		// Reports the drawable resource a background was inflated from, or 0 for no background, so
		// tests compare cell highlights by resource id.
		return view.getBackground() == null ? 0
				: shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	@LazyApplication(LazyApplication.LazyLoad.ON)
	public void calendarMarksLogsAndTodayAndOpensADay() {
		// Set before the lazily loaded application is first asked for, so app startup already sees
		// mounted external storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Calendar cal = Calendar.getInstance();
		// The logged day is never today, and its next day stays in the same month: today 5 logs
		// day 20 and checks day 21 is blank, while today 20 logs day 10.
		int today = cal.get(Calendar.DAY_OF_MONTH), logged = today <= 14 ? 20 : 10;
		cal.set(Calendar.DAY_OF_MONTH, logged);
		addLog(day.format(cal.getTime()), 0, "20x12");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The home record button has to start the calendar. The test builds that activity itself
		// from the captured intent, because Robolectric records started activities without
		// launching them.
		main.findViewById(R.id.main_home_iv_record).performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(CalendarActivity.class.getName(), open.getComponent().getClassName());
		CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class, open).setup().get();
		idle();

		assertEquals(new SimpleDateFormat("yyyy年M月").format(cal.getTime()),
				((TextView) activity.findViewById(R.id.top_date)).getText().toString());
		// Six weeks of seven cells, with the grid starting on a Monday.
		assertEquals(42, activity.dates.size());
		cal.setTime(activity.dates.get(0));
		assertEquals(Calendar.MONDAY, cal.get(Calendar.DAY_OF_WEEK));
		// Pages are found by their tag, which is the page index. Page 6000 shows this month, and
		// the header check after setCurrentItem(6001) shows that 6001 is the next month.
		GridView grid = (GridView) activity.pager.findViewWithTag(6000).findViewById(R.id.gridview);
		// The logged day gets the log background, its next day gets none, and today gets the today
		// background.
		assertEquals(R.drawable.icon_calendar_log, background(cell(grid, logged)));
		assertEquals(0, background(cell(grid, logged + 1)));
		assertEquals(R.drawable.icon_calendar_today, background(cell(grid, today)));

		activity.pager.setCurrentItem(6001);
		idle();
		cal = Calendar.getInstance();
		cal.add(Calendar.MONTH, 1);
		assertEquals(new SimpleDateFormat("yyyy年M月").format(cal.getTime()),
				((TextView) activity.findViewById(R.id.top_date)).getText().toString());
		grid = (GridView) activity.pager.findViewWithTag(6001).findViewById(R.id.gridview);
		// Clicking cell 10 of next month's grid must open the day screen, passing that cell's date
		// in yyyy-MM-dd form.
		grid.performItemClick(null, 10, 10);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(LogsRecordView.class.getName(), next.getComponent().getClassName());
		assertEquals(day.format(grid.getAdapter().getItem(10)), next.getStringExtra("date"));
	}

	@Test
	public void dayListsEachLogWithSetsAndTotals() {
		// Two logs on one day: the first has two sets in kg, the second one set in lb.
		addLog("2001-01-01", 0, "20x12,25x10");
		addLog("2001-01-01", 1, "30x8");
		LogsRecordView view = openDay("2001-01-01");

		assertEquals("2001-01-01", view.getSupportActionBar().getTitle());
		assertEquals(View.VISIBLE, view.listView.getVisibility());
		assertEquals(View.GONE, view.infoView1.getVisibility());
		assertEquals(2, view.adapter.getCount());
		assertEquals("哑铃卧推", rowText(view.adapter, 0, R.id.item_log_record_title).getText().toString());
		assertEquals("20kgx12次\n25kgx10次", rowText(view.adapter, 0, R.id.item_log_record_logs).getText().toString());
		// For 20x12,25x10 the total is 12 + 10 = 22 reps, the average is 22 / 2 = 11 reps per set,
		// and the weight average is shown as the whole number 22.
		assertEquals("总次数:22次\n平均:11次/组\n平均:22KG", rowText(view.adapter, 0, R.id.item_log_record_info).getText().toString());
		assertEquals("30lbx8次", rowText(view.adapter, 1, R.id.item_log_record_logs).getText().toString());
	}

	@Test
	public void recycledRowShowsTheEmptyValuesOfItsOwnLog() {
		addLog("2001-01-02", 0, "20x12");
		addLog("2001-01-02", 0, "");
		LogsRecordView view = openDay("2001-01-02");
		View row = view.adapter.getView(0, null, view.listView);
		// Row 0's view, bound with 20x12, is reused for log 1, whose logs string is empty. The
		// reused view must clear the text instead of keeping the earlier set.
		view.adapter.getView(1, row, view.listView);
		assertEquals("", ((TextView) row.findViewById(R.id.item_log_record_logs)).getText().toString());
	}

	@Test
	public void emptyDayShowsInfoAndReloadsOnEvent240() {
		// With no logs the list is hidden and both info views are shown.
		LogsRecordView view = openDay("2001-02-02");
		assertEquals(View.GONE, view.listView.getVisibility());
		assertEquals(View.VISIBLE, view.infoView1.getVisibility());
		assertEquals(View.VISIBLE, view.infoView2.getVisibility());

		addLog("2001-02-02", 0, "20x12");
		// Event 240 on the application bus makes the open day screen query its logs again; idling
		// delivers the reload.
		BaseApplication.eventBus.post(new MyEvent(240));
		idle();
		assertEquals(View.VISIBLE, view.listView.getVisibility());
		assertEquals(1, view.adapter.getCount());
	}

	/**
	 * Clicking the first row shows the editor as a DialogFragment tagged recordEdit, and its root
	 * view is returned for the test to click on.
	 */
	static View openEditor(LogsRecordView view) {
		view.listView.performItemClick(null, 0, 0);
		idle();
		return ((DialogFragment) view.getSupportFragmentManager().findFragmentByTag("recordEdit")).getView();
	}

	@Test
	public void editorDeletesASetSavesDeletesAndCancels() {
		int id = addLog("2001-03-03", 0, "20x12,25x10,30x8");
		LogsRecordView view = openDay("2001-03-03");

		View editor = openEditor(view);
		ListAdapter sets = ((ListView) editor.findViewById(R.id.log_edit_lv)).getAdapter();
		assertEquals(3, sets.getCount());
		// Deleting the first of three sets renumbers the rest from 组 1 and moves 25x10 to the top.
		// Nothing is stored until save.
		sets.getView(0, null, null).findViewById(R.id.logs_record_edit_dele).performClick();
		assertEquals("组 1", rowText(sets, 0, R.id.logs_record_edit_set).getText().toString());
		assertEquals("组 2", rowText(sets, 1, R.id.logs_record_edit_set).getText().toString());
		assertEquals("25kgx10次", rowText(sets, 0, R.id.logs_record_edit_log).getText().toString());
		editor.findViewById(R.id.log_edit_save).performClick();
		idle();
		// Save writes the sets that are left back as comma-separated text and refreshes the day
		// list.
		assertEquals("25x10,30x8", LogDao.findLogById(view, id).getLogs());
		assertEquals("25kgx10次\n30kgx8次", rowText(view.adapter, 0, R.id.item_log_record_logs).getText().toString());

		editor = openEditor(view);
		// Cancel removes the dialog and leaves the stored sets as they were.
		editor.findViewById(R.id.log_edit_cancel).performClick();
		idle();
		assertNull(view.getSupportFragmentManager().findFragmentByTag("recordEdit"));
		assertEquals("25x10,30x8", LogDao.findLogById(view, id).getLogs());

		editor = openEditor(view);
		// Deleting the whole log empties the day, so the info view comes back.
		editor.findViewById(R.id.log_edit_dele).performClick();
		idle();
		assertNull(LogDao.findLogById(view, id));
		assertEquals(View.VISIBLE, view.infoView1.getVisibility());
	}

	@Test
	public void savingWithNoSetLeftDeletesTheLog() {
		// Once its only set is removed, saving deletes the row instead of storing an empty string.
		// The check runs right after the click without idling, so the delete must complete during
		// the click.
		int id = addLog("2001-04-04", 0, "20x12");
		View editor = openEditor(openDay("2001-04-04"));
		ListAdapter sets = ((ListView) editor.findViewById(R.id.log_edit_lv)).getAdapter();
		sets.getView(0, null, null).findViewById(R.id.logs_record_edit_dele).performClick();
		editor.findViewById(R.id.log_edit_save).performClick();
		assertNull(LogDao.findLogById(RuntimeEnvironment.getApplication(), id));
	}

	@Test
	public void olderEditorSavesTheSetsLeft() {
		// The activity form of the editor takes the log id and the exercise name as extras.
		// Removing set 1 leaves 20x12, and save also finishes the activity.
		int id = addLog("2001-05-05", 1, "20x12,25x10");
		LogsRecordEdit edit = Robolectric.buildActivity(LogsRecordEdit.class, new Intent()
				.putExtra(ExtraKeys.logsIdKey, id).putExtra(ExtraKeys.exerciseNameKey, "哑铃卧推")).setup().get();
		assertEquals("哑铃卧推", ((TextView) edit.findViewById(R.id.log_edit_title)).getText().toString());
		edit.adapter.getView(1, null, null).findViewById(R.id.logs_record_edit_dele).performClick();
		edit.findViewById(R.id.log_edit_save).performClick();
		assertEquals("20x12", LogDao.findLogById(edit, id).getLogs());
		assertEquals(true, edit.isFinishing());
	}
}
