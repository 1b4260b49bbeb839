package com.WelveTor.kevin.useless;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class LogsViewPaper$MyPagerAdapter extends PagerAdapter {
    List<View> pages = new ArrayList<View>();
    final LogsViewPaper paper;

    /**
     * Uses the caller's list as the page list; every element must be a View.
     */
    public LogsViewPaper$MyPagerAdapter(LogsViewPaper paper, ArrayList it) {
        super();
        this.paper = paper;
        pages = it;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    /**
     * 将指定位置的view添加进容器，并返回这个view
     */
    @Override
    public Object instantiateItem(View container, int position) {
        //add做了效果，pages加入到pager中
        ((ViewPager) container).addView(pages.get(position));
        // The page view itself is the key object, which isViewFromObject relies on.
        return pages.get(position);
    }

    /**
     * 和上面函数是对应的，从pager中移除指定位置的view。
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(pages.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the view itself.
        return view == object;
    }

    @Override
    public void startUpdate(View container) {
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // No pager state is kept, and restoreState ignores what it is given.
        return null;
    }
}
