package com.WelveTor.kevin.useless;

import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.WelveTor.kevin.R;

import java.util.Calendar;

/**
 * When scrolling settles, rebinds the pages either side of the selected one to the neighbouring
 * months and reloads logs for the centre page.
 */
public class CalendarViewPaper$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
   final CalendarViewPaper owner;

   public CalendarViewPaper$MyOnPageChangeListener(CalendarViewPaper owner) {
      this.owner = owner;
   }

   @Override
   public void onPageScrolled(int arg0, float arg1, int arg2) {
   }

   @Override
   public void onPageSelected(int arg0) {
      // Stored for the month-stride arithmetic in onPageScrollStateChanged.
      this.owner.currentPage = arg0;
      System.out.println("\u505c\u6b62....");
      Message message1 = new Message();
      message1.what = 0;
      this.owner.refreshHandler.sendMessage(message1);
   }

   @Override
   public void onPageScrollStateChanged(int arg0) {
      System.out.println("\u6ed1\u52a8....   " + arg0);
      // 0 is ViewPager.SCROLL_STATE_IDLE. Rebinding waits until the swipe has finished.
      if(arg0 == 0) {
         int current2 = (this.owner.currentPage + 1) % 3;
         // Adding 2 instead of subtracting 1 keeps the modulo non-negative. Example: currentPage
         // 100 gives current2 2, left 1, right 0.
         int left = (current2 + 2) % 3;
         View left1 = this.owner.pager.getChildAt(left);
         // getChildAt returns null when fewer children are attached, and that page is then left as
         // it was.
         if(left1 == null) {
            System.out.println("null");
         } else {
            // One month before the selected page. Example: page 101 shows next month, so stride 0
            // rebinds the left page to this month.
            int monthStride = this.owner.currentPage - this.owner.centerPage - 1;
            System.out.println("m1=" + monthStride);
            Calendar centerView = CalendarViewPaper.getMonthCalendar(monthStride);
            // Fields 1 and 2 are Calendar.YEAR and Calendar.MONTH.
            int y = centerView.get(1);
            int m = centerView.get(2);
            this.owner.dateInfoView = (TextView)left1.findViewById(R.id.date_info);
            this.owner.dateInfoView.setText(y + "\u5e74" + (m + 1) + "\u6708");
            // Replaced with a new zeroed array before each page is refreshed.
            CalendarViewPaper.dayValues = new int[42];
            this.owner.gridView = (GridView)left1.findViewById(R.id.gridview);
            this.owner.gridAdapter = (CalendarGridAdapter)this.owner.gridView.getAdapter();
            this.owner.gridAdapter.refreshCalendar(centerView);
            this.owner.gridAdapter.notifyDataSetChanged();
            this.owner.gridView.setOnItemClickListener(new CalendarItemClickListener(this.owner));
         }

         View centerView1 = this.owner.pager.getChildAt(current2);
         if(centerView1 == null) {
            System.out.println("null");
         } else {
            CalendarViewPaper.dayValues = new int[42];
            System.out.println("\u91cd\u7f6e\u6570\u7ec4\uff01");
            this.owner.gridView = (GridView)centerView1.findViewById(R.id.gridview);
            this.owner.currentGridAdapter = (CalendarGridAdapter)this.owner.gridView.getAdapter();
            // The loading thread starts after currentGridAdapter points at the centre page's
            // adapter.
            this.owner.startLoading();
         }

         int reight = (current2 + 1) % 3;
         View right1 = this.owner.pager.getChildAt(reight);
         if(right1 == null) {
            System.out.println("null");
         } else {
            int monthStride = this.owner.currentPage - this.owner.centerPage + 1;
            System.out.println("m2=" + monthStride);
            Calendar calendar = CalendarViewPaper.getMonthCalendar(monthStride);
            int year = calendar.get(1);
            int month = calendar.get(2);
            this.owner.dateInfoView = (TextView)right1.findViewById(R.id.date_info);
            this.owner.dateInfoView.setText(year + "\u5e74" + (month + 1) + "\u6708");
            CalendarViewPaper.dayValues = new int[42];
            this.owner.gridView = (GridView)right1.findViewById(R.id.gridview);
            this.owner.gridAdapter = (CalendarGridAdapter)this.owner.gridView.getAdapter();
            this.owner.gridAdapter.refreshCalendar(calendar);
            this.owner.gridAdapter.notifyDataSetChanged();
            this.owner.gridView.setOnItemClickListener(new CalendarItemClickListener(this.owner));
         }
      }

   }
}
