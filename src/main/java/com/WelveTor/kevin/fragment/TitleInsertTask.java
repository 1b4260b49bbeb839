/*
 * Persists a batch of downloaded article titles in the background and then refreshes the list.
 * Each title is inserted through PortalDao, and the save time is stored per category in shared
 * preferences. onPostExecute then asks the fragment to reload its cursor.
 */
package com.WelveTor.kevin.fragment;

import android.content.Context;
import android.os.AsyncTask;

import com.WelveTor.kevin.dao.PortalDao;
import com.WelveTor.kevin.data.PortalArticleTitle;
import com.WelveTor.kevin.exercise2.SharedPrefs;
import com.WelveTor.kevin.util.SimpleNameCache;

final class TitleInsertTask extends AsyncTask {
    final NewsTitleFragment titleFragment;

    private final PortalArticleTitle[] titles;

    private final Context context;

    TitleInsertTask(NewsTitleFragment fragment, PortalArticleTitle[] titles,
            Context context) {
        super();
        titleFragment = fragment;
        this.titles = titles;
        this.context = context;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        if (titles != null && titles.length > 0) {
            for (PortalArticleTitle item : titles) {
                String tag = titleFragment.tag;
                String message = "insertData:" + item.title;
                SimpleNameCache.release();

                PortalDao.insertArticleTitle(context, item);
            }

            // The key is the prefix plus the category id, e.g. catid 5 →
            // KEY_NEWS_TITLE_UPDATE_TIME_5. With no category the titles are still saved, but no
            // time is recorded.
            long saveTime = System.currentTimeMillis();
            if (titleFragment.category != null) {
                SharedPrefs.putLongPref(context, new StringBuilder().
                        append("KEY_NEWS_TITLE_UPDATE_TIME_").
                        append(titleFragment.category.catid).toString(),
                        saveTime);
            }
            return null;
        } else {
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Runs whether or not anything was inserted, so a null or empty batch still reloads the
        // cursor.
        super.onPostExecute(result);

        titleFragment.reloadCursor();
    }
}
