package com.WelveTor.kevin.useless;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
final class CalendarItemClickListener2 implements AdapterView.OnItemClickListener {

	final LogsCalendar calendar;

	CalendarItemClickListener2(LogsCalendar paramMyCalendar) {
		this.calendar = paramMyCalendar;
	}

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		// The grid position indexes the adapter's date list directly, so the dates must stay in
		// cell order.
		Date localDate = this.calendar.dayAdapter.dates.get(paramInt);
		Calendar localCalendar = Calendar.getInstance();
		localCalendar.setTime(localDate);
        Intent localIntent = new Intent();
        // Year, month and day are joined by hyphens, with the month counted from 1.
        localIntent.putExtra("date",
                new SimpleDateFormat("yyyy-MM-dd").format(localDate));
        localIntent.putExtra("mode",
                LogsCalendar.compareWithToday(localDate));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        localIntent.putExtra("dayOfWeek",
                localCalendar.get(Calendar.DAY_OF_WEEK));
        localIntent.setClass(this.calendar, LogsViewPaper.class);
        this.calendar.startActivity(localIntent);
            System.out.println("kkkkkkkkkkkkkkkk="
                    + LogsCalendar.compareWithToday(localDate));
    }
}
