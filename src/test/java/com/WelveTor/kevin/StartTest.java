/*
 * Runs the app from its splash screen to the home screen and through the drawer's menu. The
 * splash's progress bar must reach its maximum of 200 before MainActivity is started and the
 * splash finishes, and the test polls in real time for that start. On the home screen the menu key
 * opens and then closes the drawer. The drawer's second and third items start FrameActivity with
 * typeKey 1 and then AppSetting, and a back press shows a toast.
 */
package com.WelveTor.kevin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.WelveTor.kevin.exercise2.ExtraKeys;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashRunsToTheHomeScreenWhoseDrawerOpensItsScreens() throws Exception {
		LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		ProgressBar bar = (ProgressBar) launcher.findViewById(R.id.launcher_progressBar);
		assertEquals(200, bar.getMax());
		Intent next = null;
		// Up to 400 polls of 50 ms, 20 s of real time; each sleeps, runs what was posted to the
		// main looper, then looks for a started activity.
		for (int i = 0; i < 400 && next == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(launcher).getNextStartedActivity();
		}
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(200, bar.getProgress());
		assertTrue(launcher.isFinishing());

		// Reuses the splash's intent so MainActivity starts as it would after the splash.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		for (int id : new int[] {R.id.main_home_iv_play, R.id.main_home_iv_plans,
				R.id.main_home_iv_record, R.id.main_home_iv_news, R.id.main_home_box}) {
			assertNotNull(main.findViewById(id));
		}

		// The menu key toggles the drawer: the first press opens it and the second closes it.
		main.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		settle(main);
		assertTrue(main.drawerLayout.isDrawerOpen(main.drawerList));
		main.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		settle(main);
		assertFalse(main.drawerLayout.isDrawerOpen(main.drawerList));

		ListView drawer = main.drawerList;
		// Three items; positions 1 and 2 are clicked below with a null view.
		assertEquals(3, drawer.getAdapter().getCount());
		drawer.performItemClick(null, 1, 1);
		// getNextStartedActivity removes the intent it returns, so the next call sees only the
		// AppSetting start.
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(FrameActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(1, opened.getIntExtra(ExtraKeys.typeKey, -1));
		drawer.performItemClick(null, 2, 2);
		assertEquals(AppSetting.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
	}

	// Robolectric draws no frames: the drawer's slide is stepped as frames would step it.
	private static void settle(MainActivity main) {
		// 40 steps of 20 ms give 800 ms of looper time.
		for (int i = 0; i < 40; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			main.drawerLayout.computeScroll();
		}
	}
}
