/*
 * Moves the news ViewPager to the page that matches a chosen action bar tab, as the counterpart of
 * TabPageChangeListener; reselect and unselect events are ignored.
 */
package com.WelveTor.kevin.fragment;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;

/**
 * 选择事件
 */
final class TabSelectListener implements ActionBar.TabListener {
    final NewsMainFragment mainFragment;

    public TabSelectListener(NewsMainFragment fragment) {
        mainFragment = fragment;
    }

    @Override
    public final void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

    }

    @Override
    public final void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {

        // The page changes only when the tab index is below categoryCount and the pager exists.
        if (mainFragment.categoryCount > tab.getPosition()
                && mainFragment.viewPager != null) {

            mainFragment.viewPager.setCurrentItem(tab.getPosition());
        }

    }

    @Override
    public final void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

    }

}
