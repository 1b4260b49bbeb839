/*
 * Holds a plan-day row's text views, weekday button, three thumbnail views and tap area for
 * PlanInfoAdapter.
 */
package com.WelveTor.kevin.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class PlanInfoHolder {
	
	TextView nameView;
	
	TextView recordCountView;
	
	Button dayOfWeekButton;
	
	ImageView image1;
	
	ImageView image2;
	
	ImageView image3;
	
	LinearLayout menuLayout;
	
}
