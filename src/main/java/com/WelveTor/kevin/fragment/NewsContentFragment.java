/*
 * Shows one portal article in a WebView, with its view, like and dislike counters and the like and
 * dislike buttons. The article title object comes in through the fragment arguments. onResume
 * loads the body either from the local store through ArticleLoadTask or from the server through
 * contentCallback. showArticleHtml renders the body and starts the requests that report the view,
 * mark the article read and fetch view data. Counter and icon updates go through showViewData, and
 * the handler, banner listener and callbacks are field-initialized with this fragment, so they
 * exist before any lifecycle method uses them.
 */
package com.WelveTor.kevin.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.WelveTor.kevin.ExercisesLayoutHelper;
import com.WelveTor.kevin.R;
import com.WelveTor.kevin.VisibilityListener;
import com.WelveTor.kevin.dao.PortalDao;
import com.WelveTor.kevin.data.PortalArticleContent;
import com.WelveTor.kevin.data.PortalArticleTitle;
import com.WelveTor.kevin.data.PortalArticleViewData;
import com.WelveTor.kevin.dialog.LoadingDialog;
import com.WelveTor.kevin.portal.PortalService;
import com.WelveTor.kevin.f.PreferenceHelper;
import com.WelveTor.kevin.util.SimpleNameCache;
import com.WelveTor.kevin.util.ToastUtils;

import cn.drarenex.library.http.SimpleCallback;

@SuppressLint("JavascriptInterface")
public class NewsContentFragment extends Fragment implements View.OnClickListener {
	/**
	 * Stores the title as a Serializable under "mTitle", the key onCreate reads back; a null title
	 * is accepted here and rejected later in onCreate.
	 */
	public static NewsContentFragment newInstance(PortalArticleTitle title) {
		NewsContentFragment fragment = new NewsContentFragment();
		Bundle args = new Bundle();
		args.putSerializable("mTitle", title);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Default only; onCreateView replaces it with the stored text-size preference before applying
	 * it to the WebView.
	 */
	private int fontSize = 20;
	WebView webView;
	boolean isTouching;
	boolean adLoaded;
	long lastTouchUpTime;

	boolean isNightMode;
    SimpleNameCache logger = SimpleNameCache.getInstance(NewsContentFragment.class);

	PortalArticleContent articleContent;

	/**
	 * Sends the vote to the server, and the result comes back through statusCallback; nothing is
	 * sent while the title is null.
	 */
	private void submitLikeStatus(int aid, int status) {
		if (articleTitle != null) {
			logger.reset();
			PortalService.updateArticleStatus(getActivity(), aid, status, statusCallback);
		}
	}

	/**
	 * Views are written only while isVisible() is true, so a reply that arrives after the fragment
	 * is hidden changes nothing. Status 1 turns the like icon green, 2 turns the dislike icon red,
	 * and any other value leaves both icons as they are.
	 */
	final void showViewData(int viewTime, int favour, int unlike, int status) {
		String message = "showViewData2Ui viewTime: " + viewTime;
		logger.reset();
		if (isVisible()) {
			String ss = getResources().getString(R.string.news_view_time, viewTime);
			viewTimeText.setText(ss);

			ss = getResources().getString(R.string.news_fav_time, favour);
			this.favCountText.setText(ss);

			ss = getResources().getString(R.string.news_unlike_time, unlike);
			unlikeCountText.setText(ss);

			if (status == 1) {
				favIcon.setImageResource(R.drawable.ic_like_green);
			} else if (status == 2) {
				unlikeIcon.setImageResource(R.drawable.ic_unlike_red);
			}
		} else {
			logger.reset();
		}
	}

	static void executeStatusTask(NewsContentFragment fragment, int aid, int status) {
		new StatusUpdateTask(fragment, aid, status).execute();
	}

	static void executeContentTask(NewsContentFragment fragment, PortalArticleContent content) {
		new ArticleContentTask(fragment).execute(new PortalArticleContent[]{content});
	}

	static void executeViewDataTask(NewsContentFragment fragment, PortalArticleViewData data) {
		new ArticleSaveTask(fragment, data).execute();
	}

	// Renders the article body, then shows the counters, reports the view,
	// marks the article as read and requests its view data.
	static void showArticleHtml(NewsContentFragment fragment, String html) {
		// Picks the text colour by night mode; the two values match textColorDark and
		// textColorLight. The CSS in the wrapper caps body and image width at 100% and wraps
		// preformatted text, so wide content fits the screen.
		String bodyTag = fragment.isNightMode ? "<body  text=#424952>" : "<body  text=#444444>";
		fragment.webView.loadDataWithBaseURL(null,
				"<head><style type=\"text/css\">body {max-width: 100%; line-height:150%;}img {max-width: 100%; height: auto;}pre {white-space: pre-wrap;}</style></head>"
						+ bodyTag + "<font size=\"3.0\">" + html + "</font></body>", "text/html", "utf-8", null);
		if (fragment.articleTitle != null) {
			fragment.showViewData(fragment.articleTitle.viewTime, fragment.articleTitle.favour,
					fragment.articleTitle.unlike, fragment.articleTitle.status);
		}
		if (fragment.articleTitle != null) {
			int aid = fragment.articleTitle.aid;
			if (fragment.articleTitle != null) {
				fragment.logger.reset();
				PortalService.reportArticleView(fragment.getActivity(), aid);
			}
			// Only an unread title (isReaded 0) starts ArticleRecordTask; titles already marked
			// read skip it.
			if (fragment.articleTitle.isReaded == 0) {
				fragment.logger.reset();
				new ArticleRecordTask(fragment).execute();
			} else {
				fragment.logger.reset();
			}
		}
		if (fragment.articleTitle != null) {
			fragment.logger.reset();
			// The counters shown above come from the title as it was listed; this request fetches
			// fresh numbers, which arrive through viewDataCallback.
			PortalService.fetchArticleViewData(fragment.getActivity(), fragment.articleTitle.aid, fragment.viewDataCallback);
		} else {
			fragment.logger.reset();
		}
	}

	Context hostContext;
	PortalArticleTitle articleTitle;

	@Override
	public void onClick(View view) {
		// A vote is allowed once: status 0 means no vote yet, and any other status only shows the
		// already-done message. Like sends status 1 and dislike sends 2, matching the icon choice
		// in showViewData.
		if (view == favButton || view == unlikeButton) {
			if (articleTitle != null) {
				if (articleTitle.status != 0) {
					Context context = getActivity();
					if (context != null) {
						String ss = context.getResources().getString(R.string.news_status_finish);
						Toast.makeText(context, ss, Toast.LENGTH_SHORT).show();
					}
				} else if (view == favButton) {
					submitLikeStatus(articleTitle.aid, 1);
				} else if (view == unlikeButton) {
					submitLikeStatus(articleTitle.aid, 2);
				}
			}
		}
	}

	FrameLayout bottomContainer;
	LinearLayout bottomButtons;
	RelativeLayout adContainer;

	String tag = "NewsContentFragment";

	private final String textColorLight = "#444444";
	private final String textColorDark = "#424952";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		PortalArticleTitle nt = null;
		if (args != null) {
			Object so = args.getSerializable("mTitle");
			if (so != null) {
				nt = (PortalArticleTitle) so;
			}
		}
		// Stays null when the arguments or the "mTitle" entry are missing; then an error toast is
		// shown and the host activity is finished.
		articleTitle = nt;
		hostContext = getActivity();

		if (articleTitle == null) {
			ToastUtils.showToast(R.string.error_loaddata);
			Activity activity = getActivity();
			if (activity != null)
				activity.finish();
		}
	}

    private ImageView favIcon;
    private ImageView unlikeIcon;
    private TextView favCountText;
    private TextView viewTimeText;
    private TextView unlikeCountText;
	private LinearLayout favButton;
	private LinearLayout unlikeButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news_content, container, false);
		isNightMode = PreferenceHelper.isNightMode();
		if (isNightMode) {
			// Night mode is read once per view creation, so a preference change applies only to
			// views created afterwards.
			this.getActivity().setTheme(R.style.Theme_AppCompat_Light_DarkActionBar);
		}

		webView = (android.webkit.WebView) rootView.findViewById(R.id.webview);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBlockNetworkImage(false);
		if (isNightMode) {
			webView.setBackgroundColor(getResources().getColor(R.color.news_night_bg));
		}

		// Cached pages are used whenever present, even if stale, and the network only on a cache
		// miss.
		webView.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK);
		// 1024 * 1024 * 16 = 16,777,216 bytes, a 16 MiB application cache limit.
		int size = 1024 * 1024 * 16;
		webView.getSettings().setAppCacheMaxSize(size);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setAppCacheEnabled(true);
		// The cache path is set only when the activity exists and external cache storage is
		// available; otherwise the WebView keeps its default path.
		if (getActivity() != null) {
			if (getActivity().getExternalCacheDir() != null) {
				String appCacheDir = getActivity().getExternalCacheDir().getPath();
				webView.getSettings().setAppCachePath(appCacheDir);
				String message = "appCaceDir:" + appCacheDir;
				SimpleNameCache.release();
			}
		}

		this.fontSize = PreferenceHelper.getTextSize();
		webView.getSettings().setDefaultFontSize(fontSize);
		// Pinch zoom is allowed, but the on-screen zoom buttons stay hidden.
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(false);

		webView.setOnTouchListener(new NewsTouchListener(this));

		bottomContainer = (FrameLayout)rootView.findViewById(R.id.news_content_bottom_lyt);
		adContainer = (RelativeLayout)rootView.findViewById(R.id.rl_ad);
		bottomButtons = (LinearLayout)rootView.findViewById(R.id.news_content_bottom_btns_lyt);

		// Posts message 0 to delayHandler 3600 ms after the view is built.
		delayHandler.sendEmptyMessageDelayed(0, 3600);

		viewTimeText = (TextView)rootView.findViewById(R.id.news_content_tv_viewtime);
		favButton = (LinearLayout)rootView.findViewById(R.id.news_content_lyt_fav);
		favButton.setOnClickListener(this);
		favIcon = (ImageView)rootView.findViewById(R.id.news_content_iv_fav);
		favCountText = (TextView)rootView.findViewById(R.id.news_content_tv_fav);
		unlikeButton = (LinearLayout)rootView.findViewById(R.id.news_content_lyt_unlike);
		unlikeButton.setOnClickListener(this);
		unlikeIcon = (ImageView)rootView.findViewById(R.id.news_content_iv_unlike);
		unlikeCountText = (TextView)rootView.findViewById(R.id.news_content_tv_unlike);

		// The action-bar title is set only for an ActionBarActivity host and a non-empty title;
		// the banner is requested only when a title exists.
		if (articleTitle != null) {
			if (getActivity() != null && getActivity() instanceof ActionBarActivity) {
				if (!TextUtils.isEmpty(articleTitle.title)) {
					ActionBarActivity barActivity = (ActionBarActivity)getActivity();
					barActivity.getSupportActionBar().setTitle(articleTitle.title);
				}
			}
			LinearLayout rootLayout = (LinearLayout) rootView.findViewById(R.id.news_rootview);
			ExercisesLayoutHelper.showBanner(getActivity(), rootLayout, bannerCallback);
		}

        return rootView;
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	Handler delayHandler = new NewsContentHandler(this);

	VisibilityListener bannerCallback = new NewsBannerListener(this);

	@Override
	public void onPause() {
		 super.onPause();
		// Dismisses the loading dialog only when the fragment is visible and still attached to an
		// activity.
		if (isVisible()) {
			Activity activity = getActivity();
			if (activity != null) {
				LoadingDialog.dismissLoading();
			}
		}
	}

	private final String attachmentDir = "data/attachment/";
	private final int maxImageWidth = 1800;

	@Override
	public void onResume() {
		super.onResume();
		SimpleNameCache.init();
		// Shows the loading dialog on every resume, then picks the body source: the local store
		// when PortalDao already holds content for this aid, otherwise a server fetch answered
		// through contentCallback.
		LoadingDialog.showLoading(hostContext);
		if (PortalDao.hasArticleContent(getActivity(), articleTitle.aid)) {
			SimpleNameCache.init();
			ArticleLoadTask s = new ArticleLoadTask(this);
			s.execute();
		} else {
			SimpleNameCache.init();
			PortalService.fetchArticleContent(getActivity(), articleTitle.aid, contentCallback);
		}
	}

	/**
	 * The callbacks are created with the fragment itself, so each of them can reach its views and
	 * fields when a reply arrives.
	 */
	SimpleCallback<PortalArticleContent> contentCallback = new PortalContentCallback(this);
	SimpleCallback<PortalArticleViewData> viewDataCallback = new ViewDataCallback(this);
	SimpleCallback<Integer> statusCallback = new StatusCallback(this);
}
