/*
 * Closes the ExercisesEdit screen it was built with by calling finish() on it when the view is
 * clicked.
 */
package com.WelveTor.kevin.exercise;

import android.view.View;

final class ExercisesEditCloseListener implements android.view.View.OnClickListener {
	final ExercisesEdit editScreen;
	
	ExercisesEditCloseListener(ExercisesEdit edit){
		editScreen = edit;
	}
	
	@Override
	public final void onClick(View v) {
		editScreen.finish();
	}
}
