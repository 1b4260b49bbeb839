/*
 * Rebuilds an adapter's dates on a separate thread: first moves its calendar to the Monday grid
 * start, then assigns the new 42-day list.
 */
package com.WelveTor.kevin.useless;

final class RefreshCalendarThread extends Thread {

	final CalendarGridAdapter adapter;

	RefreshCalendarThread(CalendarGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		adapter.resetToGridStart();
		adapter.dates = adapter.buildDays();
	}
}
