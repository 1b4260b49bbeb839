package com.WelveTor.kevin.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.WelveTor.kevin.util.SimpleNameCache;

/**
 * Runs 1800 ms after a touch ends, as scheduled by NewsTouchListener.
 */
final class NewsContentHandler extends Handler {
	final NewsContentFragment owner;

	NewsContentHandler(NewsContentFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		SimpleNameCache logger = owner.logger;
		SimpleNameCache.reset();

		if ((owner.isTouching) || (!owner.adLoaded)) {
			return;
		}

		long currentTime = System.currentTimeMillis();
		long delay = currentTime - owner.lastTouchUpTime;
		// Each touch-up resets lastTouchUpTime. With ups at 0 and 1000 ms, the 1800 ms message stops
		// here and the 2800 ms one shows the ad.
		if (delay < 1800L) {
			logger = owner.logger;
			SimpleNameCache.reset();
			return;
		}

		if ((owner.bottomContainer == null) || (owner.adContainer == null)) {
			return;
		}

		owner.bottomContainer.bringChildToFront(owner.adContainer);
		owner.adContainer.setVisibility(View.VISIBLE);
	}
}
