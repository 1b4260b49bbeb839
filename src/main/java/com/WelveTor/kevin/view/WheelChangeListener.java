package com.WelveTor.kevin.view;

/**
 * Told the new current item whenever a WheelView's current item changes.
 */
public interface WheelChangeListener {
	void onWheelChanged(WheelView wheel, int newValue);
}
