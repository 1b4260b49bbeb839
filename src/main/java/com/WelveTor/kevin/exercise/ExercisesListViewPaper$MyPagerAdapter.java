package com.WelveTor.kevin.exercise;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * ViewPager适配器
 */
public class ExercisesListViewPaper$MyPagerAdapter extends PagerAdapter {
	/**
	 * The constructor replaces this empty list with the activity's own pageViews list, not a copy.
	 */
	List<View> pageViews = new ArrayList<View>();
	final ExercisesListViewPaper paper; 
	
	public ExercisesListViewPaper$MyPagerAdapter(ExercisesListViewPaper exercisesListViewPaper,List pageViews) {
		super(); // 调用父类构造函数
		this.paper = exercisesListViewPaper;
		this.pageViews = pageViews;
	}
	
	/**
	 * Removes the same view object that instantiateItem added, so page views are reused rather
	 * than rebuilt.
	 */
	@Override
	// 对超出范围的资源进行销毁
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView(pageViews.get(position));
	}
	
	@Override
	// 返回view对象
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(pageViews.get(position));
		return pageViews.get(position);
	}
	
	@Override
	public int getCount() {
		return pageViews.size(); // 返回页面数量
	}
	
	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the page view itself, so identity comparison is enough.
		return arg0 == arg1;
	}
	
	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
		
	}
	
	@Override
	public Parcelable saveState() {
		// No state is saved, so restoreState has nothing to read.
		return null;
	}
	
	@Override
	public void startUpdate(View arg0) {
		
	}
}
