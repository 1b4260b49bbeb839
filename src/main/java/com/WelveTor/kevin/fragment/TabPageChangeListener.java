/*
 * Mirrors page swipes onto the action bar: when the ViewPager selects a page, the tab at the same
 * index is selected. TabSelectListener drives the opposite direction.
 */
package com.WelveTor.kevin.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;

/**
 * 选择事件
 */
final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final NewsMainFragment mainFragment;

    TabPageChangeListener(NewsMainFragment fragment) {
        mainFragment = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int position) {
        
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        
    }

    @Override
    public final void onPageSelected(int position) {
        // A missing action bar, or a position at or beyond categoryCount, leaves the tabs
        // untouched.
        if (mainFragment.actionBar != null && mainFragment.categoryCount > position) {

            ActionBar.Tab currentTap = mainFragment.actionBar.getTabAt(position);
            if (currentTap != null) {
                mainFragment.actionBar.selectTab(currentTap);
            }
        }
    }
}
