package com.qq.e.ads;

/**
 * Stand-in for the Tencent ad SDK's interstitial callbacks (see InterstitialAd).
 */
public interface InterstitialAdListener {
	void onAdReceive();

	void onBack();

	void onClicked();

	void onExposure();

	void onFail();
}
