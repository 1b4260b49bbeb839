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
    public final void onPageScrollStateChanged(int i) {

    }

    @Override
    public final void onPageScrolled(int i, float v, int i2) {

    }

    /**
     * Slides the cursor from the old tab to the new one, e.g. tabWidth 360 from tab 0 to tab 2
     * goes 0 to 720 px.
     */
    @Override
    public final void onPageSelected(int i) {
        int startX = page.tabWidth;
        Animation animation = new TranslateAnimation(page.currentPosition * startX, i * startX, 0, 0);
        page.currentPosition = i;
        // Keeps the cursor at the end position after the animation.
        animation.setFillAfter(true);
        animation.setDuration(300);
        page.cursor.startAnimation(animation);
    }
}
