/*
 * Robolectric tests for the news and portal screens, which the app fills with replies fetched on
 * its own threads from a NewsServer started once for the class. Because that is real background
 * I/O, waitFor polls a condition while draining the main looper. pull drives MyPullListView's
 * refresh with synthetic touches, and state reads its private field. Articles open in
 * FrameActivity with type 2 and a title read from PortalDao. viewData asks the server for an
 * article's counters, so tests can check what the app reported.
 */
package com.WelveTor.kevin.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.FrameActivity;
import com.WelveTor.kevin.NewsMainActivity;
import com.WelveTor.kevin.R;
import com.WelveTor.kevin.dao.NewsDao;
import com.WelveTor.kevin.dao.PortalDao;
import com.WelveTor.kevin.data.PortalArticleTitle;
import com.WelveTor.kevin.exercise2.AppPaths;
import com.WelveTor.kevin.exercise2.ExtraKeys;
import com.WelveTor.kevin.exercise2.SharedPrefs;
import com.WelveTor.kevin.f.ServerUrls;
import com.WelveTor.kevin.provider.NewsUris;
import com.WelveTor.kevin.view.MyPullListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import cn.drarenex.library.codec.Base64Decoder;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/** The news screens from the home button against the stand-in server (stubs/newsserver). */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
	@BeforeClass
	public static void startServer() throws Exception {
		// Runs before any test of the class, and the app reaches it through ServerUrls, as
		// viewData does.
		NewsServer.start(0);
	}

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Up to 1000 rounds of a 20 ms sleep plus a looper pass, about 20 seconds, so background
		// threads can finish and their posted callbacks run. The final assert turns a timeout into
		// a test failure.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** Pulls the list's first row down 890 px and lets go. */
	static void pull(MyPullListView list) {
		// Every event carries the same time. Y moves 10, 300, 900, and the finger lifts at 900.
		long t = SystemClock.uptimeMillis();
		int[][] steps = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_UP, 900}};
		for (int[] s : steps) {
			// Events go straight to onTouchEvent, so no parent view takes part in the gesture.
			list.onTouchEvent(MotionEvent.obtain(t, t, s[0], 0, s[1], 0));
		}
	}

	static int state(MyPullListView list) {
		// The tests read 2 just after a pull is released and 3 once the refresh has finished.
		return ReflectionHelpers.getField(list, "state");
	}

	static String webData(WebView webView) {
		// Before any load this gives an empty string instead of null, so contains checks can poll
		// from the start.
		return shadowOf(webView).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(webView).getLastLoadDataWithBaseURL().data;
	}

	/** The server's view data of an article, asked directly. */
	static String viewData(int aid) throws Exception {
		// Writing a body turns the request into a POST carrying aid=<id>. The \A delimiter makes
		// Scanner return the whole reply as one token.
		HttpURLConnection c = (HttpURLConnection) new URL(ServerUrls.viewDataUrl).openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(("aid=" + aid).getBytes("UTF-8"));
		}
		try (InputStream in = c.getInputStream()) {
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		}
	}

	/** Opens a screen with the intent HomeFragment's news button builds. */
	static <T extends Activity> T open(Class<T> screen) {
		// setup takes the screen through create, start and resume before it is returned.
		return Robolectric.buildActivity(screen, new Intent().setClass(app(), screen)).setup().get();
	}

	static FrameActivity article(int aid) {
		// Type 2 with the stored title of article aid, as the portal list sends when a row is
		// clicked.
		Intent intent = new Intent().setClass(app(), FrameActivity.class).putExtra(ExtraKeys.typeKey, 2)
				.putExtra(ExtraKeys.articleTitleKey, PortalDao.getArticleTitle(app(), aid));
		return Robolectric.buildActivity(FrameActivity.class, intent).setup().get();
	}

	@Test
	public void pullFetchesTheTermsNewPostsAndMergesThem() throws Exception {
		// With term 1's stored posts removed, its tab starts empty and the first pull fetches both
		// of its posts.
		app().getContentResolver().delete(NewsUris.newsUri, "termid = ?", new String[]{"1"});
		// Marks post 1 read before the page opens.
		NewsDao.markRead(app(), "1", "1");
		NewsViewPage page = open(NewsViewPage.class);
		// fragments index 0 holds term 3, and index 2 holds term 1, the tab behind text3.
		NewsListFragment term3 = (NewsListFragment) page.fragments.get(0);
		waitFor(() -> term3.adapter != null);
		// term 3: post 2 unread above post 1 read
		assertEquals(app().getResources().getColor(R.color.news_unread), ((TextView) term3.adapter.getView(0, null, term3.listView).findViewById(R.id.title)).getCurrentTextColor());
		// The read/unread state shows only as the title colour of each row.
		assertEquals(app().getResources().getColor(R.color.news_isread), ((TextView) term3.adapter.getView(1, null, term3.listView).findViewById(R.id.title)).getCurrentTextColor());

		page.findViewById(R.id.text3).performClick();
		NewsListFragment term1 = (NewsListFragment) page.fragments.get(2);
		waitFor(() -> term1.adapter != null);
		// An empty term shows one placeholder post titled news_no_posts2.
		assertEquals(app().getString(R.string.news_no_posts2), term1.posts.get(0).getPostTitle());

		pull(term1.listView);
		// Released but not done; the wait below ends when the refresh reaches 3.
		assertEquals(2, state(term1.listView));
		waitFor(() -> state(term1.listView) == 3);
		// The toast counts the posts added: two, and they replace the placeholder.
		assertEquals("更新了2条资讯", ShadowToast.getTextOfLatestToast());
		assertEquals(2, term1.adapter.getCount());
		assertEquals("每天喝多少水", term1.posts.get(0).getPostTitle());

		// A second pull finds nothing new, shows news_no_posts and keeps the two rows.
		pull(term1.listView);
		waitFor(() -> state(term1.listView) == 3);
		assertEquals(app().getString(R.string.news_no_posts), ShadowToast.getTextOfLatestToast());
		assertEquals(2, term1.adapter.getCount());
	}

	/**
	 * The host's part before the app starts, as a device gives it: external storage mounted where
	 * AppPaths found it, the manifest's storage permission granted, and a new process's image loader.
	 */
	public static class MountedStorageApp extends BaseApplication {
		@Override
		public void onCreate() {
			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
			ShadowEnvironment.setExternalStorageDirectory(Paths.get(AppPaths.sdcardAppDir).getParent());
			shadowOf(this).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			// The image loader is process-wide, so one left initialised by an earlier test is
			// destroyed first and super.onCreate can set it up again for this application.
			if (ImageLoader.getInstance().isInited())
				ImageLoader.getInstance().destroy();
			super.onCreate();
		}
	}

	@Test
	@Config(application = MountedStorageApp.class)
	public void aPostShowsItsTextThenItsCachedImagesAndIsMarkedRead() throws Exception {
		NewsViewPage page = open(NewsViewPage.class);
		NewsListFragment term3 = (NewsListFragment) page.fragments.get(0);
		waitFor(() -> term3.adapter != null);
		pull(term3.listView);
		// After the pull term 3 holds three posts, and row 1 carries post id 7.
		waitFor(() -> term3.posts.size() == 3);
		term3.listView.performItemClick(null, 1, 0);
		Intent intent = shadowOf(page).getNextStartedActivity();
		assertEquals("7", intent.getStringExtra("postId"));

		NewsWebView post = Robolectric.buildActivity(NewsWebView.class, intent).setup().get();
		// The text arrives first, without any img tags; images appear only after they are cached.
		waitFor(() -> webData(post.webView).contains("<font"));
		String text = webData(post.webView);
		assertTrue(text.contains("标准俯卧撑：\n宽距俯卧撑：\n窄距练三头。"));
		assertFalse(text.contains("<img"));
		assertEquals("俯卧撑的三种做法", post.getSupportActionBar().getTitle());

		waitFor(() -> webData(post.webView).split("src=\"file://").length == 3);
		// Opening the post marks it read in the local store, off the main thread.
		waitFor(() -> "1".equals(NewsDao.findByPostId(app(), "7").getIsRead()));
	}

	@Test
	public void portalTitlesComeNewestFirstAndOpenTheArticle() throws Exception {
		NewsMainActivity activity = open(NewsMainActivity.class);
		assertEquals(5, activity.getSupportActionBar().getNavigationItemCount());
		ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
		// FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>; this finds
		// page 0.
		View first = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0").getView();
		ListView list = (ListView) first.findViewById(R.id.news_content_lv);
		// The list starts with one stored title. After two seconds of looper time the refresh
		// fills it to three, newest first.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		waitFor(() -> list.getAdapter().getCount() == 3);
		assertEquals("为什么要做复合动作", PortalDao.readArticleTitle((android.database.Cursor) list.getAdapter().getItem(0)).title);
		assertEquals("肌肉是怎样长出来的", PortalDao.readArticleTitle((android.database.Cursor) list.getAdapter().getItem(2)).title);

		list.performItemClick(null, 0, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(FrameActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(2, intent.getIntExtra(ExtraKeys.typeKey, 0));
		// Row 0, the newest, is article 4. Opening it leaves the pager on page 0.
		assertEquals(4, ((PortalArticleTitle) intent.getSerializableExtra(ExtraKeys.articleTitleKey)).aid);
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void categoriesAreCachedForThreeDays() throws Exception {
		// Holds when the categories were last fetched; 0 means never.
		String timeKey = "KEY_NEWS_CATEGORYS_UPDATE_TIME";
		open(NewsMainActivity.class);
		waitFor(() -> SharedPrefs.getLongPref(app(), timeKey) > 0);
		long fetched = SharedPrefs.getLongPref(app(), timeKey);

		NewsMainActivity again = open(NewsMainActivity.class);
		// A second open within three days uses the stored categories: four items, and after 300 ms
		// the fetch time is unchanged.
		assertEquals(4, again.getSupportActionBar().getNavigationItemCount());
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(fetched, SharedPrefs.getLongPref(app(), timeKey));

		// 3 × 86,400,000 = 259,200,000 ms is three days, and one more millisecond puts the stored
		// time just past that, so the next open fetches again.
		SharedPrefs.putLongPref(app(), timeKey, System.currentTimeMillis() - 259200001L);
		open(NewsMainActivity.class);
		waitFor(() -> SharedPrefs.getLongPref(app(), timeKey) > fetched);
	}

	@Test
	public void anArticleFromTheServerInNightModeWithItsCounts() throws Exception {
		PreferenceManager.getDefaultSharedPreferences(app()).edit()
				.putBoolean(app().getString(R.string.appsetting_news_nightmode_key), true)
				.putString(app().getString(R.string.appsetting_news_content_textsize_key), "22").commit();
		FrameActivity activity = article(2);
		WebView webView = (WebView) activity.findViewById(R.id.webview);
		waitFor(() -> webData(webView).contains("大肌群每周练两次"));
		// In night mode the generated HTML sets the body text colour and font size 3.0. The text
		// size setting of 22 becomes the WebView's default font size.
		assertTrue(webData(webView).contains("<body  text=#424952><font size=\"3.0\">"));
		assertEquals(22, webView.getSettings().getDefaultFontSize());
		assertEquals(app().getResources().getColor(R.color.news_night_bg), shadowOf(webView).getBackgroundColor());

		TextView fav = (TextView) activity.findViewById(R.id.news_content_tv_fav);
		TextView unlike = (TextView) activity.findViewById(R.id.news_content_tv_unlike);
		// The like and unlike labels show the server's counts for article 2.
		waitFor(() -> fav.getText().toString().equals("赞 7") && unlike.getText().toString().equals("踩 2"));
		// Reading stores isReaded 1 and the server's favour count locally, and the content is
		// cached as well.
		waitFor(() -> PortalDao.getArticleTitle(app(), 2).isReaded == 1 && PortalDao.getArticleTitle(app(), 2).favour == 7);
		assertTrue(PortalDao.hasArticleContent(app(), 2));
		// Afterwards the server reports 6 views for article 2.
		assertTrue(viewData(2).contains("\"viewTime\":6"));
	}

	@Test
	public void anArticleIsLikedOnlyOnce() throws Exception {
		FrameActivity activity = article(1);
		WebView webView = (WebView) activity.findViewById(R.id.webview);
		waitFor(() -> webData(webView).contains("休息和营养"));
		TextView fav = (TextView) activity.findViewById(R.id.news_content_tv_fav);
		waitFor(() -> fav.getText().toString().equals("赞 1"));

		activity.findViewById(R.id.news_content_lyt_fav).performClick();
		// Liking raises the count from 1 to 2 and sets the article's stored status to 1.
		waitFor(() -> fav.getText().toString().equals("赞 2"));
		waitFor(() -> PortalDao.getArticleTitle(app(), 1).status == 1);

		activity.findViewById(R.id.news_content_lyt_unlike).performClick();
		// With status set, unliking is refused with news_status_finish. After a pause the server
		// still shows favorTime 2 and unlikeTime 0, and the label reads 踩 0.
		assertEquals(app().getString(R.string.news_status_finish), ShadowToast.getTextOfLatestToast());
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(viewData(1).contains("\"favorTime\":2,\"unlikeTime\":0"));
		assertEquals("踩 0", ((TextView) activity.findViewById(R.id.news_content_tv_unlike)).getText().toString());
	}

	@Test
	public void anArticleWithoutTitleClosesItsScreen() {
		Intent intent = new Intent().setClass(app(), FrameActivity.class).putExtra(ExtraKeys.typeKey, 2);
		// Only create and start run: with no title extra the screen finishes itself and shows
		// error_loaddata.
		FrameActivity activity = Robolectric.buildActivity(FrameActivity.class, intent).create().start().get();
		assertTrue(activity.isFinishing());
		assertEquals(app().getString(R.string.error_loaddata), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFourthTermTabOpensNoPage() throws Exception {
		// A term count of 4 makes the fourth tab visible, but clicking it leaves the pager on page
		// 0.
		PreferenceManager.getDefaultSharedPreferences(app()).edit().putInt(app().getString(R.string.news_term_count), 4).commit();
		NewsViewPage page = open(NewsViewPage.class);
		View tab4 = page.findViewById(R.id.text4);
		assertEquals(View.VISIBLE, tab4.getVisibility());
		tab4.performClick();
		assertEquals(0, page.viewPager.getCurrentItem());
	}

	@Test
	public void paddedBase64EndingInALineBreakDecodes() {
		// QQ== followed by CRLF decodes to A, so line breaks after the padding are skipped.
		assertEquals("A", new String(Base64Decoder.decode("QQ==\r\n".getBytes())));
	}
}
