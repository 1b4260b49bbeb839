package com.WelveTor.kevin.news;

import com.WelveTor.kevin.view.RefreshListener;

/**
 * Registered on the list in onCreateView; holds its fragment.
 */
final class ListRefreshListener implements RefreshListener {
    final NewsListFragment fragment;

    ListRefreshListener(NewsListFragment fragment1) {
        fragment = fragment1;
    }

}
