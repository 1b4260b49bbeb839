/*
 * Moves the tab cursor when the pager settles on a page, whether chosen by swipe or by tab click;
 * the scroll callbacks do nothing.
 */
package com.WelveTor.kevin.news;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final NewsViewPage page;

    TabPageChangeListener(NewsViewPage page) {
        super();
        this.page = page;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        int tabWidth = page.tabWidth;
        // Slides from the old tab's x to the new one: with tabWidth 360, going from page 0 to page
        // 2 moves the cursor from 0 to 720 pixels.
        Animation animation = new TranslateAnimation(page.currentPosition * tabWidth, position * tabWidth, 0, 0);
        page.currentPosition = position;
        animation.setFillAfter(true);
        animation.setDuration(300);
        page.cursor.startAnimation(animation);
    }
}
