/*
 * Ends the rest screen early, stopping the countdown first. It sets result 2 when no next exercise
 * was found (currentRecordId is 0) and 1 otherwise.
 */
package com.WelveTor.kevin.plan;

import android.view.View;

final class NextExerciseClickListener implements View.OnClickListener {
	final RestTimer timer;

	NextExerciseClickListener(RestTimer resttimer) {
		timer = resttimer;
	}

	@Override
	public final void onClick(View v) {
		if (timer.currentRecordId == 0) {
			timer.timer.cancel();
			timer.setResult(2);
			timer.finish();
		} else {
			timer.timer.cancel();
			timer.setResult(1);
			timer.finish();
		}
	}
}
