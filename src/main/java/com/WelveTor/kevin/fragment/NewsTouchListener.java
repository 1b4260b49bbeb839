/*
 * Tracks touches on the article view for NewsContentFragment: a press marks touching, hides the ad
 * and brings the bottom buttons forward, and a release records the time and posts a message to
 * delayHandler 1800 ms later.
 */
package com.WelveTor.kevin.fragment;

import android.view.MotionEvent;
import android.view.View;

final class NewsTouchListener implements View.OnTouchListener {
	final NewsContentFragment owner;

	NewsTouchListener(NewsContentFragment owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {

		if ((owner.bottomContainer == null) || (owner.bottomButtons == null)) {
			return false;
		}

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			owner.isTouching = true;
			owner.bottomContainer.bringChildToFront(owner.bottomButtons);
			owner.adContainer.setVisibility(View.GONE);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.isTouching = false;
			owner.lastTouchUpTime = System.currentTimeMillis();
			owner.delayHandler.sendEmptyMessageDelayed(0, 1800L);
		}

		// Returning false leaves the event unconsumed, so the view still handles the touch itself.
		return false;
	}
}
