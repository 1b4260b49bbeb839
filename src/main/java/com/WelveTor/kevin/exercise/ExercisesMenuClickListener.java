package com.WelveTor.kevin.exercise;

import android.content.Intent;
import android.view.View;

import com.WelveTor.kevin.exercise2.ExerciseData;
import com.WelveTor.kevin.exercise2.ExtraKeys;

/**
 * Opens the list screen for the clicked body part. Buttons 0 to 10 map in order to
 * exerciseTypeIndexes 0 to 10.
 */
final class ExercisesMenuClickListener implements View.OnClickListener {
	
	final Exercises exercisesScreen;
	
	ExercisesMenuClickListener(Exercises exercises){
		exercisesScreen = exercises;
	}
	
	@Override
	public final void onClick(View v) {
		// If v matches no button, no part extra is set and the list screen falls back to part 0.
		Intent exerciseIntent = new Intent();
		exerciseIntent.setClass(exercisesScreen, ExercisesListViewPaper.class);
		if (v == exercisesScreen.partButton0) {
			exerciseIntent.putExtra(ExtraKeys.partKey,
					ExerciseData.exerciseTypeIndexes[0]);
		} else if (v == exercisesScreen.partButton1) {
			exerciseIntent.putExtra(ExtraKeys.partKey,
					ExerciseData.exerciseTypeIndexes[1]);
		} else if (v == exercisesScreen.partButton2) {
			exerciseIntent.putExtra(ExtraKeys.partKey,
					ExerciseData.exerciseTypeIndexes[2]);
		} else if (v == exercisesScreen.partButton3) {
			exerciseIntent.putExtra(ExtraKeys.partKey,
					ExerciseData.exerciseTypeIndexes[3]);
		} else if (v == exercisesScreen.partButton4) {
			exerciseIntent.putExtra(ExtraKeys.partKey,
					ExerciseData.exerciseTypeIndexes[4]);
		} else if (v == exercisesScreen.partButton5) {
			exerciseIntent.putExtra(ExtraKeys.partKey,
					ExerciseData.exerciseTypeIndexes[5]);
		} else if (v == exercisesScreen.partButton6) {
			exerciseIntent.putExtra(ExtraKeys.partKey,
					ExerciseData.exerciseTypeIndexes[6]);
		} else if (v == exercisesScreen.partButton7) {
			exerciseIntent.putExtra(ExtraKeys.partKey,
					ExerciseData.exerciseTypeIndexes[7]);
		} else if (v == exercisesScreen.partButton8) {
			exerciseIntent.putExtra(ExtraKeys.partKey,
					ExerciseData.exerciseTypeIndexes[8]);
		} else if (v == exercisesScreen.partButton9) {
			exerciseIntent.putExtra(ExtraKeys.partKey,
					ExerciseData.exerciseTypeIndexes[9]);
		} else if (v == exercisesScreen.partButton10) {
			exerciseIntent.putExtra(ExtraKeys.partKey,
					ExerciseData.exerciseTypeIndexes[10]);
		}
		// overridePendingTransition must follow startActivity directly to apply to this launch.
		exercisesScreen.startActivity(exerciseIntent);
		// 启动Activity转换动画
		exercisesScreen.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
