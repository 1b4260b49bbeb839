package com.WelveTor.kevin.fragment;

import android.view.View;

import com.WelveTor.kevin.VisibilityListener;

final class NewsBannerListener implements VisibilityListener {
	final NewsContentFragment owner;

	NewsBannerListener(NewsContentFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onAdResult(int flag) {
		// No banner (0) hides the ad and clears adLoaded. A banner sets adLoaded, which lets
		// NewsContentHandler show the ad. Both containers must be non-null.
		if (flag == 0) {
			owner.adLoaded = false;
			owner.bottomContainer.bringChildToFront(owner.bottomButtons);
			owner.adContainer.setVisibility(View.GONE);
		} else {
			owner.adLoaded = true;
		}
	}
}
