package com.WelveTor.kevin.useless;

import android.view.View;

/**
 * Any click closes the calendar screen by finishing its activity.
 */
final class CalendarCloseListener2 implements View.OnClickListener {

	final LogsCalendar calendar;

	CalendarCloseListener2(LogsCalendar paramMyCalendar) {
		this.calendar = paramMyCalendar;
	}

	@Override
	public final void onClick(View paramView) {
		this.calendar.finish();
	}
}
