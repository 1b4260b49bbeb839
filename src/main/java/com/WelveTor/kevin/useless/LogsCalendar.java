/*
 * Shows a month calendar of training logs: a seven-column weekday header above a seven-column day
 * grid, with buttons that move a shared Calendar back or forward one month. CalendarGridAdapter is
 * given that same Calendar object. Each month step changes the object in place, then invalidates
 * the adapter so the grid is rebuilt. The date label is rewritten on each step as the year and a
 * one-based month. compareWithToday is a static helper that tells a date apart from today at day
 * granularity.
 */
package com.WelveTor.kevin.useless;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.WelveTor.kevin.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 日志main activity
 */
public class LogsCalendar extends Activity {
		
		private GridView weekdayGrid;
		private GridView dayGrid;
		private WeekdayAdapter weekdayAdapter;
		CalendarGridAdapter dayAdapter;
		private ImageButton prevMonthButton;
		private ImageButton nextMonthButton;
		private Button backButton;
		private TextView titleText;
		TextView dateInfoText;
		
		/**
		 * Shared with dayAdapter. After a month button press it holds day 1 of the displayed
		 * month.
		 */
		Calendar calendar;
		
		/**
		 * Year and zero-based month at creation time; they are used only for the first label.
		 */
		int month=0;
		int year=0;
		
		/**
		 * 与今天比较：同一天返回0，否则返回与当前时间的比较结果
		 */
		static int compareWithToday(Date date) {
			Date today=new Date();
			// Year, month and day are only compared for equality, so the getters' offsets cancel
			// out. Any time on today's date returns 0; otherwise the full compareTo result is
			// returned, negative for an earlier date and positive for a later one.
			return date.getYear()==today.getYear() && date.getMonth()==today.getMonth()
					&& date.getDate()==today.getDate() ? 0 : date.compareTo(today);
		}
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.logs_calendar);
				
			calendar=Calendar.getInstance();
			Date tempDate=calendar.getTime();
			calendar.setTime(tempDate);
			
			year=calendar.get(Calendar.YEAR);
			month=calendar.get(Calendar.MONTH);
				
			Display display = getWindowManager().getDefaultDisplay();				
			// Integer division leaves up to six spare pixels, and half of that becomes the day
			// grid's left padding. For example, a width of 1080 gives 154-pixel columns, 2 spare
			// pixels and 1 pixel of padding.
			int dayWidth=display.getWidth()/7;
			int blankWidth=(display.getWidth()-dayWidth*7)/2;
			
			titleText=(TextView)findViewById(R.id.title);
			titleText.setTextColor(Color.BLACK);
			titleText.setText("训练记录");
			backButton=(Button)findViewById(R.id.back);
			backButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finish();
					
				}
			});
			
			weekdayAdapter = new WeekdayAdapter(this);
			weekdayGrid = (GridView)findViewById(R.id.gridview_title);
			weekdayGrid.setAdapter(weekdayAdapter);
			weekdayGrid.setNumColumns(7);
			weekdayGrid.setVerticalSpacing(0);
			weekdayGrid.setHorizontalSpacing(0);
			
            // The adapter gets the same Calendar instance that the month buttons later change.
            dayAdapter = new CalendarGridAdapter(this, calendar);
            dayGrid = (GridView)findViewById(R.id.gridview);
            dayGrid.setAdapter(dayAdapter);
            dayGrid.setNumColumns(7);           
            dayGrid.setGravity(Gravity.CENTER_VERTICAL);
            dayGrid.setVerticalSpacing(1);
			dayGrid.setHorizontalSpacing(1);
			dayGrid.setPadding(blankWidth, 0, 0, 0);
            dayGrid.setOnItemClickListener(new OnItemClickListener() {
				
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
				}
			});            
          
            
            
            prevMonthButton=(ImageButton) findViewById(R.id.prev_month);
            prevMonthButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					int year_c=calendar.get(Calendar.YEAR);
					int month_c=calendar.get(Calendar.MONTH);
					
					// 加11个月再减一年，即回到上个月
					month_c=month_c+11;
					year_c=year_c-1;
					
					// January (0) becomes 11 with the year minus one, so the result is December of
					// the previous year. March (2) becomes 13, which carries back to the same year
					// as month 1.
					year_c=year_c+month_c/12;					
					month_c=month_c%12;
					
					// The day is fixed at 1, so a short month never rolls over when moving away
					// from, say, the 31st.
					calendar.set(year_c, month_c, 1);
					
					// Marks the adapter's data as no longer valid, so the grid asks it again for
					// the new month.
					dayAdapter.notifyDataSetInvalidated();
					
				    dateInfoText.setText(new StringBuilder().append(year_c)
		            		.append("年 ").append(month_c+1)
		                    .append("月").toString());
					
					
				}
			});
            nextMonthButton=(ImageButton) findViewById(R.id.next_month);
            nextMonthButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					int year_c=calendar.get(Calendar.YEAR);
					int month_c=calendar.get(Calendar.MONTH);
					
					// December (11) becomes 12, which carries into the next year as month 0.
					month_c=month_c+1;
					
					year_c=year_c+month_c/12;					
					month_c=month_c%12;
					
					calendar.set(year_c, month_c, 1);
					
					dayAdapter.notifyDataSetInvalidated();
					
				    dateInfoText.setText(new StringBuilder().append(year_c)
		            		.append("年 ").append(month_c+1)
		                    .append("月").toString());					
				}
			});
           
            // The label is assigned after the button listeners are created, but before any click
            // can reach them.
            dateInfoText=(TextView) findViewById(R.id.date_info);
            dateInfoText.setText(new StringBuilder().append(year)
            		.append("年 ").append(month+1)
                    .append("月").toString());
            

		}
		
		
		@Override
		public void onPause(){
			super.onPause();
			
		}

		@Override
		protected void onResume() {
			super.onResume();

		}
		
}
