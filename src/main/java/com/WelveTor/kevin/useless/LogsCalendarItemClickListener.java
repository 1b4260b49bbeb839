/*
 * Opens the day log screen for a tapped calendar cell. The tap position picks a Date from the
 * calendar's day adapter. The intent carries that date as a yyyy-MM-dd string, the mode from
 * LogsCalendar.compareWithToday, and the day of week.
 */
package com.WelveTor.kevin.useless;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
final class LogsCalendarItemClickListener implements AdapterView.OnItemClickListener {

	final LogsCalendar calendar;

	LogsCalendarItemClickListener(LogsCalendar calendar) {
		this.calendar = calendar;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// The position is used directly as an index, so the adapter's dates list must stay in the
		// same order as the grid cells.
		Date date = this.calendar.dayAdapter.dates.get(position);
		Calendar dayCalendar = Calendar.getInstance();
		dayCalendar.setTime(date);
        Intent intent = new Intent();
        intent.putExtra("date",
                new SimpleDateFormat("yyyy-MM-dd").format(date));
        intent.putExtra("mode",
                LogsCalendar.compareWithToday(date));
        // This is a Calendar constant, where 1 is Sunday through 7 is Saturday, in the device's
        // default time zone.
        intent.putExtra("dayOfWeek",
                dayCalendar.get(Calendar.DAY_OF_WEEK));
        // The calendar activity is both the Context for the explicit intent and the activity that
        // starts it.
        intent.setClass(this.calendar, LogsViewPaper.class);
        this.calendar.startActivity(intent);
            System.out.println("kkkkkkkkkkkkkkkk="
                    + LogsCalendar.compareWithToday(date));
    }
}
