/*
 * Hosts the test tools in a ViewPager and mirrors its pages as action-bar tabs, one tab for each
 * entry of the test_tools_title array. A TestTabListener on each tab moves the pager, and a
 * TestPageChangeListener moves the tab selection back when a page is swiped. TestPagerAdapter
 * builds each page from the same titles, so tabs and pages match by index.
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

public class TestMainFragment extends Fragment implements View.OnClickListener {

    /**
     * Read by TestPagerAdapter each time it creates or destroys a page.
     */
    public String tag = "TestMainFragment";
    /**
     * actionBar, viewPager and tabCount are package-private because the tab and page listeners
     * read them; tabCount stays 0 until setup finishes, which makes both listeners do nothing.
     */
    ActionBar actionBar;
    private BaseActivity baseActivity;
    ViewPager viewPager;
    private TestPagerAdapter pagerAdapter;
    int tabCount = 0;
    private String tabTitles[];


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frame_viewpager, container, false);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);

        // Setup runs only under a BaseActivity, whose support action bar carries the tabs; any
        // other host gets a pager with no adapter.
        if (getActivity() instanceof BaseActivity) {
            baseActivity = (BaseActivity) getActivity();
            BaseActivity activity = baseActivity;
            tabTitles = getResources().getStringArray(R.array.test_tools_title);

            if (tabTitles != null && tabTitles.length != 0) {
                this.actionBar = activity.getSupportActionBar();
                this.actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

                for (String title : tabTitles) {
                    ActionBar.Tab tab = this.actionBar.newTab().setText(title + "");
                    tab.setTabListener(new TestTabListener(this));
                    this.actionBar.addTab(tab);
                }

                // Must be set before selectTab below, because the tab listener only moves the
                // pager for positions below tabCount. Four titles allow positions 0 to 3.
                tabCount = tabTitles.length;
                if (tabCount > 0) {
                    this.actionBar.selectTab(this.actionBar.getTabAt(0));

                    // The activity's fragment manager holds the page fragments.
                    pagerAdapter = new TestPagerAdapter(this,
                            activity.getSupportFragmentManager(), tabTitles);
                    viewPager.setAdapter(pagerAdapter);
                    viewPager.setOnPageChangeListener(new TestPageChangeListener(this));
                }
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
