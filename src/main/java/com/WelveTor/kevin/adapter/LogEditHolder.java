/*
 * Holds one set-record row's views for LogEditAdapter, plus the adapter that created it.
 */
package com.WelveTor.kevin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class LogEditHolder {
	
	final LogEditAdapter owner;
	
	TextView setView;
	
	TextView logView;
	
	ImageView deleteView;
	
	LogEditHolder(LogEditAdapter owner) {
		this.owner = owner;
	}
	
}
