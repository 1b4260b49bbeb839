/*
 * Header adapter with one cell per string in R.array.weekday_begin_monday. Each getView builds a
 * new vertical LinearLayout holding a centred black TextView on a transparent background that
 * fills the cell.
 */
package com.WelveTor.kevin.useless;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.WelveTor.kevin.R;

/**
 * 日历中顶部显示星期的Adapter
 * 
 * 
 */
public final class WeekdayAdapter extends BaseAdapter {

	private Activity activity;
	private String[] weekdays;

	public WeekdayAdapter(Activity activity) {
		this.activity = activity;
		// Read once here. CalendarGridAdapter's grid starts on Monday, so this array must also
		// start with Monday for the header to line up with the day columns.
		weekdays = this.activity.getResources()
				.getStringArray(R.array.weekday_begin_monday);
	}

	@Override
	public final int getCount() {
		return weekdays.length;
	}

	@Override
	public final Object getItem(int position) {
		return weekdays[position];
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout layout = new LinearLayout(activity);
		TextView textView = new TextView(activity);

		textView.setFocusable(false);
		textView.setBackgroundColor(Color.TRANSPARENT);
		layout.setOrientation(LinearLayout.VERTICAL);
		textView.setGravity(Gravity.CENTER);

		// MATCH_PARENT in both directions lets the centred gravity place the text in the middle of
		// the cell.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);

		textView.setTextColor(Color.BLACK);
		textView.setText(weekdays[position]);

		layout.addView(textView, params);
		return layout;
	}
}
