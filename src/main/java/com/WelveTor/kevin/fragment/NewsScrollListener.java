package com.WelveTor.kevin.fragment;

import android.view.View;

import com.WelveTor.kevin.VisibilityListener;

final class NewsScrollListener implements VisibilityListener {
	final NewsContentFragment owner;

	NewsScrollListener(NewsContentFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onAdResult(int flag) {
		// No banner (0) hides the ad and clears hasLoaded. A banner sets hasLoaded, which lets
		// NewsContentHandler show the ad. Both containers must be non-null.
		if (flag == 0) {
			owner.hasLoaded = false;
			owner.bottomContainer.bringChildToFront(owner.bottomButtons);
			owner.adContainer.setVisibility(View.GONE);
		} else {
			owner.hasLoaded = true;
		}
	}
}
