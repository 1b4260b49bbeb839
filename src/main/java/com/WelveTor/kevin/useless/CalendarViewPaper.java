/*
 * Shows a swipeable month calendar. Three inflated month pages (previous, current, next) are
 * cycled through a ViewPager whose adapter reports Integer.MAX_VALUE positions and starts at
 * position 100, which stands for the current month. onCreate binds each page's weekday header,
 * CalendarGridAdapter and date label, then starts HasLogCheckThread. When a swipe settles,
 * MyOnPageChangeListener rebinds the two side pages to the months beside the selected one and
 * starts a new check for the centre page. The listener is a static nested class that works
 * directly on this activity's package-visible fields such as pager, gridView and currentPage.
 */
package com.WelveTor.kevin.useless;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.WelveTor.kevin.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarViewPaper extends Activity {
	/** 标题 */
	private TextView titleView;
	/** 返回按钮 */
	private Button backButton;
	
	/** Tab页面列表 */
	private List<View> pageViews;
	private ImageView cursorView;// 页卡头标
	private TextView tabView1;
	private TextView tabView2;
	private TextView tabView3;

	/** 游标偏移量 */
	private int cursorOffset = 0;//移动当前游标位置
	/** 中间位置 */
	int centerPage=100;
	/** 当前页的位置 */
	int currentPage=100;
	private int cursorWidth;

	ViewPager pager;// 页卡内容
	/** 三个月的页面 */
	private View mymonthView;// 上个月的日历
	private View currentMonthView;// 当前月的日历
	private View nextMonthView;// 下个月的日历
	
	/** 日历的信息  */
	private Calendar calendar;
	/** 上个月的信息  */
	private int prevMonth=0;
	private int prevYear=0;
	/** 当前月的信息  */
	private int currentMonth=0;
	private int currentYear=0;
	/** 下个月的信息  */
	private int nextMonth=0;
	private int nextYear=0;
	CalendarGridAdapter currentGridAdapter;
	
	
	private WeekdayAdapter titleAdapter;
	private GridView titleGrid;
	GridView gridView;
	TextView dateInfoView;
	CalendarGridAdapter gridAdapter;
	
	//记录日志
	public static int dayValues[]=new int[42];	
	
	/**
	 * 与今天比较：同一天返回0，否则返回与当前时间的比较结果
	 */
	static int compareWithToday(Date date){
		// Any time on today's date gives 0; other dates give Date.compareTo against the current
		// instant, negative when earlier and positive when later.
		Date today=new Date();
		return date.getYear()==today.getYear()&&date.getMonth()==today.getMonth()
				&&date.getDate()==today.getDate()?0:date.compareTo(today);
	}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.logs_calendar_viewpaper);
		
		//标题
		titleView=(TextView)findViewById(R.id.title);
		titleView.setText("记录");
		backButton=(Button)findViewById(R.id.back);
		backButton.setOnClickListener(new CalendarCloseListener(this));
		// 初始化游标
		cursorView = (ImageView) findViewById(R.id.cursor);
		Bitmap bmp = BitmapFactory.decodeResource(getResources(),
						R.drawable.icon_cursor_white);
		// The bitmap is decoded only to read its width for centring the cursor.
		cursorWidth=bmp.getWidth();
		
		//中间位置
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Centres the cursor under the first of three equal tabs. Example: a 1080 px screen and a
		// 60 px cursor give (360 - 60) / 2 = 150.
		cursorOffset = (dm.widthPixels / 3 - cursorWidth) / 2;
		Matrix matrix=new Matrix();
		matrix.postTranslate(cursorOffset, 0);
		cursorView.setImageMatrix(matrix);// 设置动画初始位置
		//初始化标签文本内容
		tabView1=(TextView)findViewById(R.id.text1);
		tabView2=(TextView)findViewById(R.id.text2);
		tabView3=(TextView)findViewById(R.id.text3);
		// Each tab gets its own listener carrying its index 0, 1 or 2.
		tabView1.setOnClickListener(new PageTabClickListener(this,0));
		tabView2.setOnClickListener(new PageTabClickListener(this,1));
		tabView3.setOnClickListener(new PageTabClickListener(this,2));
		
		
		//Tab页面内容部分
		pager = (ViewPager) findViewById(R.id.vPager);
		pageViews = new ArrayList<View>();
		LayoutInflater inflater = getLayoutInflater();
		// The three pages share one layout, so each page's header grid, day grid and date label
		// are looked up through that page's own view.
		mymonthView= inflater.inflate(R.layout.logs_calendar_new,null);
		currentMonthView= inflater.inflate(R.layout.logs_calendar_new, null);
		nextMonthView= inflater.inflate(R.layout.logs_calendar_new, null);
		
		calendar=Calendar.getInstance();     
		Date date=calendar.getTime();   
        calendar.setTime(date);
        currentYear=calendar.get(Calendar.YEAR);
        currentMonth=calendar.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, so January (0) wraps to December (11) of the previous year
        // and December (11) wraps to January (0) of the next.
        prevMonth=currentMonth;
        prevYear=currentYear;
        prevMonth--;
	    if(prevMonth==-1){
			prevMonth=11;
			prevYear--;
		}
        nextMonth=currentMonth;
        nextYear=currentYear;
	    nextMonth++;
		if(nextMonth==12){
			nextMonth=0;
			nextYear++;
		}
	    
	 
		//加载上月数据
		
		Display display=this.getWindowManager().getDefaultDisplay();
		int width=display.getWidth()/7;
		// Integer division leaves up to six spare pixels, and half of them become the grids' left
		// padding. Example: 1080 / 7 = 154, 1080 - 1078 = 2, so space is 1.
		int space=(display.getWidth()-width*7)/2;
	
		titleAdapter = new WeekdayAdapter(this);
		titleGrid = (GridView) mymonthView.findViewById(R.id.gridview_title);
		titleGrid.setAdapter(titleAdapter);
		titleGrid.setNumColumns(7);
		titleGrid.setVerticalSpacing(0);
		titleGrid.setHorizontalSpacing(0);
		// Each page gets its own CalendarGridAdapter; the page listener later fetches it with
		// getAdapter and calls refreshCalendar rather than creating another.
		gridAdapter=new CalendarGridAdapter(this,prevYear,prevMonth);
		gridView = (GridView) mymonthView.findViewById(R.id.gridview);
		gridView.setAdapter(gridAdapter);
		gridView.setNumColumns(7);
		gridView.setGravity(Gravity.CENTER_VERTICAL);
		gridView.setVerticalSpacing(1);
		gridView.setHorizontalSpacing(1);
		gridView.setPadding(space, 0, 0, 0);
		gridView.setOnItemClickListener(new CalendarItemClickListener(this));

		//加载本月数据
		
		
		
		titleAdapter = new WeekdayAdapter(this);
		titleGrid = (GridView) currentMonthView.findViewById(R.id.gridview_title);
		titleGrid.setAdapter(titleAdapter);
		titleGrid.setNumColumns(7);
		titleGrid.setVerticalSpacing(0);
		titleGrid.setHorizontalSpacing(0);
		gridAdapter=new CalendarGridAdapter(this,currentYear,currentMonth);
		// Marks the adapter of the page on screen; the page listener reassigns it when a swipe
		// settles on a new centre page.
		currentGridAdapter=gridAdapter;
		gridView=(GridView) currentMonthView.findViewById(R.id.gridview);
		gridView.setAdapter(gridAdapter);
		gridView.setNumColumns(7);
		gridView.setGravity(Gravity.CENTER_VERTICAL);
		gridView.setVerticalSpacing(1);
		gridView.setHorizontalSpacing(1);
		gridView.setPadding(space, 0, 0, 0);
		gridView.setOnItemClickListener(new CalendarItemClickListener(this));

	    
	    //加载下月数据
		titleAdapter = new WeekdayAdapter(this);
		titleGrid=(GridView) nextMonthView.findViewById(R.id.gridview_title);
		titleGrid.setAdapter(titleAdapter);
		titleGrid.setNumColumns(7);
		titleGrid.setVerticalSpacing(0);
		titleGrid.setHorizontalSpacing(0);
		
		gridAdapter=new CalendarGridAdapter(this, nextYear, nextMonth);
		gridView=(GridView) nextMonthView.findViewById(R.id.gridview);
		gridView.setAdapter(gridAdapter);
		gridView.setNumColumns(7);
		gridView.setGravity(Gravity.CENTER_VERTICAL);
		gridView.setVerticalSpacing(1);
		gridView.setHorizontalSpacing(1);
		gridView.setPadding(space, 0, 0, 0);
		gridView.setOnItemClickListener(new CalendarItemClickListener(this));

		
		
		dateInfoView = (TextView) mymonthView.findViewById(R.id.date_info);
		// Months are stored zero-based, so one is added for display.
		dateInfoView.setText(prevYear + "年" + (prevMonth+1) + "月");
		
		dateInfoView = (TextView) currentMonthView.findViewById(R.id.date_info);
		dateInfoView.setText(currentYear + "年" + (currentMonth+1) + "月");
		
		dateInfoView = (TextView) nextMonthView.findViewById(R.id.date_info);
		dateInfoView.setText(nextYear + "年" + (nextMonth+1) + "月");
		
		pageViews.add(mymonthView);
		pageViews.add(currentMonthView);
		pageViews.add(nextMonthView);

		pager.setAdapter(new MyPagerAdapter(this,this,pageViews));
		// Starting at 100 leaves room to swipe back; position 100 maps to list index 100 % 3 = 1,
		// the current-month view.
		pager.setCurrentItem(centerPage);
		pager.setOnPageChangeListener(new MyOnPageChangeListener(this));
		

		/**
		 * 开始检测当前月的日志信息
		 */
		startLoading();
	}
	
	/**
	 * Returns the current time shifted by monthStride months; Calendar.add carries into the year,
	 * so -1 in January gives December of the previous year.
	 */
	static Calendar getMonthCalendar(int monthStride ){
		Calendar calendar=Calendar.getInstance();     
		Date date=calendar.getTime();   
        calendar.setTime(date);
		calendar.add(Calendar.MONTH,monthStride);
		return calendar;
	}
	
	/**
	 * Starts a new HasLogCheckThread, given this activity, on every call; it runs from onCreate
	 * and whenever a settled swipe finds the centre child.
	 */
	final void  startLoading(){
		HasLogCheckThread LogCheckThread=new HasLogCheckThread(this);
		LogCheckThread.start();
	}
	
	ProgressDialog progressDialog;
	/**
	 * Created with the activity on the main thread, so it handles messages there; onPageSelected
	 * sends it message 0.
	 */
	Handler refreshHandler=new LoadingHandler(this);

	public static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		final CalendarViewPaper owner;

		public MyOnPageChangeListener(CalendarViewPaper owner) {
			this.owner = owner;
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// The position is recorded first so that currentPage already holds the new page when
			// the scroll state later turns idle.
			this.owner.currentPage = position;
			System.out.println("\u505c\u6b62....");
			Message message1 = new Message();
			message1.what = 0;
			this.owner.refreshHandler.sendMessage(message1);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			System.out.println("\u6ed1\u52a8....   " + state);
			// Rebinding waits until the swipe has finished.
			if(state == ViewPager.SCROLL_STATE_IDLE) {
				// Maps the absolute pager position onto one of the pager's three child slots.
				int center = (this.owner.currentPage + 1) % 3;
				// Adding 2 instead of subtracting 1 keeps the modulo non-negative. Example: currentPage
				// 100 gives center 2, left 1, right 0.
				int left = (center + 2) % 3;
				View leftView = this.owner.pager.getChildAt(left);
				// getChildAt returns null for an index outside the pager's current children, so
				// that page is logged and skipped.
				if(leftView == null) {
					System.out.println("null");
				} else {
					// Position 100 is the current month, so the left page shows the month before
					// the selected one. Example: currentPage 101 gives stride 0, the real current
					// month.
					int monthStride = this.owner.currentPage - this.owner.centerPage - 1;
					System.out.println("m1=" + monthStride);
					Calendar leftCalendar = CalendarViewPaper.getMonthCalendar(monthStride);
					int y = leftCalendar.get(Calendar.YEAR);
					int m = leftCalendar.get(Calendar.MONTH);
					this.owner.dateInfoView = (TextView)leftView.findViewById(R.id.date_info);
					this.owner.dateInfoView.setText(y + "\u5e74" + (m + 1) + "\u6708");
					// The shared cell array is cleared before this grid is refilled for its new
					// month.
					CalendarViewPaper.dayValues = new int[42];
					this.owner.gridView = (GridView)leftView.findViewById(R.id.gridview);
					this.owner.gridAdapter = (CalendarGridAdapter)this.owner.gridView.getAdapter();
					// The existing adapter only switches month, and notifyDataSetChanged makes the
					// grid redraw with it.
					this.owner.gridAdapter.refreshCalendar(leftCalendar);
					this.owner.gridAdapter.notifyDataSetChanged();
					this.owner.gridView.setOnItemClickListener(new CalendarItemClickListener(this.owner));
				}

				View centerView = this.owner.pager.getChildAt(center);
				if(centerView == null) {
					System.out.println("null");
				} else {
					CalendarViewPaper.dayValues = new int[42];
					System.out.println("\u91cd\u7f6e\u6570\u7ec4\uff01");
					this.owner.gridView = (GridView)centerView.findViewById(R.id.gridview);
					// The centre page's adapter becomes currentGridAdapter before startLoading
					// begins a new check.
					this.owner.currentGridAdapter = (CalendarGridAdapter)this.owner.gridView.getAdapter();
					this.owner.startLoading();
				}

				int right = (center + 1) % 3;
				View rightView = this.owner.pager.getChildAt(right);
				if(rightView == null) {
					System.out.println("null");
				} else {
					// Two months after the left page. Example: currentPage 101 gives stride 2.
					int monthStride = this.owner.currentPage - this.owner.centerPage + 1;
					System.out.println("m2=" + monthStride);
					Calendar calendar = CalendarViewPaper.getMonthCalendar(monthStride);
					int year = calendar.get(Calendar.YEAR);
					int month = calendar.get(Calendar.MONTH);
					this.owner.dateInfoView = (TextView)rightView.findViewById(R.id.date_info);
					this.owner.dateInfoView.setText(year + "\u5e74" + (month + 1) + "\u6708");
					CalendarViewPaper.dayValues = new int[42];
					this.owner.gridView = (GridView)rightView.findViewById(R.id.gridview);
					this.owner.gridAdapter = (CalendarGridAdapter)this.owner.gridView.getAdapter();
					this.owner.gridAdapter.refreshCalendar(calendar);
					this.owner.gridAdapter.notifyDataSetChanged();
					this.owner.gridView.setOnItemClickListener(new CalendarItemClickListener(this.owner));
				}
			}

		}
	}

	/**
	 * Fakes an endless pager over the three views: instantiateItem reduces a position modulo the
	 * list size, so positions 99, 100 and 101 use the previous, current and next month views.
	 */
	public static class MyPagerAdapter extends PagerAdapter {
		final CalendarViewPaper owner;
		public List<View> pageViews;
		Context context;
		int pageCount;

		public MyPagerAdapter(CalendarViewPaper calendarViewPaper, Context context, List<View> pageViews) {
			this.owner = calendarViewPaper;
			this.pageViews = pageViews;
			this.context = context;
			this.pageCount = pageViews.size();
		}

		public int getCount() {
			// Integer.MAX_VALUE positions make forward swiping practically endless, while backward
			// swiping is bounded by the start at 100.
			return Integer.MAX_VALUE;
		}

		public void destroyItem(View container, int position, Object object) {
			// 三个页面循环复用，这里不移除视图
			if(position >= this.pageViews.size()) {
				this.pageViews.size();
			}

		}

		public void finishUpdate(View container) {
		}

		public Object instantiateItem(View container, int position) {
			// addView throws when the view already has a parent, as happens once all three views
			// are attached; the exception is swallowed and the same view is returned.
			try {
				((ViewPager)container).addView(this.pageViews.get(position % this.pageViews.size()), 0);
			} catch (Exception e) {
				// 视图已在ViewPager中时忽略
			}

			return this.pageViews.get(position % this.pageViews.size());
		}

		public boolean isViewFromObject(View view, Object object) {
			// Page objects are the views themselves, so identity comparison matches a view to its
			// position.
			return view == object;
		}

		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		public Parcelable saveState() {
			return null;
		}

		public void startUpdate(View container) {
		}
	}
}
