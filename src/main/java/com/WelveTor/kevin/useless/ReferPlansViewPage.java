/*
 * Activity with three tabbed pages of reference plans. Each ReferPlansFragment gets a type from
 * ExerciseData.goalIndexes and lists the plans with that goal. Tab texts switch pages through
 * ReferPlansPageClickListener, ReferPlansPageListener follows page changes, and a cursor image a
 * third of the screen wide sits under the tabs. When a row's plan is picked, the fragment calls
 * the receiver, which stores selectedId and selectedName here and opens an action mode.
 * openEditPlan starts EditPlanActivity for a plan id.
 */
package com.WelveTor.kevin.useless;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.exercise2.ExerciseData;
import com.WelveTor.kevin.exercise2.ExtraKeys;
import com.WelveTor.kevin.plan.AddPlanActivity;
import com.WelveTor.kevin.plan.EditPlanActivity;

import java.util.ArrayList;

public class ReferPlansViewPage extends ActionBarActivity {
	
	Context context;
	ImageView cursor;
	ViewPager pager;
	/**
	 * Set by ReferPlansReceiver from the picked row. Values of 0 or less do not start the action
	 * mode.
	 */
	int selectedId = 0;
	String selectedName = "";
	
	private MenuItem addPlanItem;
	
	/**
	 * Holds the pages in tab order. MyAdapter reads its count and items from this list, so the
	 * list must be filled before the adapter is set.
	 */
	ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	
	private ReferPlansFragment fragmentOne;
	private ReferPlansFragment fragmentTwo;
	private ReferPlansFragment fragmentThree;

	int cursorOffset = 0;
	int currentIndex = 0;
	int tabWidth;// 动画图片宽度
	private MyAdapter pagerAdapter;
	
	private TextView tab1Text;
	private TextView tab2Text;
	private TextView tab3Text;
	
	/**
	 * ReferPlansFragment calls its onReceive directly with an Intent carrying the plan id and
	 * name.
	 */
	BroadcastReceiver receiver = new ReferPlansReceiver(this);
	private OnPageChangeListener pageChangeListener = new ReferPlansPageListener(this);
	
	// Opens the plan editor for the given plan.
	void openEditPlan(int planId) {
		Intent intent = new Intent();
		intent.putExtra(ExtraKeys.planIdKey, planId);
		intent.setClass(context, EditPlanActivity.class);
		context.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plan_referplans_viewpage);
		context = this;
		
	
		
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setOnPageChangeListener(pageChangeListener);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		int screenWidth = dm.widthPixels;	
		cursor = (ImageView) findViewById(R.id.cursor);
		// The cursor is a third of the screen wide and 10 pixels high. On a 1080-pixel screen,
		// tabWidth and cursorOffset are both 360, and the matrix shifts the image 360 pixels
		// right.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth/3, 10);//强制设置ImageView所占位置的大小
		cursor.setLayoutParams(lp);
		tabWidth = screenWidth/3;
		cursorOffset = screenWidth/3;		
		
		Matrix matrix = new Matrix();
		matrix.postTranslate(cursorOffset, 0);

		cursor.setImageMatrix(matrix);
		
		tab1Text = (TextView) findViewById(R.id.text1);
		tab2Text = (TextView) findViewById(R.id.text2);
		tab3Text = (TextView) findViewById(R.id.text3);
		tab1Text.setOnClickListener(new ReferPlansPageClickListener(this,0));
		tab2Text.setOnClickListener(new ReferPlansPageClickListener(this,1));
		tab3Text.setOnClickListener(new ReferPlansPageClickListener(this,2));
		fragmentOne = new ReferPlansFragment();		
		// setType must run before the fragment creates its view, because onCreateView filters
		// plans by that type.
		fragmentOne.setType(ExerciseData.goalIndexes[0]);
		fragmentTwo = new ReferPlansFragment();
		fragmentTwo.setType(ExerciseData.goalIndexes[1]);
		fragmentThree = new ReferPlansFragment();
		fragmentThree.setType(ExerciseData.goalIndexes[2]);
		
		fragments.add(fragmentOne);
		fragments.add(fragmentTwo);
		fragments.add(fragmentThree);
		
		pagerAdapter = new MyAdapter(this, getSupportFragmentManager());
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(pageChangeListener);
		pager.setCurrentItem(0);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		getSupportActionBar().setIcon(R.drawable.icon_title_logo);
		getSupportActionBar().setTitle("参考计划");
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Item id 1 is shown in the action bar when there is room. onOptionsItemSelected
		// recognises it by reference through addPlanItem.
		addPlanItem = menu.add(Menu.NONE, 1, 0, "自定义计划");
		MenuItemCompat.setShowAsAction(addPlanItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The home (up) button closes this screen.
		case android.R.id.home:
			finish();
			break;
		default:
			break;
		}
		// addPlanItem stays null until the menu is created. A match opens AddPlanActivity, and the
		// item is still passed to the superclass.
		if(item.equals(addPlanItem))
		{
			Intent intent = new Intent();
			intent.setClass(context, AddPlanActivity.class);
			startActivity(intent);
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
	}
	
	public class MyAdapter extends FragmentPagerAdapter {
		final ReferPlansViewPage page;

		public MyAdapter(ReferPlansViewPage _page, FragmentManager fm) {
			super(fm);
			page = _page;
		}

		@Override
		public int getCount() {
			return page.fragments.size();
		}
		
		@Override
		public Fragment getItem(int position) {
			// A position past the end falls back to the first fragment, so position 3 of 3 pages
			// returns fragmentOne.
			if(position < page.fragments.size()){
				return page.fragments.get(position);
			}
			else {
				return page.fragments.get(0);
			}
		}
	}
}
