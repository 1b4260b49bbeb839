package com.WelveTor.kevin;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.WelveTor.kevin.util.SimpleNameCache;
import com.qq.e.ads.AdRequest;
import com.qq.e.ads.AdSize;
import com.qq.e.ads.AdView;
import com.qq.e.ads.InterstitialAd;

/**
 * Static helpers for banner and interstitial ads. Their state is shared by every activity in the
 * process.
 */
public class ExercisesLayoutHelper {

    static SimpleNameCache log = SimpleNameCache
            .getInstance(ExercisesLayoutHelper.class);

    /**
     * Holds the container from the most recent showBanner call.
     */
    static RelativeLayout bannerContainer;
    static InterstitialAd interstitialAd;
    /**
     * Cleared by BannerAdListener after a banner click, which stops banners for the rest of the
     * process.
     */
    public static boolean adEnabled = true;

    public static void initAds(final Activity a){

    }

    public static void checkActivity(Activity this_) {
        if (this_ != null && !(this_ instanceof Activity)) {

        }
    }

    public static void showBanner(final Activity this_, ViewGroup container,
                                  final VisibilityListener callback) {
        if (this_ == null || !adEnabled)
            return;

        // Any failure here, such as a layout without rl_ad, is swallowed and leaves the screen
        // without a banner.
        try {
            // 腾讯广告
            bannerContainer = (RelativeLayout) container
                    .findViewById(R.id.rl_ad);
            AdView bav = new AdView(this_, AdSize.BANNER,
                    this_.getResources().getString(R.string.key_qq_app_id),

                    this_.getResources().getString(R.string.key_qq_banner_id));
            bannerContainer.addView(bav);
            AdRequest adr = new AdRequest();
            adr.setTestAd(false);
            adr.setRefresh(31);
            adr.setShowCloseBtn(true);
            BannerAdListener listener = new BannerAdListener(callback);
            bav.setAdListener(listener);
            bav.fetchAd(adr);
        } catch (Exception e) {
        }
    }

    public static void showInterstitial(Activity this_) {
        log.reset();
        if (this_ == null)
            log.reset();
        else {
            try {
                // Each call replaces the static field, and the listener shows whatever it holds
                // when an ad arrives.
                interstitialAd = new InterstitialAd(this_,
                        this_.getResources().getString(R.string.key_qq_app_id),
                        this_.getResources().getString(R.string.key_qq_interstitial_id));
                interstitialAd.setAdListener(new InterstitialAdListener2(this_));
                // 加载广告
                interstitialAd.loadAd();
            } catch (Exception e) {
                log.reset();

            }
        }

    }

    /**
     * The channel's app box is an ad service that is not rebuilt here: like the ad stand-in, it
     * has nothing to show.
     */
    public static void showBox360(Activity this_) {
    }

    public static void showBoxQq(Activity this_) {
    }

}
