/*
 * Lists the article titles of one portal category and opens an article when a row is tapped.
 * Titles are queried from the content provider by category id, newest dateline first, and shown
 * through NewsCursorAdapter; reloadCursor runs this query and is called from onActivityCreated.
 * Swipe-to-refresh asks the server for titles after the newest stored article id, but only when
 * the category's stored update time is at least six hours old. The results arrive through
 * titlesCallback.
 */
package com.WelveTor.kevin.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.WelveTor.kevin.FrameActivity;
import com.WelveTor.kevin.R;
import com.WelveTor.kevin.adapter.NewsCursorAdapter;
import com.WelveTor.kevin.dao.PortalDao;
import com.WelveTor.kevin.data.PortalArticleTitle;
import com.WelveTor.kevin.data.PortalCategory;
import com.WelveTor.kevin.exercise2.ExtraKeys;
import com.WelveTor.kevin.exercise2.SharedPrefs;
import com.WelveTor.kevin.portal.PortalService;
import com.WelveTor.kevin.provider.NewsUris;
import com.WelveTor.kevin.util.SimpleNameCache;

import cn.drarenex.library.http.SimpleCallback;

public class NewsTitleFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
		AdapterView.OnItemClickListener
{
	/**
	 * Stores the category under "category", the key onCreate reads back.
	 */
	public static NewsTitleFragment newInstance(PortalCategory category) {
		NewsTitleFragment fragment = new NewsTitleFragment();
		Bundle args = new Bundle();
		args.putSerializable("category", category);
		fragment.setArguments(args);
		return fragment;
	}

    SimpleNameCache logger = SimpleNameCache.getInstance(NewsTitleFragment.class);

	SwipeRefreshLayout swipeRefresh;
	PortalCategory category;

	private ListView listView;
	private Cursor cursor;
	private NewsCursorAdapter cursorAdapter;

	String tag = "NewsTitleFragment";

	private String categoryName;

	/**
	 * Works only while the fragment is visible and has a category. The previous cursor is closed
	 * before a new query replaces it, and any exception from the query or adapter setup is caught
	 * and ignored.
	 */
	final void reloadCursor() {
		if (isVisible() && category != null) {
			String[] cursorArgs = new String[]{String.valueOf(category.catid)};
			try {
				if (cursor != null && !cursor.isClosed()) {
					SimpleNameCache.release();
					cursor.close();
				}
				cursor = getActivity().getContentResolver().query(NewsUris.articleTitleUri, null,
						"at_catid =? ", cursorArgs, "at_dateline desc  ");
				cursorAdapter = new NewsCursorAdapter(getActivity(), cursor);
				listView.setAdapter(cursorAdapter);
			} catch (Exception ex) {
				String message = "Exception " + ex.getMessage();
				SimpleNameCache.release();
			}
		}
	}

	static void executeTitlesTask(NewsTitleFragment fragment, Context context, PortalArticleTitle[] titles) {
		new TitleInsertTask(fragment, titles, context).execute();
	}

	@Override public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		SimpleNameCache.release();
		reloadCursor();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		PortalCategory category = null;
		if (args != null) {
			Object so = args.getSerializable("category");
			if (so != null) {
				category = (PortalCategory)so;
			}
		}
		this.category = category;
		if (this.category != null) {
			// Without a category the name is the empty string, and reloadCursor and onRefresh then
			// do nothing.
			categoryName = category.catname;
		} else {
			categoryName = "";
		}
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news_title, container, false);

        listView = (ListView) rootView.findViewById(R.id.news_content_lv);
		listView.setOnItemClickListener(this);

		swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
		swipeRefresh.setOnRefreshListener(this);
		swipeRefresh.setColorScheme(R.color.holo_blue_bright, R.color.holo_green_light,
				R.color.holo_orange_light, R.color.holo_red_light);

		SimpleNameCache.release();

        return rootView;
    }

	@Override
	public void onDestroy() {
		SimpleNameCache.release();
		// Closes the cursor the adapter currently holds, which is the one the latest reloadCursor
		// created.
		if (cursorAdapter != null && cursorAdapter.getCursor() != null) {
			cursorAdapter.getCursor().close();
			SimpleNameCache.release();
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PortalArticleTitle nt = null;
		if (cursorAdapter != null) {
			Cursor cursor = cursorAdapter.getCursor();
			if (cursor != null) {
				// The adapter's getItem returns the cursor moved to the tapped row, which
				// PortalDao turns back into a title object.
				Cursor titleCursor = (Cursor) cursorAdapter.getItem(position);
				if (titleCursor != null) {
					nt = PortalDao.readArticleTitle(titleCursor);
					if (nt != null) {
						Intent newsIntent = new Intent();
						// Passes type 2 and the selected title as extras to FrameActivity.
						newsIntent.putExtra(ExtraKeys.typeKey, 2);
						newsIntent.putExtra(ExtraKeys.articleTitleKey, nt);
						newsIntent.setClass(getActivity(), FrameActivity.class);
						startActivity(newsIntent);
					}
				}
			}
		}
	}

	@Override
	public void onPause() {
		 super.onPause();
		SimpleNameCache.release();
	}

	/**
	 * fromAid is the starting article id for the next title request, and pageSize is the number of
	 * titles asked for.
	 */
	private int fromAid = 0;
	private int pageSize = 30;

	@Override public void onRefresh() {
		if (isVisible() && this.category != null) {
			String timeKey = "KEY_NEWS_TITLE_UPDATE_TIME_" + this.category.catid;
			long updateTime = SharedPrefs.getLongPref(getActivity(), timeKey);
			// 21600000 ms is 6 hours. Example: if the last update was 2 hours ago, the server is
			// not asked and RefreshStopRunnable runs after 3000 ms. If it was 7 hours ago, a
			// request goes out with fromAid set to the newest stored id in this category and
			// pageSize 30.
			if (System.currentTimeMillis() - updateTime < 21600000L) {
				SimpleNameCache.release();
				Handler autoStopHandler = new Handler();
				autoStopHandler.postDelayed(new RefreshStopRunnable(this), 3000);
			} else {
				fromAid = PortalDao.getLatestArticleId(getActivity(), this.category.catid);
				String message = "FROM_AID=" + fromAid;
				logger.reset();
				PortalService.fetchArticleTitles(getActivity(), this.category.catid, fromAid, pageSize, titlesCallback);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		SimpleNameCache.release();
		Handler autoStopHandler = new Handler();
		// Each resume posts TitleRefreshRunnable with a 2000 ms delay on a new Handler bound to
		// the calling thread's looper.
		autoStopHandler.postDelayed(new TitleRefreshRunnable(this), 2000L);
	}

	private SimpleCallback<PortalArticleTitle[]> titlesCallback = new TitleLoadCallback(this);
}
