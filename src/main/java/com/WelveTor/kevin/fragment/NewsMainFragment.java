/*
 * Builds the news home screen: one action-bar tab per portal category, paired with a ViewPager
 * whose pages come from CategoryPagerAdapter. Categories are read from the local store and
 * replaced by PortalCategory.getTestData() when none are stored, while fetchCategories requests
 * the server list on each view creation. TabSelectListener and TabPageChangeListener both hold
 * this fragment and keep tab selection and page swipes in step.
 */
package com.WelveTor.kevin.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.WelveTor.kevin.BaseActivity;
import com.WelveTor.kevin.R;
import com.WelveTor.kevin.dao.PortalDao;
import com.WelveTor.kevin.data.PortalCategory;
import com.WelveTor.kevin.portal.PortalService;
import com.WelveTor.kevin.util.SimpleNameCache;

import java.util.List;

public class NewsMainFragment extends Fragment implements View.OnClickListener{
	private BaseActivity baseActivity;

	public String tag = "NewsMainFragment";
	int categoryCount=0;

	ViewPager viewPager;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootview = inflater.inflate(
				R.layout.frame_viewpager, container, false);

		viewPager =  (ViewPager)rootview.findViewById(R.id.viewpager);

		PortalService.fetchCategories(getActivity());

		// Tabs and pager are set up only when the host is a BaseActivity; otherwise the layout is
		// returned with an empty pager.
		if (getActivity() instanceof BaseActivity) {
			baseActivity = (BaseActivity) getActivity();
			SimpleNameCache.init();
			BaseActivity activity = this.baseActivity;
			List<PortalCategory> categoryList = PortalDao.getPortalCategories(activity);
			if (categoryList == null || categoryList.size() == 0) {
				categoryList = PortalCategory.getTestData();
			}
			actionBar = activity.getSupportActionBar();
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
			// Removes tabs left from an earlier view creation, so categories are not added twice.
			if (actionBar.getNavigationItemCount()>0) {
				String message = "getNavigationItemCount=" + actionBar.getNavigationItemCount();
				SimpleNameCache.init();
				actionBar.removeAllTabs();
			}

			for (PortalCategory category : categoryList) {
				// Appending "" turns a null catname into the text "null" instead of passing null.
				ActionBar.Tab tab = actionBar.newTab().setText(category.catname + "");
				tab.setTabListener(new TabSelectListener(this));
				actionBar.addTab(tab);
			}
			categoryCount = categoryList.size();

			// With zero categories no tab is selected and the pager gets no adapter.
			if (categoryCount > 0) {
				ActionBar.Tab firstTab = actionBar.getTabAt(0);
				actionBar.selectTab(firstTab);
				pagerAdapter = new CategoryPagerAdapter(this, activity.getSupportFragmentManager(), categoryList);
				viewPager.setAdapter(pagerAdapter);
				viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
			}
		}


		return rootview;
	}

	ActionBar actionBar;

	private CategoryPagerAdapter pagerAdapter;

	@Override
	public void onClick(View v) {
		v.getId();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
