/*
 * Listens to one interstitial ad load. When the ad arrives it shows the ad held in
 * ExercisesLayoutHelper.interstitialAd over the activity passed in. Every other event only calls
 * reset on the helper's shared log.
 */
package com.WelveTor.kevin;

import android.app.Activity;

import com.qq.e.ads.InterstitialAdListener;

final class InterstitialShowListener implements InterstitialAdListener {
    private final Activity activity;

    InterstitialShowListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdReceive() {
        ExercisesLayoutHelper.interstitialAd.show(activity);
        ExercisesLayoutHelper.log.reset();
    }

    @Override
    public final void onBack() {
        ExercisesLayoutHelper.log.reset();
    }

    @Override
    public final void onClicked() {
        ExercisesLayoutHelper.log.reset();
    }

    @Override
    public final void onExposure() {
        ExercisesLayoutHelper.log.reset();
    }

    @Override
    public final void onFail() {
        ExercisesLayoutHelper.log.reset();
    }
}
