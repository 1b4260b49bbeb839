/*
 * Hosts up to two child activities as swipeable pages for one date: a record view for that date,
 * and a day view for the plan day that matches the requested weekday. loadDays reads the days of
 * the current plan from preferences into two parallel lists, and the weekday extra is looked up in
 * them to find a day id. A LocalActivityManager starts each child and hands its root view to the
 * pager; this screen's resume, pause and destroy are forwarded to it. The mode extra decides which
 * pages exist, and a cursor image under the tab labels slides to the selected page.
 */
package com.WelveTor.kevin.useless;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.dao.DayDao;
import com.WelveTor.kevin.exercise2.ExtraKeys;
import com.WelveTor.kevin.logs.LogsRecordView;
import com.WelveTor.kevin.f.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class LogsViewPaper extends Activity{
	private String date;
	/**
	 * Mode -1 shows only the record page, 1 only the day page and 0 both; any other value leaves
	 * the pager with no pages.
	 */
	private int mode=0;
	
	private int dayOfWeek=0;
	/**
	 * Parallel lists: index i of dayOfWeeks and index i of dayIds describe the same stored day.
	 */
	private ArrayList<Integer> dayOfWeeks=new ArrayList<Integer>();
	private ArrayList<Integer> dayIds=new ArrayList<Integer>();
	
	Context context=null;
	/**
	 * Created in single mode, which keeps at most one hosted activity resumed.
	 */
	LocalActivityManager activityManager = null;
	
	ViewPager pager = null;
	TabHost tabHost = null;
	
	TextView tab1Text;
	TextView tab2Text;

	private View startTab(String tag, Intent intent) {
        // Launches the child under the given tag and returns its window's root view, to be used as
        // a page.
        return activityManager.startActivity(tag, intent).getDecorView();
    }

	
	private TextView titleText;	
	private Button backButton;
	
	
	ImageView cursorImage;
	int cursorWidth;
	int cursorOffset=0;
	
	private void loadDays(){
		// Days are read for whichever plan id is stored as the current plan.
		int planId = PreferenceHelper.getPlanId(this);
		Cursor cursor = DayDao.listDaysByPlan(this, planId);
		
		if (cursor == null || cursor.getCount() == 0) {
					
		}else{
			while (cursor.moveToNext()) {
				int dayOfWeek = cursor.getInt(cursor
						.getColumnIndex("dayofweek"));
				int dayId = cursor.getInt(cursor
						.getColumnIndex("_id"));
				// Each weekday is stored plus one; for example, a stored 0 is kept as 1. The
				// dayOfWeek extra is matched against these shifted values.
				dayOfWeeks.add(dayOfWeek+1);
				dayIds.add(dayId);
			}
		}
		// The cursor is closed whether or not rows were read; a null cursor leaves both lists
		// empty.
		if (cursor != null) {
			cursor.close();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.logs_viewpaper);
		
		date=getIntent().getStringExtra("date");
		mode=getIntent().getIntExtra("mode", 0);
		dayOfWeek=getIntent().getIntExtra("dayOfWeek", 0);
		
		context=this;
		// dispatchCreate receives the saved state before any child is started through the manager.
		activityManager = new LocalActivityManager(this, true);
        activityManager.dispatchCreate(savedInstanceState);
        
        loadDays();
            
        cursorImage=(ImageView) findViewById(R.id.cursor);
        
        
        cursorWidth=(BitmapFactory.decodeResource(getResources(), R.drawable.icon_cursor_white)).getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // The offset centres the cursor within half the screen: a 1080-pixel screen and a
        // 100-pixel cursor give (540-100)/2 = 220.
        cursorOffset = (screenWidth / 2 - cursorWidth) / 2;
        Matrix m = new Matrix();
        // The matrix moves the cursor image under the first tab label.
        m.postTranslate(cursorOffset, 0);
        cursorImage.setImageMatrix(m);
        
        
        titleText=(TextView) findViewById(R.id.title);
        titleText.setText(date);
        
        
        backButton=(Button) findViewById(R.id.back);
        backButton.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				finish();				
			}
		});
       
       
        
        
        tab1Text=(TextView) findViewById(R.id.text1);
        tab2Text=(TextView) findViewById(R.id.text2);	
        // Tapping a label switches the pager to page 0 or page 1.
        tab1Text.setOnClickListener(new txtClickListener(0));
        tab2Text.setOnClickListener(new txtClickListener(1));
        
        pager = (ViewPager) this.findViewById(R.id.viewpage);
    	        
        ArrayList<View> items = new ArrayList<View>();
        
        // indexOf boxes the weekday and compares by equals. A result of -1 means the plan has no
        // day on that weekday, so day id 0 is passed to the day page.
        int dayIndex=dayOfWeeks.indexOf(dayOfWeek);
        int dayId=0;
        if (dayIndex==-1){
        	dayId=0;
        	System.out.println("no no no");
        	
        }
        else{
        	System.out.println("yyyyyyy");
        	dayId=dayIds.get(dayIndex);
        	System.out.println("dayId:"+dayId);
        }
        
         
        
        // Record page only; only the first label remains visible, and the cursor is hidden.
        if(mode==-1){

        	Intent intent = new Intent(context, LogsRecordView.class);
			intent.putExtra("date", date);			
			items.add(startTab("A", intent));
        	
        	tab1Text.setVisibility(View.VISIBLE);
        	tab2Text.setVisibility(View.GONE);
        	cursorImage.setVisibility(View.GONE);
			        	
        }
        // Day page only; only the second label remains visible, and the cursor is hidden.
        if(mode==1){        	
        	
        	Intent intent = new Intent(context, LogsDayView.class);
    		intent.putExtra(ExtraKeys.dayIdKey, dayId);
    		intent.putExtra(ExtraKeys.dayNameKey,"viking");
    		items.add(startTab("B", intent));
        	tab2Text.setVisibility(View.VISIBLE);
        	tab1Text.setVisibility(View.GONE);
        	cursorImage.setVisibility(View.GONE);
        }
        
        // Both pages: the record page at index 0 and the day page at index 1, matching the indexes
        // the tab labels select.
        if(mode==0){
        	Intent intent = new Intent(context, LogsRecordView.class);
			intent.putExtra("date", date);			
			items.add(startTab("A", intent));
        	
            intent = new Intent(context, LogsDayView.class);
    		intent.putExtra(ExtraKeys.dayIdKey, dayId);
    		intent.putExtra(ExtraKeys.dayNameKey,"fuck you");
    		items.add(startTab("B", intent));
        	
        }
        
        
        // The page change listener reads cursorOffset and cursorWidth in its constructor, so it
        // has to be created after they are computed above.
        pager.setAdapter(new MyPagerAdapter(this, items));
        pager.setCurrentItem(0);
        pager.setOnPageChangeListener(new MyOnPageChangeListener(this));
        
        
        if(dayOfWeeks.indexOf(dayOfWeek)==-1){
        	System.out.println("no no no");
        }
        else{
        	System.out.println("yyyyyyy");
        }
        
        
	}
	
	/**
	 * Hosted pages are resumed, paused and destroyed with this screen through activityManager.
	 */
	@Override
	public void onResume() {
		super.onResume();
		activityManager.dispatchResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		activityManager.dispatchPause(isFinishing());
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		activityManager.dispatchDestroy(isFinishing());
	}
	
	 /**
     * 点击头标回调函数
     *
     */
	 public class txtClickListener implements OnClickListener {
		 /**
		  * Pager page that this label selects.
		  */
		 private int index = 0;
		 public txtClickListener(int i) {
			 index = i;
		 }
		 
		 
		 @Override
		public void onClick(View v) {
			pager.setCurrentItem(index);

		}
	 };
	 
	 /**
	  * Last selected page; the next cursor animation starts from here.
	  */
	 int currentPage=0;

	public static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		int pageDistance;
		final LogsViewPaper paper;

		public MyOnPageChangeListener(LogsViewPaper paper){
			this.paper = paper;

			// Distance between tab positions: the offset on both sides plus the cursor, which is
			// half the screen. With the numbers above, 220*2+100 = 540.
			pageDistance=paper.cursorOffset*2+paper.cursorWidth;
		}

		@Override
		public void onPageSelected(int position) {

			// Slides from the previous page's slot to the new one, for example from 0 to 540
			// pixels when moving to page 1. currentPage is updated straight away so the next
			// animation starts from here.
			Animation animation = new TranslateAnimation(pageDistance*paper.currentPage, pageDistance*position, 0, 0);
			paper.currentPage=position;
			animation.setFillAfter(true);// True:图片停在动画结束位置
			animation.setDuration(300);
			paper.cursorImage.startAnimation(animation);

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	}

	public static class MyPagerAdapter extends PagerAdapter {
		List<View> pages = new ArrayList<View>();
		final LogsViewPaper paper;

		/**
		 * Keeps the passed list itself, not a copy, and holds the page views in page order.
		 */
		public MyPagerAdapter(LogsViewPaper paper, ArrayList pageList) {
			super();
			this.paper = paper;
			pages = pageList;
		}

		@Override
		public int getCount() {
			return pages.size();
		}

		/**
		 * 将指定位置的view添加进容器，并返回这个view
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			//add做了效果，pages加入到pager中
			((ViewPager) container).addView(pages.get(position));
			// The view itself is the key returned, which isViewFromObject checks by identity.
			return pages.get(position);
		}

		/**
		 * 和上面函数是对应的，从pager中移除指定位置的view。
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView(pages.get(position));
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void startUpdate(View container) {
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// Returns null, so the adapter adds no saved state.
			return null;
		}
	}
}
