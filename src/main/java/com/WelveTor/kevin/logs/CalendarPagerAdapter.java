/*
 * Builds one seven-column calendar grid per pager page and removes it again by its position tag.
 * Each new page also replaces activity.gridAdapter and gets a DateClickListener, and getCount
 * mirrors the activity's pageCount.
 */
package com.WelveTor.kevin.logs;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.adapter.CalendarAdapter;

final class CalendarPagerAdapter extends PagerAdapter {

	final CalendarActivity activity;
	
	CalendarPagerAdapter( CalendarActivity activity ) {
		this.activity = activity;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		// Finds the page by the Integer tag set in instantiateItem.
		container.removeView( container.findViewWithTag( position ) );
	}

	@Override
	public final int getCount() {
		return activity.pageCount;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		View view = LayoutInflater.from( activity )
			.inflate( R.layout.calendar_gridview, null );
		GridView gridView = ( GridView ) view
			.findViewById( R.id.gridview );
		// month moves
		int month = position - activity.pageCount / 2;
		activity.gridAdapter = new CalendarAdapter( activity, month );
		gridView.setAdapter( activity.gridAdapter );
		gridView.setNumColumns( 7 );
		
		gridView.setOnItemClickListener( new DateClickListener( activity ) );
		
		// cache position with tag 
		view.setTag( position );
		addPage( container, view );
		return view;
	}

	private static void addPage( ViewGroup container, View view ) {
		container.addView( view );
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as its key object.
		return view == object;
	}

}
