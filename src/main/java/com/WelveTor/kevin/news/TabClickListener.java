/*
 * Switches the pager to a fixed tab index and slides the pager in from the side the tab lies on.
 */
package com.WelveTor.kevin.news;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.WelveTor.kevin.BaseApplication;

public final class TabClickListener implements View.OnClickListener {
    final NewsViewPage page;
    private int tabIndex = 0;

    public  TabClickListener(NewsViewPage page, int tabIndex){
        super();
        this.page = page;
        this.tabIndex = tabIndex;
    }

    @Override
    public final void onClick(View view) {
        int screenWidth = BaseApplication.screenWidth;
        // Default for tapping the current tab: a shift of 2 pixels to the left instead of a full
        // slide.
        Animation animation = new TranslateAnimation(0, -2, 0, 0);
        int preIndex = page.viewPager.getCurrentItem();
        if(preIndex < tabIndex){
            // A target to the right starts the pager one screen width to the right and slides it
            // to 0, for example from 1080 to 0.
            animation = new TranslateAnimation(screenWidth, 0, 0, 0);
        } else if(preIndex > tabIndex) {
            animation = new TranslateAnimation(-screenWidth, 0, 0, 0);
        }
        animation.setFillAfter(true);
        animation.setDuration(300);
        page.viewPager.setCurrentItem(tabIndex);

        if(screenWidth > 0) {
            page.viewPager.startAnimation(animation);
        }
    }
}
