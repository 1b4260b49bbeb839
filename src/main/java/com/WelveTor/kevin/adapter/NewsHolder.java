/*
 * Holds the index, title and date views of a NewsListAdapter row.
 */
package com.WelveTor.kevin.adapter;

import android.widget.TextView;

final class NewsHolder {
	
	public TextView indexView;
	
	public TextView titleView;
	
	public TextView dateView;
	
}
