/*
 * Receives banner ad events and reports them. Exposure sends 1 and a missing ad sends 0 to the
 * optional VisibilityListener. A click turns banners off for the process through the static
 * adEnabled flag and hides the shared container held by ExercisesLayoutHelper.
 */
package com.WelveTor.kevin;

import android.widget.RelativeLayout;

import com.qq.e.ads.AdListener;

final class BannerAdListener implements
        AdListener {
    private final VisibilityListener callback;

    BannerAdListener(VisibilityListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onAdClicked() {
        // Once cleared, every later showBanner call returns at once.
        ExercisesLayoutHelper.adEnabled = false;
        if (ExercisesLayoutHelper.bannerContainer != null){
            ExercisesLayoutHelper.bannerContainer
                    .setVisibility(RelativeLayout.GONE);
        }
    }

    @Override
    public final void onAdExposure() {
        if (callback != null)
            callback.onAdResult(1);

    }

    @Override
    public final void onAdReceiv() {

    }

    @Override
    public final void onBannerClosed() {

    }

    @Override
    public final void onNoAd() {
        if (callback != null)
            callback.onAdResult(0);

    }
}
