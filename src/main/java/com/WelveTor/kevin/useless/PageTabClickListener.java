/*
 * Tab click listener that moves the calendar pager to the fixed page index given at construction,
 * one instance per tab.
 */
package com.WelveTor.kevin.useless;

import android.view.View;

final class PageTabClickListener implements android.view.View.OnClickListener {

	final CalendarViewPaper paper;
	private int pageIndex = 0;

	public PageTabClickListener(CalendarViewPaper paper, int index) {
		this.paper = paper;
		this.pageIndex = index;
	}

	@Override
	public final void onClick(View v) {
		paper.pager.setCurrentItem(pageIndex);
	}
}
