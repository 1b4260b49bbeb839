/*
 * Result listener that ignores the result, ends the pull indicator and reloads the fragment's
 * posts from the local store through LoadPostsTask.
 */
package com.WelveTor.kevin.news;

import cn.drarenex.library.task.Result;
import cn.drarenex.library.task.ResultListener;

import com.WelveTor.kevin.data.Post;

import java.util.List;

final class ReloadCallback implements ResultListener<List<Post>> {
    final NewsListFragment fragment;

    ReloadCallback(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Result<List<Post>> result) {
        fragment.listView.refreshComplete();
        new LoadPostsTask(fragment).execute();
    }
}
