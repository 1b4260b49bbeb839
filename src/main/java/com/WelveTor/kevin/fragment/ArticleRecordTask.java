/*
 * Records on a background thread that the fragment's current article has been read, passing the
 * fragment's host context and the article's aid to PortalDao; the task returns nothing and does no
 * UI work afterward.
 */
package com.WelveTor.kevin.fragment;

import android.os.AsyncTask;

import com.WelveTor.kevin.dao.PortalDao;
import com.WelveTor.kevin.util.SimpleNameCache;

final class ArticleRecordTask extends AsyncTask {
    final NewsContentFragment newsFragment;

    ArticleRecordTask(NewsContentFragment fragment) {
        super();
        newsFragment = fragment;
    }

    @Override
    protected final Object doInBackground(Object[] objects) {
        PortalDao.markArticleRead(newsFragment.hostContext,
                newsFragment.articleTitle.aid);
        String tag = newsFragment.tag;
        SimpleNameCache.release();
        return null;
    }
}
