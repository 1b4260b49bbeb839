/*
 * Holds a grid tile's background layout, icon and label views for MainGridAdapter.
 */
package com.WelveTor.kevin.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class MainGridHolder {
	
	public LinearLayout layout;
	
	public ImageView imageView;
	
	public TextView textView;
	
}
