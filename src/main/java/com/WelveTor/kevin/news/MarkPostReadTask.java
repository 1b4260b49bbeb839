/*
 * Writes the read flag for the page's post to the local news store on a worker thread;
 * LoadPostTask starts it once the post is handled, and nothing runs afterwards.
 */
package com.WelveTor.kevin.news;

import android.os.AsyncTask;

import com.WelveTor.kevin.dao.NewsDao;
import com.WelveTor.kevin.exercise2.ExerciseData;

class MarkPostReadTask  extends AsyncTask<Void, Void, Void> {
    final NewsWebView page;
    MarkPostReadTask(NewsWebView page) {
        super();
        this.page = page;
    }

    @Override
    protected Void doInBackground(Void... values) {
        NewsDao.markRead(page, page.postId, ExerciseData.oneText);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {

    }
}
