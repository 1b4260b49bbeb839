/*
 * Restarts RecordViewActivity's video as soon as playback completes, so the exercise clip loops.
 */
package com.WelveTor.kevin.plan;

import android.media.MediaPlayer;

final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	final RecordViewActivity activity;

	VideoCompletionListener(RecordViewActivity recordViewActivity) {
		activity = recordViewActivity;
	}

	@Override
	public final void onCompletion(MediaPlayer player) {
		activity.videoView.start();
	}
}
