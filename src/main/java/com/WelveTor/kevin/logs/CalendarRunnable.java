/*
 * Attaches CalendarPagerAdapter, jumps to the middle page and only then adds the page listener, so
 * the initial jump does not trigger onPageSelected.
 */
package com.WelveTor.kevin.logs;

import android.support.v4.view.ViewPager;

import com.WelveTor.kevin.R;

final class CalendarRunnable implements Runnable {

	final CalendarActivity activity;
	
	CalendarRunnable( CalendarActivity activity ){
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		activity.pager = ( ViewPager ) activity.findViewById( R.id.ViewPager );
		activity.pager.setAdapter( new CalendarPagerAdapter( activity ) );
		// start in the middle so both directions can be swiped
		activity.pager.setCurrentItem( activity.pageCount / 2 );
		
		activity.pager.setOnPageChangeListener( new PageChangeListener( activity ) );
	}

}
