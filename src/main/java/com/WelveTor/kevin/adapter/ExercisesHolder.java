/*
 * Holds the child views of one exercise row, so ExercisesAdapter looks them up once.
 */
package com.WelveTor.kevin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ExercisesHolder {
	
	TextView orderNumber;
	
	ImageView picture;
	
	TextView nameView;
	
	TextView musclesView;
	
	TextView partView;
	
}
