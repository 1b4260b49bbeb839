/*
 * Touch listener on the owner's video view. It pauses the video when it is playing and starts it
 * otherwise.
 */
package com.WelveTor.kevin.exercise;

import android.view.MotionEvent;
import android.view.View;

final class VideoPlayPauseListener implements View.OnTouchListener {
	final ExercisesView owner;

	VideoPlayPauseListener(ExercisesView exercisesView) {
		owner = exercisesView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (owner.videoView.isPlaying()) {
			owner.videoView.pause();
		} else {
			owner.videoView.start();
		}
		// Returning false leaves the touch event unconsumed.
		return false;
	}
}
