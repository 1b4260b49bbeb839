/*
 * Switches the ViewPager to the tapped tab's page and slides the whole pager in from the side of
 * the old page. tabIndex is the tab's position among the shown tabs, fixed when
 * ExercisesListViewPaper creates the listener.
 */
package com.WelveTor.kevin.exercise;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.WelveTor.kevin.BaseApplication;

final class ExercisesTabClickListener implements View.OnClickListener {
	
	final ExercisesListViewPaper paperActivity;
	
	/**
	 * 标签项序号
	 */
	private int tabIndex = 0;

	public ExercisesTabClickListener(ExercisesListViewPaper paper,int index) {
		paperActivity = paper;
		tabIndex = index;
	}

	
	@Override
    public final void onClick(View v) {
		
		
		int slideDistance = BaseApplication.screenWidth;
		// 页卡切换动画
		Animation animation = new TranslateAnimation(0, -2, 0, 0);
		int current = paperActivity.viewPager.getCurrentItem();// 获取当前页码
		// A later tab slides in from the right and an earlier one from the left. Tapping the
		// current tab keeps the 2 px leftward shift created above, and no animation runs when
		// screenWidth is 0 or less.
		if (current < this.tabIndex) {
			// 由左向右划入动画
			animation = new TranslateAnimation(slideDistance, 0, 0, 0);
		} else if (current > this.tabIndex) {
			// 由右向左划入动画
			animation = new TranslateAnimation(-slideDistance, 0, 0, 0);
		}
		animation.setFillAfter(true);
		animation.setDuration(300);
		// 将页面直接切换至新活动页
		paperActivity.viewPager.setCurrentItem(tabIndex);
		// 启动页面切换动画
		if (slideDistance > 0)
			paperActivity.viewPager.startAnimation(animation);
		
	}

}
