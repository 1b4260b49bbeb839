package com.qq.e.ads;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Stand-in for the Tencent ad SDK's banner, which is not rebuilt here: an empty view; no ad ever
 * arrives, so each fetch ends in the listener's onNoAd.
 */
public class AdView extends FrameLayout {
	private AdListener listener;

	public AdView(Activity activity, AdSize size, String appId, String positionId) {
		super(activity);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void fetchAd(AdRequest request) {
		if (listener != null) {
			listener.onNoAd();
		}
	}
}
