/*
 * Drawer toggle for MainActivity that draws ic_drawer as the action bar indicator, with
 * drawer_open and drawer_close as its description strings. On each open or close it sets the
 * action bar title to the activity's drawerOpenTitle or currentTitle and invalidates the options
 * menu. It reads those titles from MainActivity's fields each time, so a title set through
 * setTitle appears at the next close.
 */
package com.WelveTor.kevin;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

final class MainDrawerToggle extends
        ActionBarDrawerToggle {
    final MainActivity mainActivity;

    MainDrawerToggle(MainActivity mainActivity,
                     Activity activity,
                     DrawerLayout drawerLayout) {
        super(activity, drawerLayout, R.drawable.ic_drawer,
                R.string.drawer_open, R.string.drawer_close);
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onDrawerClosed(View view) {
        mainActivity.getSupportActionBar().setTitle(
                mainActivity.currentTitle);
        mainActivity.supportInvalidateOptionsMenu();// 使 onPrepareOptionsMenu
        // method be called again
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        mainActivity.getSupportActionBar().setTitle(
                mainActivity.drawerOpenTitle);
        mainActivity.supportInvalidateOptionsMenu();// 使 onPrepareOptionsMenu
        // method be called again
    }
}
