/*
 * Splash screen: shows the app version and a progress bar, posts a delayed runnable, and starts a
 * progress thread and a countdown timer whose length depends on how recently the app was last
 * launched. The runnables, timer and handler each receive this activity. Two back presses within
 * two seconds kill the process.
 */
package com.WelveTor.kevin;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.WelveTor.kevin.exercise2.SharedPrefs;
import com.WelveTor.kevin.util.SimpleNameCache;

public class LauncherActivity extends Activity implements ViewSwitcher.ViewFactory {
  SimpleNameCache logger = SimpleNameCache.getInstance(LauncherActivity.class);

  private ImageView logoView;
  private TextView versionView;

  private LaunchCountDownTimer splashTimer;

  private int timeoutMillis = 10000;

  /**
   * Multiplier applied to progressMax + 10 for the timer length; onCreate overwrites the initial
   * 50.
   */
  int maxTimeFactor = 50;

  @Override
  public View makeView() {
    // Views made for the ViewSwitcher are transparent, fill their parent and crop images to fill.
    ImageView i = new ImageView(this);
    i.setBackgroundColor(0x00000000);
    i.setScaleType(ImageView.ScaleType.CENTER_CROP);
    i.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT));
    return i;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    // The title feature must be requested before content is set, so this precedes setContentView.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);

    setContentView(R.layout.launcher);

    logoView = (ImageView) findViewById(R.id.launcher_logo);
    versionView = (TextView) findViewById(R.id.launcher_app_version);
    versionView.setText(new StringBuilder().append(BaseApplication.versionName).toString());
    progressBar = (ProgressBar) findViewById(R.id.launcher_progressBar);
    progressBar.setProgress(0);
    progressBar.setMax(progressMax);

    logoView.setOnClickListener(new EmptyClickListener(this));

    final Handler h = new Handler();
    // The Handler is bound to the main thread, so the runnable runs there 250 ms later.
    h.postDelayed(new ShowInterstitialRunnable(this), 250);

    // The previous start time is read before the current one is stored, so the comparison below
    // uses the prior launch.
    long lastStart =
        SharedPrefs.getLongPref(LauncherActivity.this, "KEY_LAST_START_TIME");
    long curTime = System.currentTimeMillis();

    SharedPrefs.putLongPref(LauncherActivity.this, "KEY_LAST_START_TIME", curTime);
    int countDownInterval;
    // Within 12 hours (43,200,000 ms) of the last start the timer gets 22 x (200 + 10) = 4620 with
    // interval 2000; otherwise 48 x 210 = 10080 with interval 3000.
    if (curTime - lastStart < 12 * 60 * 60 * 1000) {
      maxTimeFactor = 22;
      countDownInterval = 2000;
    } else {
      maxTimeFactor = 48;
      countDownInterval = 3000;
    }

    String msg = "maxTime=" + progressMax * maxTimeFactor;
    SimpleNameCache.reset();

    new Thread(new LaunchProgressRunnable(this)).start();

    splashTimer =
        new LaunchCountDownTimer(this, maxTimeFactor * (progressMax + 10), countDownInterval);

    splashTimer.start();

  }

  @Override
  protected void onDestroy() {

    super.onDestroy();
    // Null only if onCreate never reached the timer's assignment.
    if (splashTimer != null) {
      splashTimer.cancel();
    }
  }

  private long lastBackPressTime;

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean handleByme = false;
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      handleByme = true;

      // lastBackPressTime starts at 0, so the first back press shows the exit prompt; a second
      // press within 2000 ms kills the process.
      if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
        Toast.makeText(LauncherActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        lastBackPressTime = System.currentTimeMillis();
      } else {

        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        LauncherActivity.this.finish();
      }
    }

    // Back is always reported as consumed; only other keys reach the default handling.
    if (!handleByme) {
      handleByme = super.onKeyDown(keyCode, event);
    }
    return handleByme;
  }

  // Sets skipRequested on behalf of the helper classes.
  static void markSkipRequested(LauncherActivity activity) {
    activity.skipRequested = true;
  }

  ProgressBar progressBar;
  final private int progressMax = 200;
  int progress = 0;
  boolean skipRequested = false;
  final Handler handler = new LauncherHandler(this);

}
