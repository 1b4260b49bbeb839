/*
 * Click listener that finishes the CalendarViewPaper activity it was built with, closing the
 * calendar screen.
 */
package com.WelveTor.kevin.useless;

import android.view.View;

final class CalendarCloseListener implements android.view.View.OnClickListener {

	final CalendarViewPaper paper;

	CalendarCloseListener(CalendarViewPaper paper) {
		this.paper = paper;
	}

	@Override
	public final void onClick(View v) {
		paper.finish();
	}
}
