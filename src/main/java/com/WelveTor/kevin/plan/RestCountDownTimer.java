/*
 * Counts RestTimer's rest period down once a second, storing and showing the whole seconds left.
 * When time runs out it vibrates and closes the screen.
 */
package com.WelveTor.kevin.plan;

import android.os.CountDownTimer;

final class RestCountDownTimer extends CountDownTimer {
	final RestTimer timer;

	public RestCountDownTimer(RestTimer resttimer, long millisInFuture) {
		super(millisInFuture, 1000);
		timer = resttimer;
	}

	@Override 
	public final void onFinish() { 
		RestTimer.vibrate(timer); 
		// After the last set the result becomes 1, or 2 when no next exercise was found.
		if (timer.currentSet >= timer.totalSets) {
			timer.setResult(1);
			if (timer.currentRecordId == 0) {
				timer.setResult(2);
			}
		}
		timer.finish();
	}

	@Override 
	public final void onTick(long millisUntilFinished) {
		timer.restSeconds = (int) (millisUntilFinished / 1000);
		timer.countdownView.setText(millisUntilFinished / 1000 + "");
	} 
}
