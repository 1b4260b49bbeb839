package com.WelveTor.kevin.news;

import com.WelveTor.kevin.view.RefreshListener;

/**
 * Registered on the list in onCreateView; a released pull fetches the term's new posts.
 */
final class ListRefreshListener implements RefreshListener {
    final NewsListFragment fragment;

    ListRefreshListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        new FetchPostsTask(fragment.hostContext, fragment.refreshCallback, fragment.category).execute();
    }

}
