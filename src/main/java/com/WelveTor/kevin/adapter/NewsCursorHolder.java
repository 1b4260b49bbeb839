/*
 * Holds the title, time and summary views of one cursor-backed news row, plus its adapter.
 */
package com.WelveTor.kevin.adapter;

import android.widget.TextView;

final class NewsCursorHolder {
	final NewsCursorAdapter owner;

	public TextView titleView;

	public TextView timeView;

	public TextView summaryView;

	NewsCursorHolder(NewsCursorAdapter newsCursorAdapter) {
		owner = newsCursorAdapter;
	}

}
