/*
 * Completion listener that restarts the owner's video view every time playback ends, so the clip
 * loops.
 */
package com.WelveTor.kevin.exercise;

import android.media.MediaPlayer;

final class VideoLoopListener implements MediaPlayer.OnCompletionListener {
	final ExercisesView owner;

	VideoLoopListener(ExercisesView exercisesView) {
		owner = exercisesView;
	}

	@Override
	public final void onCompletion(MediaPlayer player) {
		owner.videoView.start();
	}
}
