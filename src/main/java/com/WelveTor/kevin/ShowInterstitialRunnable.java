/*
 * Runnable that, when run, starts loading an interstitial ad over the given launcher activity
 * through ExercisesLayoutHelper.showInterstitial.
 */
package com.WelveTor.kevin;

final class ShowInterstitialRunnable implements
        Runnable {
    final LauncherActivity activity;

    ShowInterstitialRunnable(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ExercisesLayoutHelper.showInterstitial(activity);
    }
}
