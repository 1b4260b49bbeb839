/*
 * Background loop that raises the launcher's progress by one up to 200, sends a what=1 message to
 * the launcher handler after each step and sleeps maxTimeFactor milliseconds between steps. If
 * maxTimeFactor is 10, the bar fills in about 200 × 10 ms = 2 seconds.
 */
package com.WelveTor.kevin;

import android.os.Message;

public final class LaunchProgressRunnable implements Runnable {
    final LauncherActivity activity;

    public LaunchProgressRunnable(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        while (activity.progress < 200) {
            // Any exception, such as an interrupted sleep, is swallowed and the loop goes on, so
            // it ends only when progress reaches 200.
            try {
                // 把当前进度增加1
                activity.progress += 1;
                Message msg = new Message();
                msg.what = 1;
                // 更新进度
                activity.handler.sendMessage(msg);
                // 每次增加后暂停
                Thread.sleep(activity.maxTimeFactor);
            } catch (Exception e) {

            }
        }
    }

}
