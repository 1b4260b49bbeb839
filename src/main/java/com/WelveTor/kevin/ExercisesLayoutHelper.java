/*
 * Static ad helper. showBanner adds an ad-SDK banner view to the rl_ad layout inside a given
 * container and fetches with refresh set to 31 and a close button. showInterstitial creates an
 * interstitial whose listener shows it over the activity once it has loaded. The banner container,
 * the interstitial and adEnabled are static so the listener classes can reach them, and the app
 * and slot ids come from string resources.
 */
package com.WelveTor.kevin;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.WelveTor.kevin.util.SimpleNameCache;
import com.qq.e.ads.AdRequest;
import com.qq.e.ads.AdSize;
import com.qq.e.ads.AdView;
import com.qq.e.ads.InterstitialAd;

public class ExercisesLayoutHelper {

    static SimpleNameCache log = SimpleNameCache
            .getInstance(ExercisesLayoutHelper.class);

    static RelativeLayout bannerContainer;
    static InterstitialAd interstitialAd;
    /**
     * Public and static, so it holds for the whole process; BannerAdListener.onAdClicked clears it
     * and nothing here sets it back.
     */
    public static boolean adEnabled = true;

    public static void initAds(final Activity activity){

    }

    public static void checkActivity(Activity activity) {
        if (activity != null && !(activity instanceof Activity)) {

        }
    }

    public static void showBanner(final Activity activity, ViewGroup container,
                                  final VisibilityListener callback) {
        // A null activity or ads turned off leave the container untouched and send no callback.
        if (activity == null || !adEnabled)
            return;

        // Any exception, such as rl_ad not found in the container, ends the attempt with no banner
        // and no callback.
        try {
            // 腾讯广告
            bannerContainer = (RelativeLayout) container
                    .findViewById(R.id.rl_ad);
            AdView bannerView = new AdView(activity, AdSize.BANNER,
                    activity.getResources().getString(R.string.key_qq_app_id),

                    activity.getResources().getString(R.string.key_qq_banner_id));
            // The view is attached before the request, so it sits in the container whether or not
            // an ad arrives.
            bannerContainer.addView(bannerView);
            AdRequest adRequest = new AdRequest();
            adRequest.setTestAd(false);
            adRequest.setRefresh(31);
            adRequest.setShowCloseBtn(true);
            BannerAdListener listener = new BannerAdListener(callback);
            bannerView.setAdListener(listener);
            bannerView.fetchAd(adRequest);
        } catch (Exception e) {
        }
    }

    public static void showInterstitial(Activity activity) {
        log.reset();
        if (activity == null)
            log.reset();
        else {
            try {
                interstitialAd = new InterstitialAd(activity,
                        activity.getResources().getString(R.string.key_qq_app_id),
                        activity.getResources().getString(R.string.key_qq_interstitial_id));
                // InterstitialShowListener reads this static field when the ad arrives, so the
                // field must still hold this ad at that time.
                interstitialAd.setAdListener(new InterstitialShowListener(activity));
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
    public static void showBox360(Activity activity) {
    }

    /**
     * Takes no action for any activity, the same as showBox360.
     */
    public static void showBoxQq(Activity activity) {
    }

}
