/*
 * Deletes the record at one captured position from LogEditAdapter.records, then redraws the list
 * so the later sets are numbered again.
 */
package com.WelveTor.kevin.adapter;

import android.view.View;

final class LogEditDeleteListener implements View.OnClickListener {
	
	final LogEditAdapter adapter;
	
	private final int position;
	
	LogEditDeleteListener(LogEditAdapter logEditAdapter, int index) {
		this.adapter = logEditAdapter;
		position = index;
	}
	
	@Override
	public final void onClick(View view) {
		// Positions above the removed one shift down by one. notifyDataSetChanged rebinds every
		// row, which gives each row a listener with its new index.
		adapter.records.remove(position);
		adapter.notifyDataSetChanged();
	}
	
}
