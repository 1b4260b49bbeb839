/*
 * Shows one news post in a WebView. onCreate configures the view from preferences and starts
 * LoadPostTask, which renders the text with image tags removed and hands the image URLs to
 * downloadImages. Each finished download calls back into renderContent, which renders the original
 * content again with every image found in the sdcard cache pointed at its local file. post,
 * postId, webView and nightMode are package-private so the task and callback can read them.
 */
package com.WelveTor.kevin.news;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.WelveTor.kevin.BaseActivity;
import com.WelveTor.kevin.R;
import com.WelveTor.kevin.data.Post;
import com.WelveTor.kevin.exercise2.AppPaths;
import com.WelveTor.kevin.f.PreferenceHelper;
import com.WelveTor.kevin.f.ServerUrls;
import com.WelveTor.kevin.util.SimpleNameCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("JavascriptInterface")
public class NewsWebView extends BaseActivity {
    WebView webView;
    String tag = "NewsWebView";
    private int fontSize = 20;
    boolean nightMode = false;

    String postId;
    Post post;

    /**
     * Matching is greedy and the dot does not cross line breaks, so one match runs from the first
     * <img to the last /> on its line.
     */
    public String imgTagRegex = "<img.*/>";
    /**
     * Also greedy: a match runs from the first http to the last jpg, png or gif ending on the same
     * line.
     */
    public String imageUrlRegex = "http.*((.jpg)|(.png)|(.gif))";

    // Returns all case-insensitive matches, or null when there are none or matching fails.
    static List<String> extractMatches(String content, String regex) {
        List<String> matches = null;
        Pattern pattern = null;
        try {
            // Case-insensitive, so <IMG and .JPG match as well.
            pattern = Pattern.compile(regex,Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(content);
            while (matcher.find()) {
                if (matches == null) {
                    matches = new ArrayList<String>();
                }
                matches.add(matcher.group());
            }
        } catch(Throwable e) {
            e.printStackTrace();
            matches = null;
        }
        return matches;
    }

    final void downloadImages(List<String> imageUrls) {
        // Each URL gets its own callback holding the whole list, so a post with n images is
        // re-rendered up to n times as downloads complete.
        for(String url : imageUrls) {
            String msg = tag + "load img:" + url;
            SimpleNameCache.i();
            DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
            optionsBuilder.cacheInMemory(true);
            optionsBuilder.cacheOnDisk(true);
            DisplayImageOptions displayImageOptions = optionsBuilder.build();

            ImageLoader.getInstance().loadImage(url, displayImageOptions,
                    new ImageLoadCallback(NewsWebView.this, imageUrls));
        }
    }

    // Shows the post again, pointing images already cached on the sdcard at their local files.
    public final void renderContent(List<String> imageUrls) {
        // Relies on post being set by LoadPostTask; this only runs from download callbacks that
        // LoadPostTask starts after finding a non-null post.
        if(post.getPostContent() != null) {
            // Unlike the first render, the image tags are kept here, so images reappear; uncached
            // ones keep their server URL.
            String postContent = post.getPostContent().replace("http://localhost", ServerUrls.postsHost);

            if(imageUrls != null && imageUrls.size() > 0) {
                for(String url : imageUrls) {
                    // The cache file is named by the URL's hashCode, so a URL hashing to 12345 is
                    // looked for at sdcardAppDir + "img/12345".
                    String imgUrl = AppPaths.sdcardAppDir + "img/" + url.hashCode();
                    File imgFile = new File(imgUrl);
                    if(imgFile.exists()) {
                        String msg = tag + "缓存存在" + url.hashCode();
                        SimpleNameCache.logDebug();
                        postContent = postContent.replace(url, "file://" + imgUrl);
                    } else {
                        String msg = tag + "缓存不存在" + url;
                        SimpleNameCache.logDebug();
                    }
                }
            } else {
                SimpleNameCache.logDebug();
            }


            String msg = tag + "reload content:" + postContent;
            SimpleNameCache.logDebug();

            String head="<head><style type=\"text/css\">body {max-width: 100%}\nimg {max-width: 100%; height: auto;}\npre {white-space: pre-wrap;}</style></head>";
            String content= head + "<body link=\"#97ACE5\" text=\"#2B2B2B\"><font size=\"+";
            if(nightMode) {
                content = head + "<body link=\"#97ACE5\" text=\"#424952\"><font size=\"+";
            }
            // Same markup as LoadPostTask's first render, giving font size="+1.0".
            content += 1.0f;
            content += "\">";
            content += postContent;
            content += "</font></body>";
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nightMode = PreferenceHelper.isNightMode();
        if(nightMode) {
            // The theme is applied before setContentView so the inflated views use it.
            this.setTheme(R.style.Theme_AppCompat_Light_DarkActionBar);
        }
        setContentView(R.layout.news_webview);
        // The post id comes from the intent extra that PostClickListener puts.
        postId = getIntent().getExtras().getString("postId");
        webView = (WebView)findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        if(nightMode) {
            webView.setBackgroundColor(getResources().getColor(R.color.news_night_bg));
        }
        // Cached resources are used when present, even if stale, and the network only otherwise.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        String msg = tag + "db:" + webView.getSettings().getDatabasePath();
        SimpleNameCache.logDebug();
        msg = tag + "ca:" + webView.getSettings().getCacheMode();
        SimpleNameCache.logDebug();
        fontSize = PreferenceHelper.getTextSize();
        webView.getSettings().setDefaultFontSize(fontSize);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Started last, after webView exists, because the task's completion writes into it.
        new LoadPostTask(this).execute();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
