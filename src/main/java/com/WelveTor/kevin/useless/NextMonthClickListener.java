/*
 * Moves the LogsCalendar's shared month and year fields forward one month and copies them into its
 * Calendar, pinned to day 1. It then rewrites the year/month label and has the day adapter rebuild
 * and redraw.
 */
package com.WelveTor.kevin.useless;

import android.view.View;

import java.util.Calendar;

final class NextMonthClickListener implements View.OnClickListener {

	final LogsCalendar calendar;

	NextMonthClickListener(LogsCalendar calendar) {
		this.calendar = calendar;
	}

	@Override
	public final void onClick(View v) {
		this.calendar.month = (1 + this.calendar.month);
		// Months are zero-based, so moving forward from month 11 gives 12, which wraps to 0 and
		// raises the year by one.
		if (this.calendar.month == 12) {
			this.calendar.month = 0;
			this.calendar.year = (1 + this.calendar.year);
		}
		// Setting the day to 1 first stops a day such as 31 from rolling into the next month when
		// the target month is shorter.
		this.calendar.calendar.set(Calendar.DATE, 1);
		this.calendar.calendar.set(Calendar.MONTH, this.calendar.month);
		this.calendar.calendar.set(Calendar.YEAR, this.calendar.year);
		// The label shows the month one-based, so month 0 prints as 1月.
		this.calendar.dateInfoText.setText(new StringBuilder(String
				.valueOf(this.calendar.year)).append("年 ").append(1 + this.calendar.month)
				.append("月").toString());
		this.calendar.dayAdapter.refreshCalendar(this.calendar.calendar);
		this.calendar.dayAdapter.notifyDataSetChanged();
	}
}
