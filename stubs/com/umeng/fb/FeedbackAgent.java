package com.umeng.fb;

import android.content.Context;

/**
 * Stand-in for the Umeng feedback SDK, which is not rebuilt here: it opens no feedback screen.
 */
public class FeedbackAgent {

	public FeedbackAgent(Context context) {
	}

	public void startFeedbackActivity() {
	}
}
