/*
 * Opens LogsRecordView for the tapped calendar cell, passing that day as a yyyy-MM-dd "date"
 * extra.
 */
package com.WelveTor.kevin.logs;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

final class DateClickListener implements AdapterView.OnItemClickListener {
	
	final CalendarActivity activity;
	
	DateClickListener( CalendarActivity activity ) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The grid position indexes the activity's 42-day list, which PageChangeListener rebuilds
		// for the selected month.
		Date date = activity.dates.get( position );
		if( date != null ){
			Calendar calendar = Calendar.getInstance();
			calendar.setTime( date );
			String targetDate = new SimpleDateFormat( "yyyy-MM-dd" )
			.format( date );
			Intent intent = new Intent();
			// LogsRecordView reads this key for its title and its log query.
			intent.putExtra( "date", targetDate );
			intent.setClass( activity, LogsRecordView.class );
			activity.startActivity( intent );
		}
	}
}
