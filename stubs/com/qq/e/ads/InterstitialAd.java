package com.qq.e.ads;

import android.app.Activity;

/**
 * Stand-in for the Tencent ad SDK's interstitial, which is not rebuilt here: no ad ever arrives,
 * so each load ends in the listener's onFail and show has nothing to show.
 */
public class InterstitialAd {
	private InterstitialAdListener listener;

	public InterstitialAd(Activity activity, String appId, String positionId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		if (listener != null) {
			listener.onFail();
		}
	}

	public void show(Activity activity) {
	}
}
