/*
 * Main-thread handler that turns message code 1 into a "resource not found" toast.
 * VideoResourceLoader sends this code when its video lookup fails, and any other code gets only
 * the default handling.
 */
package com.WelveTor.kevin.exercise;

import android.os.Handler;
import android.os.Message;

import com.WelveTor.kevin.util.ToastUtils;

final class ExercisesErrorHandler extends Handler {
	final ExercisesView owner;

	ExercisesErrorHandler(ExercisesView exercisesView) {
		owner = exercisesView;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			ToastUtils.showToast("抱歉，找不到资源。");
			break;
		}
		super.handleMessage(msg);
	}

}
