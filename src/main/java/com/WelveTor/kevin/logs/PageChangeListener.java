/*
 * Keeps the calendar's dates and month title in step with the selected pager page.
 */
package com.WelveTor.kevin.logs;

import android.support.v4.view.ViewPager;

import java.util.Calendar;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
	
	final CalendarActivity activity;
	
	PageChangeListener( CalendarActivity activity ){
		this.activity = activity;
	}

	@Override
	public final void onPageSelected( int position ){
		Calendar selected = Calendar.getInstance();
		// Position 6001 gives offset 1, next month, the same offset CalendarPagerAdapter used to
		// build that page's grid.
		int offset = position - activity.pageCount / 2;
		selected.add( Calendar.MONTH, offset );
		activity.showMonth( offset );

		String monthText = CalendarActivity.formatYearMonth( selected );
		activity.dateTextView.setText( monthText );
	}

	/**
	 * Scroll progress and scroll state are not used.
	 */
	@Override
	public final void onPageScrolled( int position, float positionOffset, int positionOffsetPixels ) {
	}

	@Override
	public final void onPageScrollStateChanged( int state ) {
		
	}
}
