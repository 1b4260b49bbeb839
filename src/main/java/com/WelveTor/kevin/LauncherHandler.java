/*
 * Runs on the looper of the thread that created it and applies progress messages from
 * LaunchProgressRunnable to the launcher's progress bar. When progress reaches 200, it hands off
 * to MainActivity unless LaunchCountDownTimer already did. The two share the skipRequested flag,
 * so the next screen starts once.
 */
package com.WelveTor.kevin;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class LauncherHandler extends Handler {
    final LauncherActivity activity;

    LauncherHandler(LauncherActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:

                activity.progressBar
                        .setProgress(activity.progress);
                if (activity.progress >= 200) {
                    if (activity.skipRequested)
                        break;
                    activity.logger.reset();
                    // Setting the flag before startActivity keeps the countdown timer's onFinish
                    // from launching MainActivity again.
                    LauncherActivity.markSkipRequested(activity);


                    Intent intent = new Intent();
                    intent.setClass(activity, MainActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
            default:
                break;
        }
        super.handleMessage(message);
    }
}
