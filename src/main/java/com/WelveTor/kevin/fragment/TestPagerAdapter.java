/*
 * Supplies TestMainFragment's pager with one page per title, mapping positions 0 to 3 to the BMI,
 * measurement, heart rate and calorie fragments, each built with its own title; the count is the
 * number of titles, or 0 when there are none.
 */
package com.WelveTor.kevin.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.WelveTor.kevin.util.SimpleNameCache;

final class TestPagerAdapter extends FragmentPagerAdapter {
	String titles[];
	final TestMainFragment owner;

	public TestPagerAdapter(TestMainFragment owner, FragmentManager fm,
			String titles[]) {
		super(fm);
		this.owner = owner;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		String tag = owner.tag;

		String infoResult;

		StringBuilder sb = new StringBuilder("getItem position:");
		sb.append(position);

		infoResult = sb.toString();
		SimpleNameCache.info();

		// A position past 3 but within titles, such as 4 of five, matches no branch and falls
		// through to a BMI page titled titles[0].
		if (titles != null && titles.length > position) {
			if (position == 0) {
				return TestBmiFragment.newInstance(titles[position]);
			}

			if (position == 1) {
				return TestMeasurementFragment.newInstance(titles[position]);
			}

			if (position == 2) {
				return TestHeartRateFragment.newInstance(titles[position]);
			}

			if (position == 3) {
				return TestHeatFragment.newInstance(titles[position]);
			}
		}
		return TestBmiFragment.newInstance(titles[0]);
	}

	@Override
	public int getCount() {
		// The pager only asks for positions below this count, so with four titles getItem sees 0
		// to 3.
		return titles != null ? titles.length : 0;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
		String tag = owner.tag;

		String infoResult;

		StringBuilder sb = new StringBuilder("destroyItem position:");
		sb.append(position);

		infoResult = sb.toString();
		SimpleNameCache.info();

	}
}
