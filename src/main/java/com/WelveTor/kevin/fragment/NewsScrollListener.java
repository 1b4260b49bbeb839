package com.WelveTor.kevin.fragment;

import android.view.View;

import com.WelveTor.kevin.VisibilityListener;

final class NewsScrollListener implements VisibilityListener {
	final NewsContentFragment owner;

	NewsScrollListener(NewsContentFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onVisibilityChanged(int visibility) {
		// Visible hides the ad and clears hasLoaded. Otherwise hasLoaded is set, which lets
		// NewsContentHandler show the ad. Both containers must be non-null.
		if (visibility == View.VISIBLE) {
			owner.hasLoaded = false;
			owner.bottomContainer.bringChildToFront(owner.bottomButtons);
			owner.adContainer.setVisibility(View.GONE);
		} else {
			owner.hasLoaded = true;
		}
	}
}
