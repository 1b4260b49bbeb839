/*
 * Builds a Monday-first grid of 42 consecutive dates covering one month and draws each date as a
 * cell. The constructors, and later RefreshCalendarThread, move the shared calendar back to the
 * Monday on or before the 1st with resetToGridStart, then step it forward through buildDays, which
 * leaves it 42 days past the grid start. getView colours each cell by weekday, today, the selected
 * day, whether its month is currentMonth, and the flag HasLogCheckThread stores in
 * CalendarViewPaper.dayValues at the same position.
 */
package com.WelveTor.kevin.useless;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 日历gridview中的每一个item显示的textview
 * 
 * 
 */
public final class CalendarGridAdapter extends BaseAdapter {

	/**
	 * These colours are public, static and non-final, so they are shared by every adapter
	 * instance.
	 */
	public static int currentMonthTextColor = Color.parseColor("#603b07");
	public static int selectedTextColor = Color.parseColor("#EE9A49");
	public static int otherMonthTextColor = Color.parseColor("#c0c0c0");
	public static int sundayBackground = Color.parseColor("#FFEFD5");
	public static int saturdayBackground = Color.parseColor("#E0EEEE");
	public static int whiteBackground = Color.parseColor("#ffffffff");
	public static int selectedDayBackground = Color.parseColor("#b1dce2ff");
	public static int lightGrayBackground = Color.parseColor("#FAFAFA");
	public static int markerBlue = Color.parseColor("#FF529bd0");
	public static int markerRed = Color.parseColor("#FFbc4445");
	public static int orangeAccent = Color.parseColor("#EE9A49");
	public static int hasLogTextColor = Color.parseColor("#3A5FCD");

	private Context context;
	/**
	 * Working cursor moved by resetToGridStart and buildDays; after a build it no longer points
	 * into the shown month.
	 */
	private Calendar calendar = Calendar.getInstance();
	/**
	 * selectedCalendar and todayCalendar both take the time of construction and are not reassigned
	 * here, so the selected-day colour lands on today's cell.
	 */
	private Calendar selectedCalendar = Calendar.getInstance();
	private Calendar todayCalendar = Calendar.getInstance();
	/**
	 * Calendar.MONTH value (0 to 11) of the month being shown; cells from the neighbouring months
	 * get the grey text colour.
	 */
	private int currentMonth = 0;

	/**
	 * One Date per grid cell in display order; its index is the same position used for
	 * CalendarViewPaper.dayValues.
	 */
	public ArrayList<Date> dates;

	/**
	 * month is a 0-based Calendar.MONTH value. Day 1 is set so that when today is, for example,
	 * the 31st, a shorter month does not roll over into the next one.
	 */
	public CalendarGridAdapter(Context context, int year, int month) {
		this.context = context;

		calendar = Calendar.getInstance();
		Date date = calendar.getTime();
		calendar.setTime(date);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.YEAR, year);

		System.out.println("计算第一天："
				+ SystemClock.currentThreadTimeMillis());

		resetToGridStart();
		dates = buildDays();

		System.out.println("计算42天："
				+ SystemClock.currentThreadTimeMillis());
	}

	/**
	 * Uses the caller's Calendar itself, so the caller's object is moved to 42 days past the grid
	 * start.
	 */
	public CalendarGridAdapter(Context context, Calendar calendar) {
		this.calendar = calendar;
		this.context = context;
		resetToGridStart();
		dates = buildDays();
	}

	/**
	 * Compares year, month and day through the Date getters in the default time zone, ignoring the
	 * time of day.
	 */
	private static Boolean isSameDay(Date d1, Date d2) {
		if (d1.getYear() == d2.getYear() && d1.getMonth() == d2.getMonth()
				&& d1.getDate() == d2.getDate()) {
			return true;
		}

		return false;
	}

	final void resetToGridStart() {
		calendar.set(Calendar.DATE, 1);
		currentMonth = calendar.get(Calendar.MONTH);
		System.out.println("always true");

		// DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so Monday gives 0. If the 1st is a
		// Wednesday (4), the cursor steps back 2 days; if it is a Sunday, -1 becomes 6 and it
		// steps back 6.
		int dayofweek = calendar.get(Calendar.DAY_OF_WEEK) - 2;

		if (dayofweek < 0) {
			dayofweek = 6;
		}
		calendar.add(Calendar.DATE, -dayofweek);
	}

	/**
	 * 42 cells are six weeks, enough for any month: at most 6 leading days plus 31 days make 37.
	 * Each getTime call adds a separate Date snapshot.
	 */
	final ArrayList<Date> buildDays() {
		ArrayList<Date> days = new ArrayList<Date>();

		for (int i = 1; i <= 42; i++) {
			days.add(calendar.getTime());
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
		return days;
	}

	/**
	 * Returns at once; the new dates list is assigned by the started thread, and this method does
	 * not notify the view.
	 */
	public final void refreshCalendar(Calendar calendar) {
		this.calendar = calendar;
		Thread thread = new RefreshCalendarThread(this);
		thread.start();

	}

	@Override
	public final int getCount() {
		return dates.size();
	}

	@Override
	public final Object getItem(int position) {
		return dates.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		Date date = (Date) getItem(position);

		Calendar showDate = Calendar.getInstance();
		showDate.setTime(date);

		int year = showDate.get(Calendar.YEAR);
		int month = showDate.get(Calendar.MONTH);
		int dayOfMonth = showDate.get(Calendar.DAY_OF_MONTH);
		int weekDay = showDate.get(Calendar.DAY_OF_WEEK);

		LinearLayout layout = new LinearLayout(context);
		layout.setGravity(Gravity.CENTER);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(whiteBackground);

		// Background priority, lowest to highest: white, then Saturday (7) or Sunday (1), then
		// today, then the selected day.
		layout.setBackgroundColor(whiteBackground);
		if (weekDay == 7) {
			layout.setBackgroundColor(saturdayBackground);
		} else if (weekDay == 1) {
			layout.setBackgroundColor(sundayBackground);
		}

		TextView todayMarker = new TextView(context);
		todayMarker.setGravity(Gravity.CENTER_HORIZONTAL);
		todayMarker.setTextSize(9f);

		if (isSameDay(todayCalendar.getTime(), date)) {
			layout.setBackgroundColor(Color.parseColor("#912CEE"));// 紫色
			todayMarker.setText("TODAY");
		}

		// The selected-day colour overrides today's; otherwise today's colour is set again.
		if (isSameDay(selectedCalendar.getTime(), date)) {
			layout.setBackgroundColor(selectedDayBackground);
		} else {
			if (isSameDay(todayCalendar.getTime(), date))
				layout.setBackgroundColor(Color.parseColor("#912CEE"));// 紫色
		}

		TextView dayTextView = new TextView(context);
		dayTextView.setGravity(Gravity.CENTER_HORIZONTAL);
		dayTextView.setTextSize(16f);

		if (month == currentMonth) {

			todayMarker.setTextColor(selectedTextColor);
			dayTextView.setTextColor(currentMonthTextColor);
		} else {
			dayTextView.setTextColor(otherMonthTextColor);
			todayMarker.setTextColor(otherMonthTextColor);
		}
		// A 1 means a log exists on that date; position can reach 41, so dayValues needs at least
		// 42 entries.
		if (CalendarViewPaper.dayValues[position] == 1) {
			dayTextView.setTextColor(hasLogTextColor);
			dayTextView.getPaint().setFakeBoldText(true);
		}

		dayTextView.setText(String.valueOf(date.getDate()));

		LinearLayout.LayoutParams todayLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams dayLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		// Pushes the day number down by 20 pixels; the TODAY marker is added below it.
		dayLayoutParams.topMargin = 20;
		layout.addView(dayTextView, dayLayoutParams);
		layout.addView(todayMarker, todayLayoutParams);

		return layout;
	}

	@Override
	public final void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
