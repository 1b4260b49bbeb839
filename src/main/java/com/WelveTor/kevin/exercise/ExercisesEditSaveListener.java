package com.WelveTor.kevin.exercise;

import android.view.View;

/**
 * Leaves the saving, and whether the screen closes, to ExercisesEdit.saveExercise().
 */
final class ExercisesEditSaveListener implements View.OnClickListener {
	final ExercisesEdit editScreen;
	
	ExercisesEditSaveListener(ExercisesEdit edit){
		editScreen = edit;
	}
	@Override
	public final void onClick(View v) {
		editScreen.saveExercise();
	}
}
