/*
 * Moves TestMainFragment's pager to the selected tab's page when that position is below tabCount
 * and the pager exists; reselecting or unselecting a tab does nothing.
 */
package com.WelveTor.kevin.fragment;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;

final class TestTabListener implements ActionBar.TabListener {
	final TestMainFragment owner;

	public TestTabListener(TestMainFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		if (owner.tabCount > tab.getPosition() && owner.viewPager != null) {
			owner.viewPager.setCurrentItem(tab.getPosition());
		}
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

	}
}
