package com.WelveTor.kevin.useless;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Three views serve every position. A position maps to a view by position % 3.
 */
public class CalendarViewPaper$MyPagerAdapter extends PagerAdapter {
   final CalendarViewPaper owner;
   public List<View> pageViews;
   Context context;
   int pageCount;

   public CalendarViewPaper$MyPagerAdapter(CalendarViewPaper calendarViewPaper, Context context, List<View> pageViews) {
      this.owner = calendarViewPaper;
      this.pageViews = pageViews;
      this.context = context;
      this.pageCount = pageViews.size();
   }

   public int getCount() {
      // A huge count makes forward swiping effectively unbounded.
      return Integer.MAX_VALUE;
   }

   public void destroyItem(View arg0, int arg1, Object arg2) {
      // 三个页面循环复用，这里不移除视图
      if(arg1 >= this.pageViews.size()) {
         this.pageViews.size();
      }

   }

   public void finishUpdate(View arg0) {
   }

   public Object instantiateItem(View arg0, int arg1) {
      // Position 101 maps to index 2. addView throws when that view is already attached, so the
      // view is simply returned again.
      try {
         ((ViewPager)arg0).addView(this.pageViews.get(arg1 % this.pageViews.size()), 0);
      } catch (Exception e) {
         // 视图已在ViewPager中时忽略
      }

      return this.pageViews.get(arg1 % this.pageViews.size());
   }

   public boolean isViewFromObject(View arg0, Object arg1) {
      // Identity holds because instantiateItem returns the page view itself.
      return arg0 == arg1;
   }

   public void restoreState(Parcelable arg0, ClassLoader arg1) {
   }

   public Parcelable saveState() {
      return null;
   }

   public void startUpdate(View arg0) {
   }
}
