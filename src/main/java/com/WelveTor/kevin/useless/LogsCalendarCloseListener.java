/*
 * Click handler that calls finish() on the LogsCalendar passed to its constructor whenever its
 * view is clicked.
 */
package com.WelveTor.kevin.useless;

import android.view.View;

final class LogsCalendarCloseListener implements View.OnClickListener {

	final LogsCalendar calendar;

	LogsCalendarCloseListener(LogsCalendar calendar) {
		this.calendar = calendar;
	}

	@Override
	public final void onClick(View v) {
		this.calendar.finish();
	}
}
