/*
 * Supplies a calendar grid of 42 consecutive days, six rows of seven, and draws each day as a
 * cell. Days outside the target month are greyed, logged days are marked and today is marked. The
 * constructor fills the date list and then starts a DateCheckTask on it. The task reports through
 * CalendarDataCallback, which swaps in the loggedDays flags and calls notifyDataSetChanged so that
 * getView redraws with the log markers. Until that result arrives, every flag is false.
 */
package com.WelveTor.kevin.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.drarenex.library.task.ResultListener;
import cn.drarenex.library.util.DateUtils;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.f.RequestCodes;
import com.WelveTor.kevin.task.DateCheckTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class CalendarAdapter extends BaseAdapter
{
    private Context context;
    private List<Date> dates;
    /**
     * One flag per grid position, read by getView; CalendarDataCallback replaces the whole array
     * rather than editing it.
     */
    boolean[] loggedDays = new boolean[42];
    /**
     * Captured once in the constructor, and getView compares every cell against this value.
     */
    Date today;
    private int cellHeight;
    /**
     * Calendar.MONTH value, 0-based, of the target month; getView uses it to grey days from
     * neighbouring months.
     */
    private int displayedMonth;
    private DisplayMetrics metrics;
    
    public CalendarAdapter(Context context, int monthOffset)
    {
        this.context = context;
        this.metrics = this.context.getResources().getDisplayMetrics();
        // A seventh of the screen width, divided as integers before rounding, so 1080 pixels gives
        // 154; getView uses it as every cell's height.
        cellHeight = Math.round((metrics.widthPixels) / 7);
        
        Calendar cal = Calendar.getInstance();
        // Shifts the current date by monthOffset months, so -1 gives the previous month; Calendar
        // keeps the day of the month where that month allows it.
        cal.add(Calendar.MONTH, monthOffset);
        this.displayedMonth = cal.get(Calendar.MONTH);
        
        // The grid starts at the week start of that shifted date, as DateUtils.moveToWeekStart
        // defines it, not at the month's first day.
        DateUtils.moveToWeekStart(cal);
        
        dates = new ArrayList<Date>();
        // 42 days are six full weeks; loggedDays and the length check in CalendarDataCallback rely
        // on this count.
        for (int i = 0; i < 42; ++i)
        {
            dates.add(cal.getTime());
            cal.add(Calendar.DATE, 1);
        }
        
        today = new Date();
        // dataCallback is already set here because field initializers run before the constructor
        // body, whatever their place in the source.
        DateCheckTask dateCheckTask = new DateCheckTask(this.context, dataCallback,RequestCodes.calendarRequestCode);
        dateCheckTask.checkDates(dates);
    }
    
    private ResultListener<boolean[]> dataCallback = new CalendarDataCallback(this);
    
    private Date getDateAt(int position)
    {
        Date date = null;
        if (dates != null && position < dates.size())
        {
            date = dates.get(position);
        }
        return date;
    }

    @Override
    public final int getCount()
    {
        int count = 42;
        if (dates != null)
        {
            count = dates.size();
        }
        return count;
    }

    @Override
    public final Object getItem(int position)
    {
        return getDateAt(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View view = null;
        view = LayoutInflater.from(context).inflate(R.layout.calendar_gridview_item, null);
        TextView dayView = (TextView) view.findViewById(R.id.textView);
        
        view.findViewById(R.id.calendar_item_layout);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, cellHeight));
        
        Date date = getDateAt(position);
        if (date != null)
        {
            dayView.setText("" + date.getDate());
            // Date.getMonth is 0-based like Calendar.MONTH, so the two values compare directly.
            if (displayedMonth != date.getMonth())
            {
                dayView.setTextColor(context.getResources().getColor(R.color.text_black_999));
            }
            // Positions run from 0 to 41 because getCount returns dates.size(), which is 42.
            if (loggedDays[position])
            {
                dayView.setBackgroundResource(R.drawable.icon_calendar_log);
            }
            //标记今天
            if (displayedMonth == date.getMonth() && date.getYear() == today.getYear() && date.getMonth() == today.getMonth() && date.getDate() == today.getDate())
            {
                // This background is set after the logged one, so it replaces the log marker when
                // both apply; today is marked only inside the displayed month.
                dayView.setBackgroundResource(R.drawable.icon_calendar_today);
            }
        }
        return view;
    }
}
