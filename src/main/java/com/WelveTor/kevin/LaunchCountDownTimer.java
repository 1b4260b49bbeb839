/*
 * Countdown that moves the launcher to MainActivity when it finishes, unless the launch was
 * already handed off. It shares the skipRequested flag with LauncherHandler, so whichever reaches
 * its end first starts MainActivity and finishes the launcher, and the other returns.
 */
package com.WelveTor.kevin;

import android.content.Intent;
import android.os.CountDownTimer;

final class LaunchCountDownTimer extends
        CountDownTimer {
    final LauncherActivity activity;

    public LaunchCountDownTimer(LauncherActivity activity,
                                long millisInFuture,
                                long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.logger.reset();
        if (activity.skipRequested)
            return;
        // The flag is set before the next screen starts, so the progress handler that sees it
        // later does not start MainActivity a second time.
        LauncherActivity.markSkipRequested(activity);

        Intent intent = new Intent();
        intent.setClass(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public final void onTick(long millisUntilFinished) {

    }
}
