/*
 * Checks the exercise screens under Robolectric: the body-part menu, the pager of one part's
 * lists, the detail screen with its video, tips, paging and muscle popup, and the editor. The
 * chest list (partKey 7) feeds the other tests: clickRow turns a row of its current page into the
 * intent that opens ExercisesView, and the detail test builds its screen from that intent. setUp
 * makes AsyncTask work run on the calling thread, so loading has finished by the time setup and
 * idle return.
 */
package com.WelveTor.kevin.exercise;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.WelveTor.kevin.DrawableIds;
import com.WelveTor.kevin.R;
import com.WelveTor.kevin.adapter.ExercisesAdapter;
import com.WelveTor.kevin.dao.ExercisesDao;
import com.WelveTor.kevin.exercise2.ExtraKeys;
import com.qq.e.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExercisesTest {

	@Before
	public void setUp() {
		// With Runnable::run as the executor, each AsyncTask does its background work inline, so
		// lists are filled before the asserts without waiting on other threads.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The body-part menu, laid out, opens the list of the tapped part. */
	@Test
	public void menuPlacesButtonsAndOpensPart() {
		// visible() attaches the window so that layout runs and imageHeight is measured.
		Exercises menu = Robolectric.buildActivity(Exercises.class).setup().visible().get();
		idle();
		assertTrue(menu.imageHeight > 0);
		// scale is the laid-out image height over 340, checked within 0.001.
		assertEquals(menu.imageHeight / 340f, menu.scale, 0.001f);
		// The abs button's top margin is 75 times scale, truncated to int, minus the button
		// height; for example scale 2 and height 60 give 150 - 60 = 90.
		assertEquals((int) (75.0F * menu.scale) - menu.buttonHeight,
				((LinearLayout.LayoutParams) menu.absButton.getLayoutParams()).topMargin);
		menu.chestButton.performClick();
		Intent next = shadowOf(menu).getNextStartedActivity();
		assertEquals(ExercisesListViewPaper.class.getName(), next.getComponent().getClassName());
		assertEquals(7, next.getIntExtra(ExtraKeys.partKey, -1));
	}

	private static ExercisesListViewPaper chestList() {
		Intent i = new Intent().putExtra(ExtraKeys.partKey, 7);
		return Robolectric.buildActivity(ExercisesListViewPaper.class, i).setup().visible().get();
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static Intent clickRow(ExercisesListViewPaper list, int row) {
		// Only the page at currentPage is used, so a caller must move the pager first to click on
		// another page.
		ListView lv = (ListView) list.pageViews.get(list.currentPage).findViewById(R.id.listview);
		// A row view built by getView is passed as the clicked view, and the position and the id
		// are both the row index.
		lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, row);
		return shadowOf(list).getNextStartedActivity();
	}

	/** Chest has dumbbell, barbell, machine and other: a page each plus "all"; a row opens its detail. */
	@Test
	public void partListPagesAndRow() {
		ExercisesListViewPaper list = chestList();
		assertEquals(5, list.viewPager.getAdapter().getCount());
		// Tab text4 is hidden.
		assertEquals(View.GONE, list.findViewById(R.id.text4).getVisibility());
		list.viewPager.setCurrentItem(1);
		idle();
		assertEquals(1, list.currentPage);
		ListView lv = (ListView) list.pageViews.get(1).findViewById(R.id.listview);
		View row = lv.getAdapter().getView(1, null, lv);
		// Order numbers start at 1, so row 1 shows 2.
		assertEquals("2 上斜哑铃卧推 上胸肌", text(row, R.id.order_number) + " " + text(row, R.id.name) + " " + text(row, R.id.muscles));
		Intent detail = clickRow(list, 1);
		assertEquals(ExercisesView.class.getName(), detail.getComponent().getClassName());
		assertEquals("eba1", detail.getStringExtra("videoCode"));
		// exList carries the list the row came from, two exercises on this page.
		assertEquals(2, detail.getParcelableArrayListExtra("exList").size());
	}

	/** Category 3 (rally) is empty: the later tabs still open their own page. */
	@Test
	public void tabOpensItsPagePastAnEmptyCategory() {
		ExercisesListViewPaper list = chestList();
		list.findViewById(R.id.text5).performClick();
		idle();
		// With text4 hidden, text5 leads to page 3 and text6 to page 4.
		assertEquals(3, list.viewPager.getCurrentItem());
		ListView lv = (ListView) list.pageViews.get(3).findViewById(R.id.listview);
		// The adapter's exercises field holds the page's data, whose first code here is eab1.
		assertEquals("eab1", ((ExercisesAdapter) lv.getAdapter()).exercises.get(0).getCode());
		list.findViewById(R.id.text6).performClick();
		idle();
		assertEquals(4, list.viewPager.getCurrentItem());
	}

	/** Detail: texts, tips hidden when empty, video, touch pause, previous/next ends, muscle popup, banner. */
	@Test
	public void detailShowsStepsAndPopup() {
		// Row 0 of the first page opens eaa1, whose texts and video are checked first.
		ExercisesView view = Robolectric.buildActivity(ExercisesView.class, clickRow(chestList(), 0)).setup().visible().get();
		idle();
		assertEquals("胸大肌", text(view.findViewById(R.id.exercise_rootview), R.id.recordview_action_tv1));
		// The video URI names the app's resource by its DrawableIds id.
		assertEquals("android.resource://com.WelveTor.kevin/" + DrawableIds.eaa1, shadowOf(view.videoView).getVideoURIString());
		assertTrue(view.videoView.isPlaying());
		MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
		// A touch pauses playback and completion restarts it; the two touches after that pause and
		// resume, leaving it playing.
		view.videoView.dispatchTouchEvent(touch);
		assertFalse(view.videoView.isPlaying());
		shadowOf(view.videoView).getOnCompletionListener().onCompletion(null);
		assertTrue(view.videoView.isPlaying());
		view.videoView.dispatchTouchEvent(touch);
		view.videoView.dispatchTouchEvent(touch);
		assertTrue(view.videoView.isPlaying());
		assertTrue(((ViewGroup) view.findViewById(R.id.rl_ad)).getChildAt(0) instanceof AdView);

		// At the first item, previous only shows a toast.
		view.findViewById(R.id.former).performClick();
		assertEquals("已经是第一个", ShadowToast.getTextOfLatestToast());
		view.findViewById(R.id.next).performClick();
		view.findViewById(R.id.next).performClick();
		// Two steps on, the item has a fourth tip; the third step reaches eab1, which has none, so
		// the tip is hidden again.
		assertEquals(View.VISIBLE, view.findViewById(R.id.recordview_action_tip4).getVisibility());
		view.findViewById(R.id.next).performClick();
		idle();
		assertEquals("eab1", view.videoCode);
		assertEquals(View.GONE, view.findViewById(R.id.recordview_action_tip4).getVisibility());
		assertEquals("android.resource://com.WelveTor.kevin/" + DrawableIds.eab1, shadowOf(view.videoView).getVideoURIString());
		view.findViewById(R.id.next).performClick();
		view.findViewById(R.id.next).performClick();
		// Two more steps pass the last item and show the end toast.
		assertEquals("已经是最后一个", ShadowToast.getTextOfLatestToast());

		view.findViewById(R.id.pic).performClick();
		ExercisePopup popup = getPopup(view);
		assertTrue(popup.popupWindow.isShowing());
		assertEquals("上胸肌", text(popup.popupWindow.getContentView(), R.id.title));
	}

	private static ExercisePopup getPopup(ExercisesView view) {
		try {
			// pictureController is private, so it is read by reflection.
			java.lang.reflect.Field f = ExercisesView.class.getDeclaredField("pictureController");
			f.setAccessible(true);
			return (ExercisePopup) f.get(view);
		} catch (Exception e) {
			// A reflection failure becomes an AssertionError, so the test fails rather than
			// errors.
			throw new AssertionError(e);
		}
	}

	/** A code with no video field: a toast, the screen closes, nothing is played. */
	@Test
	public void unknownVideoFinishesWithoutPlaying() {
		// "nosuch" has no video, so the screen gives up before setting any video URI.
		Intent i = new Intent().putExtra("tableName", "chest").putExtra("videoCode", "nosuch");
		ExercisesView view = Robolectric.buildActivity(ExercisesView.class, i).setup().get();
		idle();
		assertEquals("抱歉，找不到资源。", ShadowToast.getTextOfLatestToast());
		assertTrue(view.isFinishing());
		assertNull(shadowOf(view.videoView).getVideoURIString());
	}

	/** A negative muscle index shows the error toast and no popup. */
	@Test
	public void popupWithBadIndexStaysClosed() {
		Intent i = new Intent().putExtra("tableName", "chest").putExtra("videoCode", "eaa1");
		ExercisesView view = Robolectric.buildActivity(ExercisesView.class, i).setup().visible().get();
		ExercisePopup popup = getPopup(view);
		// Called directly with -1, which the popup rejects with a toast.
		popup.show(-1);
		assertEquals("读取出错", ShadowToast.getTextOfLatestToast());
		assertFalse(popup.popupWindow.isShowing());
	}

	/** ExercisesEdit saves the edited fields through ExercisesProvider. */
	@Test
	public void editSavesThroughProvider() {
		Intent i = new Intent().putExtra("tableName", "abs").putExtra("videoCode", "faa1");
		// Opens abs exercise faa1 for editing; field et0 holds its name.
		ActivityController<ExercisesEdit> c = Robolectric.buildActivity(ExercisesEdit.class, i).setup();
		ExercisesEdit edit = c.get();
		EditText name = (EditText) edit.findViewById(R.id.et0);
		assertEquals("卷腹", name.getText().toString());
		name.setText("反向卷腹");
		edit.findViewById(R.id.save).performClick();
		assertTrue(edit.isFinishing());
		// The name is read back through ExercisesDao after the save, so the change must have
		// reached storage and not only the field.
		assertEquals("反向卷腹", ExercisesDao.findByCode(edit, "abs", "faa1").getName());
	}
}
