/*
 * Starts a title refresh when run, calling the fragment's onRefresh only while the fragment is
 * visible and has a category; otherwise it does nothing.
 */
package com.WelveTor.kevin.fragment;

import com.WelveTor.kevin.util.SimpleNameCache;

final class TitleRefreshRunnable implements Runnable {
    final NewsTitleFragment titleFragment;

    TitleRefreshRunnable(NewsTitleFragment fragment) {
        titleFragment = fragment;
    }

    @Override
    public final void run() {
        if (titleFragment.isVisible() && titleFragment.category != null) {
            String tag = titleFragment.tag;
            String message = "onRefresh:" + titleFragment.category.catname;
            SimpleNameCache.release();
            titleFragment.onRefresh();
        }
    }
}
