/*
 * Hosts the news screen: a pager of three term lists under a row of tab labels, with a cursor bar
 * that slides under the selected tab. onCreate reads the tab count from preferences, sizes the
 * cursor to one tab width, wires tab clicks to TabClickListener and page changes to
 * TabPageChangeListener, and builds the three NewsListFragment pages. tabWidth, currentPosition,
 * viewPager and cursor are package-private because those listeners read and update them.
 */
package com.WelveTor.kevin.news;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.WelveTor.kevin.BaseActivity;
import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.R;
import com.WelveTor.kevin.exercise2.ExerciseData;
import com.WelveTor.kevin.f.PreferenceHelper;

import java.util.ArrayList;

public class NewsViewPage extends BaseActivity {
    private int tabCount = 3;
    private String tag = "NewsViewPage";
    private Context pageContext;
    private TextView tabOne;
    private TextView tabTwo;
    private TextView tabThree;
    private TextView tabFour;
    private TextView tabFive;
    private TextView tabSix;
    ViewPager viewPager;
    ImageView cursor;
    /**
     * Pager pages in order; MyAdapter reads this list, so it must be filled before the adapter is
     * set.
     */
    ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private ViewPager.OnPageChangeListener pageChangeListener = new TabPageChangeListener(this);

    private NewsListFragment firstFragment;
    private NewsListFragment secondFragment;
    private NewsListFragment thirdFragment;

    /**
     * Width of one tab in pixels, set in onCreate; the page-change listener multiplies it by a
     * page index to place the cursor.
     */
    int tabWidth = 0;
    /**
     * Index the cursor currently sits under; TabPageChangeListener animates from it and then
     * updates it.
     */
    int currentPosition = 0;

    public class MyAdapter extends FragmentPagerAdapter
    {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Positions beyond the list fall back to the first fragment instead of throwing.
            if(position < fragments.size()) {
                return fragments.get(position);
            } else {
                return fragments.get(0);
            }
        }
    }

    private MyAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_viewpaper);
        getSupportActionBar().setTitle(getResources().getString(R.string.news_title));
        pageContext = this;

        // Stored term count, 3 when unset; it only sizes the cursor and decides how many extra tab
        // labels appear.
        tabCount = PreferenceHelper.getIntPref(BaseApplication.appContext, BaseApplication.appContext.getResources().getString(R.string.news_term_count), 3);
        viewPager = (ViewPager)findViewById(R.id.viewpage);
        viewPager.setOnPageChangeListener(pageChangeListener);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int displayWidth = displayMetrics.widthPixels;
        cursor = (ImageView)findViewById(R.id.cursor);
        // The cursor is one tab wide and 10 pixels high; for a 1080-pixel display and 3 tabs, that
        // is 360 pixels.
        cursor.setLayoutParams(new LinearLayout.LayoutParams(displayWidth/tabCount, 10));
        tabWidth = displayWidth/tabCount;
        Matrix matrix = new Matrix();
        matrix.postTranslate(tabWidth, 0);
        cursor.setImageMatrix(matrix);

        tabOne = (TextView)findViewById(R.id.text1);
        tabTwo = (TextView)findViewById(R.id.text2);
        tabThree = (TextView)findViewById(R.id.text3);
        tabFour = (TextView)findViewById(R.id.text4);
        tabFive = (TextView)findViewById(R.id.text5);
        tabSix = (TextView)findViewById(R.id.text6);
        // The three term tabs map to pager indices 0 to 2, the three fragments added below.
        tabOne.setOnClickListener(new TabClickListener(this, 0));
        tabTwo.setOnClickListener(new TabClickListener(this, 1));
        tabThree.setOnClickListener(new TabClickListener(this, 2));

        // Labels four to six are shown, titled from preferences, when the count exceeds 3, 4 and 5
        // respectively.
        if(tabCount > 3) {
            tabFour.setVisibility(View.VISIBLE);
            tabFour.setText(PreferenceHelper.getTermTitle(pageContext, 4));
        }

        if(tabCount > 4) {
            tabFive.setVisibility(View.VISIBLE);
            tabFive.setText(PreferenceHelper.getTermTitle(pageContext, 5));
        }

        if(tabCount > 5) {
            tabSix.setVisibility(View.VISIBLE);
            tabSix.setText(PreferenceHelper.getTermTitle(pageContext, 6));
        }

        // Each fragment gets its term id before it is added, since its onCreateView uses the id to
        // load posts.
        firstFragment = new NewsListFragment();
        firstFragment.setCategory(ExerciseData.digitThreeText);
        secondFragment = new NewsListFragment();
        secondFragment.setCategory(ExerciseData.digitTwoText);
        thirdFragment = new NewsListFragment();
        thirdFragment.setCategory(ExerciseData.digitOneText);

        fragments.add(firstFragment);
        fragments.add(secondFragment);
        fragments.add(thirdFragment);

        pagerAdapter = new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        viewPager.setOnPageChangeListener(pageChangeListener);
        viewPager.setCurrentItem(0);
    }

}
