/*
 * Loads one post from the local news store in the background. On the UI thread it then sets the
 * title, shows the text with its images removed, and starts image downloads that later re-render
 * the page. A loading dialog is shown before the query; once the result is handled, the dialog is
 * hidden and MarkPostReadTask is started. A post that cannot be found closes the page with a
 * toast.
 */
package com.WelveTor.kevin.news;

import android.os.AsyncTask;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.dao.NewsDao;
import com.WelveTor.kevin.dialog.LoadingDialog;
import com.WelveTor.kevin.f.ServerUrls;
import com.WelveTor.kevin.util.SimpleNameCache;
import com.WelveTor.kevin.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class LoadPostTask  extends AsyncTask<Void, Void, Void> {
    final NewsWebView page;

    LoadPostTask(NewsWebView page) {
        super();
        this.page = page;
    }

    @Override
    protected Void doInBackground(Void... values) {
        // Runs off the UI thread; the result is handed over through page.post, which onPostExecute
        // reads.
        page.post = NewsDao.findByPostId(page, page.postId);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if(page.post != null) {
            if(page.post.getPostTitle() != null) {
                page.getSupportActionBar().setTitle(page.post.getPostTitle());
            }
            if(page.post.getPostContent() != null) {
                // Links stored with the localhost host are rewritten to the posts server, so the
                // image URLs collected below point there.
                String postContent = page.post.getPostContent().replace("http://localhost", ServerUrls.postsHost);

                // Strip the image tags from the text and collect their image URLs for download
                List<String> imgTags = page.extractMatches(postContent, page.imgTagRegex);
                if(imgTags != null) {
                    for(String imgTag : imgTags) {
                        postContent = postContent.replace(imgTag, "");
                    }
                }

                List<String> imageUrls = new ArrayList<String>();
                if(imgTags != null && imgTags.size() > 0) {
                    for (String imgTag : imgTags) {
                        List<String> urls = page.extractMatches(imgTag, page.imageUrlRegex);
                        if(urls != null) {
                            imageUrls.addAll(urls);
                        }
                    }
                }

                for(String url : imageUrls) {
                    String msg = page.tag + "url:" + url;
                    SimpleNameCache.logDebug();
                }


                String head="<head><style type=\"text/css\">body {max-width: 100%}\nimg {max-width: 100%; height: auto;}\npre {white-space: pre-wrap;}</style></head>";
                String content= head + "<body link=\"#97ACE5\" text=\"#2B2B2B\"><font size=\"+";
                if(page.nightMode) {
                    content = head + "<body link=\"#97ACE5\" text=\"#424952\"><font size=\"+";
                }
                // Appending the float adds the text "1.0", so the tag reads font size="+1.0".
                content += 1.0f;
                content += "\">";
                content += postContent;
                content += "</font></body>";
                page.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                // The first render has no images; each finished download calls renderContent,
                // which rebuilds the page with the cached files.
                page.downloadImages(imageUrls);
            }
        } else {
            ToastUtils.showToast(page.getResources().getString(R.string.news_readdata_error));
            page.finish();
        }

        // Reached on both branches, so the dialog closes and the read mark is written even when
        // the post was missing.
        LoadingDialog.dismissLoading();
        new MarkPostReadTask(page).execute();
    }

    @Override
    protected void onPreExecute() {
        LoadingDialog.showLoading(page);
    }
}
