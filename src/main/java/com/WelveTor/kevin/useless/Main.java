/*
 * Home screen activity. It checks for an app update through the Umeng agent, records the screen
 * size in BaseApplication, and fills a two-column grid with four entries.
 * MainMenuItemClickListener turns clicks on those entries into screen launches. It also has a
 * settings image button, an options menu, an exit on a double back press, and Umeng analytics
 * calls on pause and resume.
 */
package com.WelveTor.kevin.useless;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.R;
import com.WelveTor.kevin.adapter.MainGridAdapter;
import com.WelveTor.kevin.migration.DataMigrator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

public class Main extends Activity {
	Context context;
	/**
	 * Holds the time of the last back press that showed the exit toast. It starts at 0, so the
	 * first press always shows the toast.
	 */
	private long lastBackPressTime;
	private GridView gridView;
	private MainGridAdapter adapter;
	/**
	 * titles, iconIds and colors are parallel arrays read by MainGridAdapter. Entry i of each
	 * belongs to grid position i, which MainMenuItemClickListener maps to a screen.
	 */
	private String[] titles = {"动画","计划","记录","资讯"}; 
	private int[] iconIds = {R.drawable.main_icon_ex,
			R.drawable.main_icon_plans,
			R.drawable.main_icon_log,
			R.drawable.main_icon_info};
	private int[] colors = {Color.parseColor("#4876FF"), Color.parseColor("#CD6090"),Color.parseColor("#EEB422"),Color.parseColor("#7EC0EE")};
	
	private ImageView settingButton;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set first because UpdateResponseListener reads main.context to show the update dialog.
		context = this;
		UmengUpdateAgent.setUpdateOnlyWifi(false); // 目前我们默认在Wi-Fi接入情况下才进行自动提醒。如需要在其他网络环境下进行更新自动提醒，则请添加该行代码
		UmengUpdateAgent.update(this);
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(new UpdateResponseListener(this));
		
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView installs the content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_activity);
		
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The screen size goes into static BaseApplication fields so other code can read it.
		BaseApplication.screenWidth = metrics.widthPixels;
        BaseApplication.screenHeight = metrics.heightPixels;
		
		float widthRate = 0.6f;
		// Each grid cell is 60% of half the screen width, so a 1080-pixel screen gives 1080/2*0.6
		// = 324.
		int itemsize = (int) (BaseApplication.screenWidth/2.0*widthRate);
		
		settingButton = (ImageView)this.findViewById(R.id.btn_setting);
		settingButton.setOnClickListener(new MainSettingClickListener(this));
		
		adapter = new MainGridAdapter(this, titles, iconIds, colors, itemsize);
		
		gridView = (GridView) findViewById(R.id.gridview);	
		gridView.setNumColumns(2);
		gridView.setGravity(Gravity.CENTER);
		gridView.setVerticalSpacing(0);
		gridView.setHorizontalSpacing(0);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new MainMenuItemClickListener(this));
		
		DataMigrator.promptUpgradeIfNeeded(this);
        
        boolean wifi = BaseApplication.wifiAvailable;
		DisplayImageOptions.Builder builder_imageOptions = new DisplayImageOptions.Builder();
		
		builder_imageOptions.showImageForEmptyUri(R.drawable.ic_launcher);
		builder_imageOptions.showImageOnFail(R.drawable.ic_launcher);
		builder_imageOptions.cacheInMemory(true);
		builder_imageOptions.cacheOnDisk(true);
		builder_imageOptions.displayer(new SimpleBitmapDisplayer());
				
        builder_imageOptions.build();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 1, 1, "关于");
		menu.add(0, 2, 2, "测试");
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			long cur = System.currentTimeMillis();
			// A second back press within 2000 ms of the toast ends the process. A slower press
			// shows the toast again and restarts the window.
			if((cur - lastBackPressTime)>2000)
			{
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			}
			else
			{
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
				finish();
			}
			
			return true;
		}
		else{
			return super.onKeyDown(keyCode, event);
		}
	}
	
	/**
	 * Items 1 and 2 from onCreateOptionsMenu are accepted but trigger no action, and true is
	 * returned for every item.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		
		case 1:
			break;
		case 2:
			break;
		case 3:
			break;
		}
		return true;
	}
	
	
	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		
		MobclickAgent.onResume(this);
		
	}

}
