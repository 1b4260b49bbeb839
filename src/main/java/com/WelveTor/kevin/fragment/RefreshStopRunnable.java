/*
 * Turns off the swipe-refresh spinner when run, but only while the title fragment is visible and
 * its swipeRefresh view exists.
 */
package com.WelveTor.kevin.fragment;

final class RefreshStopRunnable implements Runnable {
    final NewsTitleFragment titleFragment;

    RefreshStopRunnable(NewsTitleFragment fragment) {
        titleFragment = fragment;
    }

    @Override
    public final void run() {
        if (titleFragment.isVisible() && titleFragment.swipeRefresh != null) {
            titleFragment.swipeRefresh.setRefreshing(false);
        }
    }
}
