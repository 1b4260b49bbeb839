/*
 * Switches RecordViewActivity's video between paused and playing on touch events. Returning false
 * leaves each event unconsumed for other handlers.
 */
package com.WelveTor.kevin.plan;

import android.view.MotionEvent;
import android.view.View;

final class VideoTouchListener implements View.OnTouchListener {
	final RecordViewActivity activity;

	VideoTouchListener(RecordViewActivity recordViewActivity) {
		activity = recordViewActivity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (activity.videoView.isPlaying()) {
			activity.videoView.pause();
		} else {
			activity.videoView.start();
		}
		return false;
	}
}
