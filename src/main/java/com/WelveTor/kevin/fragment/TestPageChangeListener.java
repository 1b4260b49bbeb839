/*
 * Keeps TestMainFragment's action-bar tabs following the pager: each selected page selects the tab
 * at the same position, skipped while actionBar is null, when the position is not below tabCount,
 * or when no tab exists there.
 */
package com.WelveTor.kevin.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;

final class TestPageChangeListener implements ViewPager.OnPageChangeListener {
	final TestMainFragment owner;

	TestPageChangeListener(TestMainFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onPageSelected(int position) {
		if (owner.actionBar != null && owner.tabCount > position) {
			ActionBar.Tab actionbarTab = owner.actionBar.getTabAt(position);
			if (actionbarTab != null) {
				owner.actionBar.selectTab(actionbarTab);
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

}
