package com.qq.e.ads;

/**
 * Stand-in for the Tencent ad SDK's banner callbacks (see AdView).
 */
public interface AdListener {
	void onAdClicked();

	void onAdExposure();

	void onAdReceiv();

	void onBannerClosed();

	void onNoAd();
}
