/*
 * Drives one training day's plan screens through Robolectric: the day's record list, the
 * add-records flow, a single record's logging view and the rest timer between sets. Tests open
 * activities with openDay and openRecord. They read each intent a tap starts from the activity
 * shadow and build the next activity from that intent, so a flow follows the same chain of screens
 * a user would. setUp makes AsyncTask work run on the calling thread. The paused main looper is
 * then idled after each step so posted updates land before the assertions.
 */
package com.WelveTor.kevin.plan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.dao.RecordDao;
import com.WelveTor.kevin.data.RecordBean;
import com.WelveTor.kevin.exercise2.ExtraKeys;
import com.WelveTor.kevin.provider.RoutineUris;
import com.WelveTor.kevin.util.StringUtils;
import com.WelveTor.kevin.view.WheelView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Day 4 of the shipped routine data, 胸和三头, lists records 14, 12 哑铃卧推 (4 x 12) and 13. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
	/**
	 * Formatted once when the class loads; todaysLog filters the mydate column on it, so the logs
	 * the activities write are expected to carry this same yyyy-MM-dd date.
	 */
	static final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

	@Before
	public void setUp() {
		// Runs each AsyncTask's background work inline on the calling thread instead of an
		// executor, so the activities' database loads have run by the time setup or performClick
		// returns; whatever they post back to the main looper is still flushed by idle.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/**
	 * Advances the paused main looper's clock by the given seconds and runs every task that falls
	 * due; one second flushes posted UI work, and longer spans step the rest timer's countdown.
	 */
	static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/**
	 * Takes the list through create, start and resume with the day id and title extras, then idles
	 * a second so the record load has filled the adapter. A day id with no records, such as 99,
	 * gives the empty state instead.
	 */
	static RecordListsActivity openDay(int dayId) {
		RecordListsActivity activity = Robolectric.buildActivity(RecordListsActivity.class, new Intent()
				.putExtra(ExtraKeys.dayIdKey, dayId).putExtra(ExtraKeys.dayNameKey, "胸和三头")).setup().get();
		idle(1);
		return activity;
	}

	/**
	 * Calls the first ClickableSpan in the link directly, because a span only reacts to touch
	 * handling that the test does not simulate. Each call consumes one started intent, so two
	 * calls in a row are two separate clicks.
	 */
	static Intent clickLink(RecordListsActivity activity) {
		TextView link = (TextView) activity.findViewById(R.id.recordlists_link);
		((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Queries the provider directly for today's row of one exercise code and returns one column of
	 * its first row. If there is no row, moveToFirst leaves the cursor before the first row and
	 * getString throws, which fails the test.
	 */
	static String todaysLog(String code, String column) {
		Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(RoutineUris.logsdataUri,
				null, "excode =? and mydate =? ", new String[] { code, today }, null);
		cursor.moveToFirst();
		String value = cursor.getString(cursor.getColumnIndex(column));
		cursor.close();
		return value;
	}

	@Test
	public void dayListTicksDoneRecordsOpensDeletesAndLinks() {
		// Logging four sets on position 1 (record 12, four target sets) and then reopening the day
		// makes the list tick that row: statuses reads [false, true, false] and the row shows its
		// set count as "4组".
		RecordViewActivity view = openRecord(openDay(4), 1);
		for (int i = 0; i < 4; i++) view.logButton.performClick();
		RecordListsActivity activity = openDay(4);

		assertEquals("胸和三头", activity.getSupportActionBar().getTitle());
		assertEquals(3, activity.recordAdapter.getCount());
		assertEquals("[false, true, false]", activity.statuses.toString());
		View row = activity.recordAdapter.getView(1, null, activity.recordListView);
		assertEquals(View.VISIBLE, row.findViewById(R.id.item_recordlist_check).getVisibility());
		assertEquals("哑铃卧推", ((TextView) row.findViewById(R.id.item_recordlist_name)).getText().toString());
		assertEquals("4组", ((TextView) row.findViewById(R.id.item_recordlist_set)).getText().toString());

		// Position 2 opens record 13, and the intent carries the whole day order 14, 12, 13 so the
		// record view can step on to the next exercise.
		activity.recordListView.performItemClick(null, 2, 2);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(RecordViewActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(13, next.getIntExtra(ExtraKeys.recordIdKey, 0));
		assertArrayEquals(new int[] { 14, 12, 13 }, next.getIntArrayExtra(ExtraKeys.recordIdListKey));

		assertEquals(AddRecordsActivity.class.getName(), clickLink(activity).getComponent().getClassName());
		assertEquals(4, clickLink(activity).getIntExtra(ExtraKeys.dayIdKey, 0));

		// Deletes the first row through its menu and confirm dialog; after idling, both the
		// adapter and the DAO report two records for day 4.
		activity.recordAdapter.getView(0, null, activity.recordListView).findViewById(R.id.item_recordlist_menu_layout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
		idle(1);
		assertEquals(2, activity.recordAdapter.getCount());
		assertEquals(2, RecordDao.getRecordsByDay(activity, 4).size());
	}

	@Test
	public void emptyDayShowsTheLink() {
		RecordListsActivity activity = openDay(99);
		assertEquals(View.GONE, activity.recordListView.getVisibility());
		assertEquals("这一天还没有训练动作", activity.loadingView.getText().toString());
		assertEquals(AddRecordsActivity.class.getName(), clickLink(activity).getComponent().getClassName());
	}

	@Test
	public void addRecordsPicksExercisesSetsTargetsAndSaves() {
		RecordListsActivity list = openDay(4);
		// Built from the link's intent, so the add screen receives day id 4.
		AddRecordsActivity activity = Robolectric.buildActivity(AddRecordsActivity.class, clickLink(list)).setup().get();
		idle(1);
		// Box 0 lists three exercises, but none is picked yet, so next shows a toast and the pager
		// stays on page 0.
		activity.checkBoxes.get(0).performClick();
		assertEquals(3, activity.listView.getAdapter().getCount());
		activity.findViewById(R.id.addrecords_next).performClick();
		assertEquals("您还没选择项目", ShadowToast.getTextOfLatestToast());
		assertEquals(0, activity.pager.getCurrentItem());

		// Box 7 switches the category key to "chest" and unchecks box 0. Picking list item 2 marks
		// only that index in the chest state list.
		activity.checkBoxes.get(7).performClick();
		assertEquals("chest", activity.currentKey);
		assertFalse(activity.checkBoxes.get(0).isChecked());
		assertEquals(5, activity.listView.getAdapter().getCount());
		activity.listView.performItemClick(null, 2, 2);
		assertEquals("[false, false, true, false, false]", activity.checkStates.get("chest").toString());
		activity.findViewById(R.id.addrecords_next).performClick();
		idle(1);
		assertEquals(1, activity.pager.getCurrentItem());
		assertEquals(View.GONE, activity.emptyView.getVisibility());

		// The set-entry popup opens with 10 reps in each set. Setting wheel passw_4 to 12 changes
		// only the fourth set, so the saved record has logs "10,10,10,12", four sets and part 7,
		// the category box that was picked.
		activity.selectedListView.performItemClick(null, 0, 0);
		View popup = activity.setEntryPopup.popup.getContentView();
		assertEquals("10x", ((TextView) popup.findViewById(R.id.set1)).getText().toString());
		((WheelView) popup.findViewById(R.id.passw_4)).setCurrentItem(12);
		assertEquals("12x", ((TextView) popup.findViewById(R.id.set4)).getText().toString());
		popup.findViewById(R.id.save).performClick();
		activity.confirmButton.performClick();
		idle(1);

		assertTrue(activity.isFinishing());
		// The list activity that is still open shows the insert as a fourth row, and the new
		// record comes third in the day's DAO order.
		assertEquals(4, list.recordAdapter.getCount());
		RecordBean added = RecordDao.getRecordsByDay(list, 4).get(2);
		assertEquals("俯卧撑", added.getName());
		assertEquals("10,10,10,12", added.getLogs());
		assertEquals(4, added.getSetCount());
		assertEquals(7, added.getPart());
	}

	/**
	 * Taps a row, builds the record view from the intent the tap started, and idles so the record
	 * and its logs are loaded.
	 */
	static RecordViewActivity openRecord(RecordListsActivity list, int position) {
		list.recordListView.performItemClick(null, position, position);
		RecordViewActivity activity = Robolectric.buildActivity(RecordViewActivity.class,
				shadowOf(list).getNextStartedActivity()).setup().get();
		idle(1);
		return activity;
	}

	@Test
	public void recordViewLogsSetsAndFollowsTheRestTimer() {
		// The repeat field starts at the target 12. Weight item 20 with lbButton checked logs
		// "20x12" with wtype "1" and dayid 4. The second set at 10 reps is added to the same daily
		// row as ",20x10".
		RecordViewActivity activity = openRecord(openDay(4), 1);
		assertEquals("哑铃卧推", activity.getSupportActionBar().getTitle());
		assertEquals("12", activity.repeatText.getText().toString());
		activity.weightList.performItemClick(null, 20, 20);
		activity.lbButton.setChecked(true);

		activity.logButton.performClick();
		assertEquals("20x12", todaysLog("eaa2", "logs"));
		assertEquals("1", todaysLog("eaa2", "wtype"));
		assertEquals("4", todaysLog("eaa2", "dayid"));
		activity.repeatList.performItemClick(null, 10, 10);
		activity.logButton.performClick();
		assertEquals("20x12,20x10", todaysLog("eaa2", "logs"));
		assertEquals(2, activity.adapter.getCount());

		// After the second set the view starts RestTimer for a result, passing two of four sets
		// done, the current record and the day's id order.
		Intent timer = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(RestTimer.class.getName(), timer.getComponent().getClassName());
		assertEquals(2, timer.getIntExtra(ExtraKeys.setDoneKey, 0));
		assertEquals(4, timer.getIntExtra(ExtraKeys.setGoalKey, 0));
		assertEquals(12, timer.getIntExtra(ExtraKeys.recordIdKey, 0));
		assertArrayEquals(new int[] { 14, 12, 13 }, timer.getIntArrayExtra(ExtraKeys.recordIdListKey));

		// Result 1 advances to the next id in the list (12 to 13) and reloads the title; result 2
		// finishes the view.
		shadowOf(activity).receiveResult(timer, 1, null);
		idle(1);
		assertEquals(13, activity.record.getID());
		assertEquals("上斜哑铃卧推", activity.getSupportActionBar().getTitle());
		shadowOf(activity).receiveResult(timer, 2, null);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void recordViewEditsTargetsOpensTheLatestLogSharesAndDeletes() {
		RecordListsActivity list = openDay(4);
		RecordViewActivity activity = openRecord(list, 1);
		activity.logButton.performClick();
		// Item 0 only exists because a set was just logged; tapping it adds the fragment tagged
		// "recordEdit".
		activity.recordEditView.performItemClick(null, 0, 0);
		idle(1);
		assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("recordEdit"));

		// Setting wheel passw_4 to 0 drops the fourth set, leaving the target "12,12,12". The
		// expected summary is built with the same formatter, using type 0.
		activity.editButton.performClick();
		View popup = activity.setEntryPopup.popup.getContentView();
		((WheelView) popup.findViewById(R.id.passw_4)).setCurrentItem(0);
		popup.findViewById(R.id.save).performClick();
		idle(1);
		assertEquals("12,12,12", RecordDao.getRecordById(activity, 12).getLogs());
		String targets = "目标：3组 " + StringUtils.formatWithUnit(activity, "12,12,12", 0);
		assertEquals(targets, activity.summaryView.getText().toString());

		activity.shareButton.performClick();
		// The share action starts a chooser, and the actual send intent is nested in its
		// EXTRA_INTENT.
		Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("我正在练习哑铃卧推，" + targets, share.getStringExtra(Intent.EXTRA_TEXT));

		// Deleting record 12 removes it from the id order, leaving [14, 13]. It also finishes the
		// view, and the list that is still open drops to two rows.
		activity.deleteButton.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
		idle(1);
		assertEquals("[14, 13]", activity.recordList.toString());
		assertTrue(activity.isFinishing());
		assertEquals(2, list.recordAdapter.getCount());
	}

	@Test
	public void timeTargetsDropAnEmptyEntry() {
		// With type 1 (time), the empty middle entry is dropped, 30 renders as "30秒" and 150 as
		// "2分钟".
		assertEquals("30秒,2分钟", StringUtils.formatWithUnit(RuntimeEnvironment.getApplication(), "30,,150", 1));
	}

	/**
	 * Goal four sets and id order 12, 13, 14, which differs from the day's list order; callers
	 * choose the sets done and the current record.
	 */
	static ActivityController<RestTimer> rest(int done, int recordId) {
		return Robolectric.buildActivity(RestTimer.class, new Intent().putExtra(ExtraKeys.setDoneKey, done)
				.putExtra(ExtraKeys.setGoalKey, 4).putExtra(ExtraKeys.recordIdKey, recordId)
				.putExtra(ExtraKeys.recordIdListKey, new int[] { 12, 13, 14 })).setup();
	}

	@Test
	public void restTimerCountsOnAfterAPauseAndEndsWithoutResult() {
		// Two of four sets done is not the last set, so the next-exercise view is hidden. The
		// countdown runs only while resumed: 30 s, then a 100 s pause, then 25 s still running,
		// and it ends within 10 s more. It finishes with RESULT_CANCELED and an 800 ms vibration.
		ActivityController<RestTimer> controller = rest(2, 12);
		RestTimer timer = controller.get();
		assertEquals(View.GONE, timer.findViewById(R.id.rest_timer_next_exercise).getVisibility());
		idle(30);
		controller.pause();
		idle(100);
		assertFalse(timer.isFinishing());
		controller.resume();
		idle(25);
		assertFalse(timer.isFinishing());
		idle(10);
		assertTrue(timer.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(timer).getResultCode());
		assertEquals(800, shadowOf((Vibrator) timer.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}

	@Test
	public void restTimerAfterTheLastSetResults1WhenAnExerciseFollowsElse2() {
		// Sets the exercise-change rest preference to "90". With four of four sets done on record
		// 12, the timer names the next record, 13, and finishes between 89 and 91 s with result 1.
		Context app = RuntimeEnvironment.getApplication();
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putString(app.getString(R.string.appsetting_timer_exlist_key), "90").commit();
		RestTimer timer = rest(4, 12).get();
		assertEquals("上斜哑铃卧推", ((TextView) timer.findViewById(R.id.rest_timer_ex_name)).getText().toString());
		idle(89);
		assertFalse(timer.isFinishing());
		idle(2);
		assertTrue(timer.isFinishing());
		assertEquals(1, shadowOf(timer).getResultCode());

		// Record 14 is last in the id order, so the next view reads "完成训练", and tapping it returns
		// result 2 at once.
		timer = rest(4, 14).get();
		TextView next = (TextView) timer.findViewById(R.id.rest_timer_next_exercise);
		assertEquals("完成训练", next.getText().toString());
		next.performClick();
		assertEquals(2, shadowOf(timer).getResultCode());
	}
}
