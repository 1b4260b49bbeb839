/*
 * Shows one month per page of a swipeable pager and opens the logs of a tapped day. onCreate sets
 * the month title and header widths and fills dates; a posted CalendarRunnable then wires the
 * pager. CalendarPagerAdapter, PageChangeListener and DateClickListener handle its pages, swipes
 * and taps through this activity's package-private fields.
 */
package com.WelveTor.kevin.logs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.WelveTor.kevin.BaseActivity;
import com.WelveTor.kevin.R;
import com.WelveTor.kevin.adapter.CalendarAdapter;
import com.WelveTor.kevin.util.SimpleNameCache;

import cn.drarenex.library.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Calendar of the logs; the months are switched by swiping the pager.
 */
@SuppressLint("SimpleDateFormat")
public class CalendarActivity extends BaseActivity {
	
	SimpleNameCache log = SimpleNameCache.getInstance( CalendarActivity.class );
	
	/**
	 * Six rows of seven days that DateClickListener indexes by grid position.
	 */
	List<Date> dates;
	
	CalendarAdapter gridAdapter;
	
	ViewPager pager;
	
	/**
	 * Page p shows month offset p - 6000, so the middle page is the current month.
	 */
	int pageCount = 12000;
	
	TextView dateTextView;
	private int cellWidth;

	/**
	 * Steps offset months from today, moves back to that week's start, then collects 42
	 * consecutive days.
	 */
	public final void showMonth( int offset ) {
		Calendar selected = Calendar.getInstance();
		selected.add( Calendar.MONTH, offset );
		
		DateUtils.moveToWeekStart( selected );
		
		dates = new ArrayList<Date>();
		
		for (int i = 0; i < 42; i++) {
			dates.add( selected.getTime() );
			selected.add( Calendar.DAY_OF_MONTH, 1 );
		}
	}
	
	/**
	 * Drops a leading zero, so month 03 prints as 3, before adding the year and month suffixes.
	 */
	static String formatYearMonth( Calendar calendar ) {
		String[] monthArray = new SimpleDateFormat("yyyy-MM")
		.format( calendar.getTime() ).split("-");
		char[] monthChars = monthArray[1].toCharArray();
		// remove 0 if month < 10 
		if("0".equals( monthChars[0]+"" )){
			monthArray[1] = ""+monthChars[1];
		}
		// the month string.
		return monthArray[0] + "年" + monthArray[1] + "月";
	}

	@Override
	public void onCreate(Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.calendar_activity );
		getSupportActionBar().setTitle( getString( R.string.log ) );
		// set top title
		dateTextView = (TextView) findViewById( R.id.top_date );
		dateTextView.setText( formatYearMonth( Calendar.getInstance() ) );
		// set up the pager a little later
		dateTextView.postDelayed( new CalendarRunnable( this ), 100 );
		
		//初始化页头，调整各个部分的宽度
		int[] ids = new int[] { R.id.linearLayout1 , R.id.linearLayout2 , R.id.linearLayout3 , 
				R.id.textView4, R.id.linearLayout5, R.id.linearLayout6, R.id.linearLayout7 };
		DisplayMetrics dm = getResources().getDisplayMetrics();
		cellWidth = Math.round( dm.widthPixels / 7 ); //第一个到第三个和第六到第七个布局的宽度
		for( int i = 0; i < ids.length; i++ ) {
			View v = findViewById( ids[ i ] );
			if( (i != 3) && (i != 4) ){
				v.setLayoutParams( new LinearLayout.LayoutParams(cellWidth,
						( int )( 35 * dm.density ) ) );
			} else {
				// Header parts 3 and 4 absorb the pixels that division by 7 leaves: at 1082 pixels
				// cellWidth is 154 and 4 pixels remain, so otherWidth is 1 and both parts get 155.
				int otherWidth = ( dm.widthPixels - cellWidth * 7 ) / 2 - 1;
				v.setLayoutParams( new LinearLayout.LayoutParams( otherWidth + cellWidth,
						( int ) ( 35 * dm.density ) ) );
			}
		}
		showMonth( 0 );
	}
	
	@Override
	public boolean onOptionsItemSelected( MenuItem item ) {
	    switch( item.getItemId() ) {
	        case android.R.id.home:
	        	finish();
	    }
	    return super.onOptionsItemSelected( item );
	}
}
