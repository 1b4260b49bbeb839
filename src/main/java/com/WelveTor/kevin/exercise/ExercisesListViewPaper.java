/*
 * Lists one body part's exercises on swipeable pages, one ListView page per equipment category,
 * under a tab strip with a sliding cursor. onCreate reads the part index from the intent, fills
 * enabledFlags from ExercisesDao and sizes the cursor from the enabled count. It then adds tabs to
 * tabViews and pages to pageViews from the same flags, so tab position i and page position i
 * match. ExercisesPageChangeListener and ExercisesTabClickListener share viewPager, cursor,
 * cursorWidth and currentPage and call highlightTab, while ExercisesItemClickListener reads
 * pageViews, currentPage and tableName.
 */
package com.WelveTor.kevin.exercise;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.WelveTor.kevin.BaseActivity;
import com.WelveTor.kevin.R;
import com.WelveTor.kevin.adapter.ExercisesAdapter;
import com.WelveTor.kevin.exercise2.ExerciseData;
import com.WelveTor.kevin.exercise2.ExtraKeys;
import com.WelveTor.kevin.data.ExercisesBean;
import com.WelveTor.kevin.dao.ExercisesDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ExercisesListViewPaper extends BaseActivity {

	/**
	 * 对应每一部分的可用器械类别
	 */
	int[] categoryIds = ExerciseData.levelIndexes;
	
	/**
	 * ListView
	 */
	ListView listView;
	
	private Context context;
	/**
	 * 对应每一部分训练的表名
	 */
	String tableName;
	/**
	 * 标签栏标题文字
	 */
	private String partTitle;  
	
	/**
	 * Number of shown categories. It starts at 1 for slot 0, onCreate adds one for each other
	 * category with equipment, and it divides the screen width for the cursor.
	 */
	private int enabledCount = 1;
	
	/**
	 * One slot per entry of categoryIds, in the same order; 1 means the category gets a tab and a
	 * page. Slot 0 is always set to 1.
	 */
	private int[] enabledFlags = new int[6];
	
	/**
	 * Reassigned for each page in onCreate, so afterwards it refers only to the sixth page's
	 * adapter.
	 */
	private ExercisesAdapter adapter;
	
	/**
	 * Index into ExerciseData.bodyPartKeys and R.array.parts; 0 skips the equipment check and
	 * leaves a single page.
	 */
	private int partIndex = 0;  
	
	/**
	 * 标签项1
	 */
	private TextView tabText1; 
	/**
	 * 标签项2
	 */
	private TextView tabText2;
	/**
	 * 标签项3
	 */
	private TextView tabText3; 
	/**
	 * 标签项4
	 */
	private TextView tabText4;
	/**
	 * 标签项5
	 */
	private TextView tabText5; 
	/**
	 * 标签项6
	 */
	private TextView tabText6;  
	
	/**
	 * Viewpaper每一页显示的视图
	 * 根据该部分可用器械类别数来确定显示数量
	 */
	private View firstPage,secondPage,thirdPage,fourthPage,fifthPage,sixthPage;
	
	/**
	 * 底部游标图像
	 */
	ImageView cursor;
	/**
	 * 游标宽度
	 */
	int cursorWidth = 0;
	
	/**
	 * 当前选中的页码
	 */
	int currentPage = 0;
	/**
	 * 起始页码
	 */
	private int startPage = 0;
	/**
	 * ViewPager
	 */
	ViewPager viewPager;   
	
	/**
	 * 标签集合
	 */
	private List<TextView> tabViews = new ArrayList<TextView>();
	
	/**
	 * Viewpaper页面集合
	 */
	List<View> pageViews;
	
	/**
	 * Reused while filling the pages, so after onCreate it holds the sixth category's list; each
	 * page keeps its own list through its adapter.
	 */
	private List<ExercisesBean> exercises = null;
	
	/**
	 * 页面切换监听器
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new ExercisesPageChangeListener(this);
	
	/**
	 * 高亮显示指定的标签项
	 * 
	 */
	final void highlightTab(int index){
		// Every tab is reset to the normal colour first, so at most one tab stays highlighted.
		// index is a position in tabViews, which matches the ViewPager page position.
		if (tabViews == null){
			return;
		}
		
		// set all tab items to normal color
		Iterator<TextView> iter = tabViews.iterator();
		while (iter.hasNext()){
			TextView t = iter.next();
			if (t != null){
				t.setTextColor(getResources().getColor(R.color.text_black_666));
			}
		}
		
		// An index at or beyond the number of shown tabs leaves every tab in the normal colour.
		if (index < tabViews.size() && tabViews.get(index) != null){
			// set hightlight color at current index
			tabViews.get(index).setTextColor(getResources().getColor(R.color.bottom_cursor));			
		}
		
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exercises_list_viewpaper);
		// 显示标题栏
		getSupportActionBar().setTitle(getTitleText());

		context = this;
		
		partIndex = getIntent().getIntExtra(ExtraKeys.partKey, 0);
		
		tableName = ExerciseData.bodyPartKeys[partIndex];
		
		partTitle = getResources().getStringArray(R.array.parts)[partIndex];
		
		// For part 0 the category loop is skipped, so enabledCount stays 1 and only slot 0 is set:
		// one tab, one page.
		if (partIndex != 0){

			//Calculate enabled exercise category
			for (int i=1;i<enabledFlags.length;i++){
				// A category gets a tab only if ExercisesDao reports equipment for it in this
				// part's table; slot 0 is never queried.
				if (ExercisesDao.hasEquipment(context, tableName, String.valueOf(categoryIds[i]))){
					enabledFlags[i] = 1;
					enabledCount++;
				}
				else{
					enabledFlags[i] = 0;
				}
			}
			// Set unconditionally, so every part shows at least the first category page.
			enabledFlags[0] = 1;
		}
		else{
			//全部
			enabledFlags[0] = 1;
		}	
		
		// 手机屏幕的分辨率
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;// 获取手机屏幕的宽度
		
		//初始化底部游标
		cursor = (ImageView) findViewById(R.id.cursor);
		
		//计算游标宽度
		cursor.setLayoutParams(new LinearLayout.LayoutParams(screenW/enabledCount, 10));
		// Each shown tab gets an equal share of the width; for example 1080 px with 3 shown
		// categories gives 360 px. The page-change listener moves the cursor in steps of this
		// width.
		cursorWidth = screenW/enabledCount;
		//将游标移动到初始位置
		Matrix matrix = new Matrix();
		matrix.postTranslate(cursorWidth, 0);
		cursor.setImageMatrix(matrix);// 设置动画初始位置
		
		getSupportActionBar().setTitle(partTitle);
		
		// 根据可用器械数量设置标签项是否显示
		tabText1 = (TextView) findViewById(R.id.text1);
		tabText2 = (TextView) findViewById(R.id.text2);
		tabText3 = (TextView) findViewById(R.id.text3);
		tabText4 = (TextView) findViewById(R.id.text4);
		tabText5 = (TextView) findViewById(R.id.text5);
		tabText6 = (TextView) findViewById(R.id.text6);
		
		// Tabs are added in slot order, the same order in which pages are added to pageViews
		// below, which keeps tab and page positions aligned.
		if (enabledFlags[0] == 1){
			tabViews.add(tabText1);			
		}
		if (enabledFlags[1] == 1){
			tabViews.add(tabText2);			
		}
		if (enabledFlags[2] == 1){
			tabViews.add(tabText3);			
		}
		if (enabledFlags[3] == 1){
			tabViews.add(tabText4);			
		}
		if (enabledFlags[4] == 1){
			tabViews.add(tabText5);			
		}
		if (enabledFlags[5] == 1){
			tabViews.add(tabText6);			
		}

		//添加标签项点击监听器
		tabText1.setOnClickListener(new ExercisesTabClickListener(this, tabViews.indexOf(tabText1)));
		// Each listener receives its tab's position in tabViews rather than a fixed number, so it
		// selects the matching page; indexOf yields -1 for a tab that was not added.
		tabText2.setOnClickListener(new ExercisesTabClickListener(this, tabViews.indexOf(tabText2)));
		tabText3.setOnClickListener(new ExercisesTabClickListener(this, tabViews.indexOf(tabText3)));
		tabText4.setOnClickListener(new ExercisesTabClickListener(this, tabViews.indexOf(tabText4)));
		tabText5.setOnClickListener(new ExercisesTabClickListener(this, tabViews.indexOf(tabText5)));
		tabText6.setOnClickListener(new ExercisesTabClickListener(this, tabViews.indexOf(tabText6))); 		
		
		viewPager = (ViewPager) findViewById(R.id.viewpage);
		pageViews = new ArrayList<View>();
		LayoutInflater inflater = getLayoutInflater();
		
		//初始化Page视图
		firstPage = inflater.inflate(R.layout.exercises_list,null);
		// All six pages share one layout, and each inflation gives its own ListView with id
		// listview.
		secondPage = inflater.inflate(R.layout.exercises_list,null);
		thirdPage = inflater.inflate(R.layout.exercises_list,null);
		fourthPage = inflater.inflate(R.layout.exercises_list,null);
		fifthPage = inflater.inflate(R.layout.exercises_list,null);
		sixthPage = inflater.inflate(R.layout.exercises_list,null);

		//为每一页视图中的列表添加数据表配器
		exercises = ExercisesDao.listByEquipment(context, tableName, categoryIds[0]);
		adapter = new ExercisesAdapter((ExercisesListViewPaper)context,exercises);
		// Page i is filled with the exercises of categoryIds[i], whether or not that category is
		// enabled.
		listView = (ListView) firstPage.findViewById(R.id.listview);
		listView.setCacheColorHint(0);
		listView.setAdapter(adapter);
		//为每一个列表项添加点击监听器
		listView.setOnItemClickListener(new ExercisesItemClickListener(this));
		
		exercises = ExercisesDao.listByEquipment(context, tableName, categoryIds[1]);
		adapter = new ExercisesAdapter((ExercisesListViewPaper)context,exercises);
		listView = (ListView) secondPage.findViewById(R.id.listview);
		listView.setCacheColorHint(0);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ExercisesItemClickListener(this));
		
		exercises = ExercisesDao.listByEquipment(context, tableName, categoryIds[2]);
		adapter = new ExercisesAdapter((ExercisesListViewPaper)context,exercises);
		listView = (ListView) thirdPage.findViewById(R.id.listview);
		listView.setCacheColorHint(0);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ExercisesItemClickListener(this));
		
		exercises = ExercisesDao.listByEquipment(context, tableName, categoryIds[3]);
		adapter = new ExercisesAdapter((ExercisesListViewPaper)context,exercises);
		listView = (ListView) fourthPage.findViewById(R.id.listview);
		listView.setCacheColorHint(0);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ExercisesItemClickListener(this));
		
		exercises = ExercisesDao.listByEquipment(context, tableName, categoryIds[4]);
		adapter = new ExercisesAdapter((ExercisesListViewPaper)context,exercises);
		listView = (ListView) fifthPage.findViewById(R.id.listview);
		listView.setCacheColorHint(0);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ExercisesItemClickListener(this));
		
		exercises = ExercisesDao.listByEquipment(context, tableName, categoryIds[5]);
		adapter = new ExercisesAdapter((ExercisesListViewPaper)context,exercises);
		// After this, listView points at the sixth page's list; ExercisesItemClickListener looks
		// up the current page's list again before using it.
		listView = (ListView) sixthPage.findViewById(R.id.listview);
		listView.setCacheColorHint(0);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ExercisesItemClickListener(this));
		
		//根据可用器械类别数量，设置显示页面数量
		if (enabledFlags[0] == 1){
			// Shown pages and their tabs are made visible in the same order as tabViews.
			pageViews.add(firstPage);
			tabText1.setVisibility(View.VISIBLE);
		}
		if (enabledFlags[1] == 1){
			pageViews.add(secondPage);
			tabText2.setVisibility(View.VISIBLE);
		}
		if (enabledFlags[2] == 1){
			pageViews.add(thirdPage);
			tabText3.setVisibility(View.VISIBLE);
		}
		if (enabledFlags[3] == 1){
			pageViews.add(fourthPage);
			tabText4.setVisibility(View.VISIBLE);
		}
		if (enabledFlags[4] == 1){
			pageViews.add(fifthPage);
			tabText5.setVisibility(View.VISIBLE);
		}
		if (enabledFlags[5] == 1){
			pageViews.add(sixthPage);
			tabText6.setVisibility(View.VISIBLE);
		}
		
		//ViewPager的页面适配器
		viewPager.setAdapter(new MyPagerAdapter(this, pageViews));
		// 默认显示第一页
		viewPager.setCurrentItem(startPage);

		// 添加页面切换监听器
		viewPager.setOnPageChangeListener(pageChangeListener);
		//设置标签项文字样式（高亮）
		highlightTab(0);
		
	}
	
	/**
	 * 
	 * ViewPager适配器
	 */
	public static class MyPagerAdapter extends PagerAdapter {
		/**
		 * The constructor replaces this list with the one passed in, so the adapter shares the
		 * activity's pageViews instance.
		 */
		List<View> pageViews = new ArrayList<View>();
		final ExercisesListViewPaper paper; 

		public MyPagerAdapter(ExercisesListViewPaper exercisesListViewPaper,List pageViews) {
			super(); // 调用父类构造函数
			this.paper = exercisesListViewPaper;
			this.pageViews = pageViews;
		}

		@Override
		// 对超出范围的资源进行销毁
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the page at position from the pager. The view stays in pageViews, so
			// instantiateItem can add it back later.
			container.removeView(pageViews.get(position));
		}

		@Override
		// 返回view对象
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(pageViews.get(position));
			// The page view itself serves as the key object, which isViewFromObject matches by
			// identity.
			return pageViews.get(position);
		}

		@Override
		public int getCount() {
			// Equals the number of enabled categories, since only those pages were added.
			return pageViews.size(); // 返回页面数量
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {

		}

		@Override
		public Parcelable saveState() {
			// No pager state is saved, and restoreState ignores whatever it is given.
			return null;
		}

		@Override
		public void startUpdate(View container) {

		}
	}
}
