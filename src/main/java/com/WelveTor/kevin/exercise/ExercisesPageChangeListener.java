/*
 * Moves the tab cursor and the tab highlight when the ViewPager settles on a new page; scroll
 * callbacks do nothing.
 */
package com.WelveTor.kevin.exercise;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

final class ExercisesPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final ExercisesListViewPaper paperActivity;
	
	ExercisesPageChangeListener(ExercisesListViewPaper paper){
		paperActivity = paper;
	}
	
	@Override
	public final void onPageScrollStateChanged(int state) {

	}
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}
	@Override
	public final void onPageSelected(int index) {
		// 页卡切换事件
		// 初始动画
		int offset = paperActivity.cursorWidth; // 页卡1 -> 页卡2 偏移量
		// The start offset uses the old currentPage, so it must be read before the update below.
		// For example, with cursorWidth 360, moving from page 0 to page 2 slides the cursor from 0
		// to 720 px, and fillAfter keeps it there.
		Animation animation = new TranslateAnimation(offset * paperActivity.currentPage,
				offset * index, 0, 0);	
		// 将当前页码变量更新为当前活动页卡索引
		paperActivity.currentPage = index;
		// 动画效果保留
		animation.setFillAfter(true);
		// 动画效果执行时间
		animation.setDuration(300);
		// 执行动画
		paperActivity.cursor.startAnimation(animation);
		//设置当前标签项文字的样式（高亮）
		paperActivity.highlightTab(index);						
	}

}
