package com.WelveTor.kevin.view;

/**
 * Values of a WheelView: how many, the text of each, and the longest text's length.
 */
public interface WheelAdapter {
	int getItemCount();

	String getItem(int index);

	int getMaxTextLength();
}
