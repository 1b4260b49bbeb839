/*
 * Main screen with a navigation drawer. onCreate stores the native method's result in
 * BaseApplication.userToken, puts HomeFragment in the content frame and fills the drawer with
 * three title-and-icon items. It also wires MainDrawerToggle so the action bar title follows the
 * drawer. selectItem maps a drawer position to one of the two FrameActivity types or the settings
 * screen. The menu key toggles the drawer, and two back presses within 2000 ms kill the process.
 */
package com.WelveTor.kevin;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.WelveTor.kevin.adapter.MainMenuAdapter;
import com.WelveTor.kevin.data.MainMenuNavItem;
import com.WelveTor.kevin.exercise2.ExtraKeys;
import com.WelveTor.kevin.fragment.HomeFragment;
import com.WelveTor.kevin.migration.DataSync;
import com.WelveTor.kevin.util.SimpleNameCache;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    static {
        // Loading in the static initializer binds the native method b before onCreate calls it; if
        // the library is missing, class initialization fails.
        System.loadLibrary("hello-jni");
    }

    /**
     * Set in onCreate, so it refers to the most recently created MainActivity.
     */
    static MainActivity instance;

    /**
     * Implemented in the hello-jni library; onCreate calls it once per creation.
     */
    public native String b(byte userId);

    DrawerLayout drawerLayout;
    ListView drawerList;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Title shown while the drawer is open; onCreate sets it and currentTitle to the activity's
     * title.
     */
    CharSequence drawerOpenTitle;
    /**
     * Title restored when the drawer closes; setTitle keeps it current.
     */
    CharSequence currentTitle;

    private String[] menuTitles;
    private int[] menuIcons;
    private ArrayList<MainMenuNavItem> navItems;
    private MainMenuAdapter menuAdapter;
    SimpleNameCache log = SimpleNameCache
            .getInstance(MainActivity.class);

    // Opens the screen for the drawer item at the given position, then closes the drawer
    static void selectItem(MainActivity activity, int position) {
        // Positions follow the order of navItems built in onCreate: 0 and 1 open FrameActivity
        // with type 0 or 1, and 2 opens AppSetting; any other position only closes the drawer.
        if (position == 0) {
            Intent intent = new Intent();
            intent.putExtra(ExtraKeys.typeKey, 0);
            intent.setClass(activity, FrameActivity.class);
            activity.startActivity(intent);
        } else if (position == 1) {
            Intent intent = new Intent();
            intent.putExtra(ExtraKeys.typeKey, 1);
            intent.setClass(activity, FrameActivity.class);
            activity.startActivity(intent);
        } else if (position == 2) {
            Intent intent = new Intent();
            intent.setClass(activity, AppSetting.class);
            activity.startActivity(intent);
        }
        activity.drawerLayout.closeDrawer(activity.drawerList);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded so the toggle can reload its indicator for the new configuration.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so the action bar and views are built with
        // it.
        setTheme(R.style.Theme_AppCompat_Light_DarkActionBar);
        super.onCreate(savedInstanceState);
        instance = this;
        BaseApplication.userToken = this.b((byte) 25);

        setContentView(R.layout.main_activity2);


        HomeFragment homeFragment = new HomeFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fts = fragmentManager.beginTransaction();
        // replace swaps out any fragment already in the frame, so a recreated activity still ends
        // with a single HomeFragment there.
        fts.replace(R.id.content_frame, homeFragment);
        fts.commit();

        ActionBar actionBar = getSupportActionBar();
        // Home-as-up shows the drawer indicator that MainDrawerToggle drives, while the app icon
        // stays hidden.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);


        currentTitle = drawerOpenTitle = this.getTitle();
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.left_drawer);

        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
                Gravity.START);

        menuTitles = getResources().getStringArray(R.array.main_menu_title);
        // Icons are in the same order as the main_menu_title array, which needs at least three
        // entries or the following adds throw.
        menuIcons = new int[]{R.drawable.ic_main_about,
                R.drawable.ic_main_test, R.drawable.ic_main_setting};

        navItems = new ArrayList<>();
        navItems.add(new MainMenuNavItem(menuTitles[0], menuIcons[0]));
        navItems.add(new MainMenuNavItem(menuTitles[1], menuIcons[1]));
        navItems.add(new MainMenuNavItem(menuTitles[2], menuIcons[2]));
        menuAdapter = new MainMenuAdapter(this, navItems);

        drawerList.setAdapter(menuAdapter);
        drawerList.setOnItemClickListener(new MainListItemClickListener(this));
        // 设置监听器
        drawerToggle = new MainDrawerToggle(this, this, drawerLayout);

        // Registering the toggle makes drawer open and close events update the action bar title
        // through MainDrawerToggle.
        drawerLayout.setDrawerListener(drawerToggle);

        DataSync.scheduleBackup(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                long cuTime = System.currentTimeMillis();
                // The first press, or any press more than 2000 ms after the last toast, only shows
                // the toast and records its time; a press within 2000 ms ends the process.
                // Example: presses at 0 ms and 1500 ms exit, and presses at 0 ms and 2500 ms each
                // show the toast.
                if (cuTime - this.lastBackPressTime > 2000) {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    lastBackPressTime = cuTime;
                } else {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                    finish();
                }

                return true;
            }
            case KeyEvent.KEYCODE_MENU: {
                // The menu key is reported as handled even when the drawer views are null.
                if (drawerLayout != null && drawerList != null) {
                    if (drawerLayout.isDrawerOpen(drawerList)) {
                        drawerLayout.closeDrawer(drawerList);

                    } else {
                        drawerLayout.openDrawer(drawerList);
                    }
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Time of the last back press that showed the toast; it starts at 0, so the first press always
     * shows it.
     */
    private long lastBackPressTime;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        switch (item.getItemId()) {
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume; the two calls must stay balanced for the
        // analytics session.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Keeping currentTitle lets MainDrawerToggle restore this title when the drawer closes.
        currentTitle = title;
        getSupportActionBar().setTitle(currentTitle);
    }

}
