/*
 * Once bodyImage is laid out, records its width and height on the Exercises screen and sets scale
 * to height over baseHeight, for example 900 over 600 gives 1.5. The listener removes itself
 * first, so this runs once.
 */
package com.WelveTor.kevin.exercise;

import android.view.ViewTreeObserver;

/**
 * 计算图片宽高
 */
final class ExercisesSizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	final Exercises exercisesScreen;
	
	ExercisesSizeLayoutListener(Exercises exercises){
		exercisesScreen = exercises;
	}
	
	@Override
	public final void onGlobalLayout() {
		exercisesScreen.bodyImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		exercisesScreen.imageWidth = exercisesScreen.bodyImage.getWidth();
		exercisesScreen.imageHeight = exercisesScreen.bodyImage.getHeight();
		// 实际高度与基准高度的缩放比例
		exercisesScreen.scale = 1.0f * exercisesScreen.imageHeight / exercisesScreen.baseHeight;
		return;
	} 
}
