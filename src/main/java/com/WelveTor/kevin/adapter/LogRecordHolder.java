/*
 * Holds the four child views of a log row for LogRecordAdapter, plus its owning adapter.
 */
package com.WelveTor.kevin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class LogRecordHolder {
	
	final LogRecordAdapter owner;
	
	ImageView pictureView;
	
	TextView titleView;
	
	TextView logsView;
	
	TextView infoView;
	
	LogRecordHolder(LogRecordAdapter adapter) {
		owner = adapter;
	}
	
}
