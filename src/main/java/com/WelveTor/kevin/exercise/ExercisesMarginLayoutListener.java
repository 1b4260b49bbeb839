/*
 * Positions the ten muscle buttons on the Exercises screen once the layout has been measured. It
 * runs on the first global layout of tricepsButton, unregisters itself so the work happens once,
 * and records that button's height as buttonHeight. Each button then gets a top margin equal to a
 * fixed offset times exercisesScreen.scale, minus the button height, or minus half of it for
 * tricepsButton and shouldersButton. Every button gets its own LayoutParams with 10 px left and
 * right margins.
 */
package com.WelveTor.kevin.exercise;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * 计算按钮边距
 */
	final class ExercisesMarginLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
		
		final Exercises exercisesScreen;
		
	
		ExercisesMarginLayoutListener(Exercises exercises){
			exercisesScreen = exercises;
		}
		
		@Override
		public final void onGlobalLayout() {
			// Removing the listener first keeps later layout passes, including those requested by
			// the setLayoutParams calls below, from running this again.
			exercisesScreen.tricepsButton.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			// The height of tricepsButton alone is used in the margins of all ten buttons.
			exercisesScreen.buttonHeight = exercisesScreen.tricepsButton.getHeight();
			
			LinearLayout.LayoutParams exercisesMuscleParams1 = new LinearLayout.LayoutParams(
			        LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams exercisesMuscleParams2 = new LinearLayout.LayoutParams(
			        LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams exercisesMuscleParams3 = new LinearLayout.LayoutParams(
			        LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams exercisesMuscleParams4 = new LinearLayout.LayoutParams(
			        LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams exercisesMuscleParams5 = new LinearLayout.LayoutParams(
			        LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams exercisesMuscleParams6 = new LinearLayout.LayoutParams(
			        LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams exercisesMuscleParams7 = new LinearLayout.LayoutParams(
			        LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams exercisesMuscleParams8 = new LinearLayout.LayoutParams(
			        LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams exercisesMuscleParams9 = new LinearLayout.LayoutParams(
			        LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams exercisesMuscleParams10 = new LinearLayout.LayoutParams(
			        LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);

			
			// Integer division, so an odd height such as 41 gives 20.
			int halfButtonHeight = exercisesScreen.buttonHeight/2;
			
			// scale is the body image height over baseHeight, set by ExercisesSizeLayoutListener.
			// With scale 1.5 and buttonHeight 40, triceps gets (int)40.5 - 20 = 20 and biceps gets
			// 135 - 40 = 95. With scale 1.0, buttocks gets 27 - 40 = -13, so top margins can be
			// negative.
			exercisesMuscleParams1.setMargins(10, (int) (27.0F * exercisesScreen.scale) - halfButtonHeight, 10, 0);
			exercisesMuscleParams2.setMargins(10, (int) (90.0F * exercisesScreen.scale) - exercisesScreen.buttonHeight, 10, 0);
			exercisesMuscleParams3.setMargins(10, (int) (104.0F * exercisesScreen.scale) - exercisesScreen.buttonHeight, 10, 0);
			exercisesMuscleParams4.setMargins(10, (int) (27.0F * exercisesScreen.scale) - exercisesScreen.buttonHeight, 10, 0);
			exercisesMuscleParams5.setMargins(10, (int) (65.0F * exercisesScreen.scale) - exercisesScreen.buttonHeight, 10, 0);
			
			exercisesScreen.tricepsButton.setLayoutParams(exercisesMuscleParams1);
			exercisesScreen.bicepsButton.setLayoutParams(exercisesMuscleParams2);
			exercisesScreen.backButton.setLayoutParams(exercisesMuscleParams3);
			exercisesScreen.buttocksButton.setLayoutParams(exercisesMuscleParams4);
			exercisesScreen.calvesButton.setLayoutParams(exercisesMuscleParams5);
		

	        // Shoulders, chest and thighs reuse the triceps, biceps and calves offsets; forearms
	        // and abs have their own.
	        exercisesMuscleParams6.setMargins(10, (int) (27.0F * exercisesScreen.scale) - halfButtonHeight, 10, 0);
	        exercisesMuscleParams7.setMargins(10, (int) (90.0F * exercisesScreen.scale) - exercisesScreen.buttonHeight, 10, 0);
	        exercisesMuscleParams8.setMargins(10, (int) (56.0F * exercisesScreen.scale) - exercisesScreen.buttonHeight, 10, 0);
	        exercisesMuscleParams9.setMargins(10, (int) (75.0F * exercisesScreen.scale) - exercisesScreen.buttonHeight, 10, 0);
	        exercisesMuscleParams10.setMargins(10, (int) (65.0F * exercisesScreen.scale) - exercisesScreen.buttonHeight, 10, 0);
			
			exercisesScreen.shouldersButton.setLayoutParams(exercisesMuscleParams6);
			exercisesScreen.chestButton.setLayoutParams(exercisesMuscleParams7);
			exercisesScreen.forearmsButton.setLayoutParams(exercisesMuscleParams8);
			exercisesScreen.absButton.setLayoutParams(exercisesMuscleParams9);
			exercisesScreen.thighsButton.setLayoutParams(exercisesMuscleParams10);
			return;
		}
	}
