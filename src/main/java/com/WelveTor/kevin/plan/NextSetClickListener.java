/*
 * Skips the rest of the countdown: stops the timer and closes the rest screen without setting a
 * result.
 */
package com.WelveTor.kevin.plan;

import android.view.View;

final class NextSetClickListener implements View.OnClickListener {
	final RestTimer timer;

	NextSetClickListener(RestTimer resttimer) {
		timer = resttimer;
	}

	@Override
	public final void onClick(View v) {
		timer.timer.cancel();
		timer.finish();
	}
}
