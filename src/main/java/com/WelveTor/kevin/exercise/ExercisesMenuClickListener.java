/*
 * Opens ExercisesListViewPaper for the body part whose button was tapped on the Exercises screen,
 * then fades between the two screens. The tapped view is compared by identity with each of the
 * eleven buttons. The matching entry of ExerciseData.exerciseTypeIndexes is sent under
 * ExtraKeys.partKey, which the list screen uses as its part index.
 */
package com.WelveTor.kevin.exercise;

import android.content.Intent;
import android.view.View;

import com.WelveTor.kevin.exercise2.ExerciseData;
import com.WelveTor.kevin.exercise2.ExtraKeys;

final class ExercisesMenuClickListener implements View.OnClickListener {
	
	final Exercises exercisesScreen;
	
	ExercisesMenuClickListener(Exercises exercises){
		exercisesScreen = exercises;
	}
	
	@Override
	public final void onClick(View v) {
		Intent exerciseIntent = new Intent();
		exerciseIntent.setClass(exercisesScreen, ExercisesListViewPaper.class);
		// Buttons map to exerciseTypeIndexes[0] through [10] in this order, warmup first. A view
		// matching none starts the activity without the extra, and the list screen then falls back
		// to part 0.
		if (v == exercisesScreen.warmupButton) {
			exerciseIntent.putExtra(ExtraKeys.partKey,
					ExerciseData.exerciseTypeIndexes[0]);
		} else if (v == exercisesScreen.tricepsButton) {
			exerciseIntent.putExtra(ExtraKeys.partKey,
					ExerciseData.exerciseTypeIndexes[1]);
		} else if (v == exercisesScreen.bicepsButton) {
			exerciseIntent.putExtra(ExtraKeys.partKey,
					ExerciseData.exerciseTypeIndexes[2]);
		} else if (v == exercisesScreen.backButton) {
			exerciseIntent.putExtra(ExtraKeys.partKey,
					ExerciseData.exerciseTypeIndexes[3]);
		} else if (v == exercisesScreen.buttocksButton) {
			exerciseIntent.putExtra(ExtraKeys.partKey,
					ExerciseData.exerciseTypeIndexes[4]);
		} else if (v == exercisesScreen.calvesButton) {
			exerciseIntent.putExtra(ExtraKeys.partKey,
					ExerciseData.exerciseTypeIndexes[5]);
		} else if (v == exercisesScreen.shouldersButton) {
			exerciseIntent.putExtra(ExtraKeys.partKey,
					ExerciseData.exerciseTypeIndexes[6]);
		} else if (v == exercisesScreen.chestButton) {
			exerciseIntent.putExtra(ExtraKeys.partKey,
					ExerciseData.exerciseTypeIndexes[7]);
		} else if (v == exercisesScreen.forearmsButton) {
			exerciseIntent.putExtra(ExtraKeys.partKey,
					ExerciseData.exerciseTypeIndexes[8]);
		} else if (v == exercisesScreen.absButton) {
			exerciseIntent.putExtra(ExtraKeys.partKey,
					ExerciseData.exerciseTypeIndexes[9]);
		} else if (v == exercisesScreen.thighsButton) {
			exerciseIntent.putExtra(ExtraKeys.partKey,
					ExerciseData.exerciseTypeIndexes[10]);
		}
		// overridePendingTransition is called after startActivity so that the fade applies to this
		// transition.
		exercisesScreen.startActivity(exerciseIntent);
		// 启动Activity转换动画
		exercisesScreen.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
