/*
 * Keeps the popup's set values and labels in step with its five wheels. Each change is stored in
 * setValues at the wheel's slot and shown with a unit suffix.
 */
package com.WelveTor.kevin.plan;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.view.WheelChangeListener;
import com.WelveTor.kevin.view.WheelView;

final class SetEntryWheelListener implements WheelChangeListener {
	final SetEntryPopup entryPopup;
	SetEntryWheelListener(SetEntryPopup setEntryPopup) {
		entryPopup = setEntryPopup;
	}

	@Override
	public final void onWheelChanged(WheelView wheel, int newValue) {
		// The unit follows the first positive target, checked in the order repeat x, time s,
		// distance m. With no positive target it stays x. For example, repeat 0 and time 30 give
		// s.
		String unit="x";
		if (entryPopup.repeatTarget>0) {
			unit="x";
		} else if (entryPopup.timeTarget>0) {
			unit="s";
		} else if (entryPopup.distanceTarget>0) {
			unit="m";
		}
		if (wheel.getId() == R.id.passw_1) {
			// The value is stored only once showPopup has assigned the set view. Ids other than
			// the five wheels are ignored.
			if (entryPopup.set1View!=null) {
				entryPopup.setValues[0]=newValue;
				entryPopup.set1View.setText(newValue+unit);
			}
		}
		else if (wheel.getId() == R.id.passw_2) {
			if (entryPopup.set2View!=null) {
				entryPopup.setValues[1]=newValue;
				entryPopup.set2View.setText(newValue+unit);
			}
		}
		else if (wheel.getId() == R.id.passw_3) {
			if (entryPopup.set3View!=null) {
				entryPopup.setValues[2]=newValue;
				entryPopup.set3View.setText(newValue+unit);
			}
		}
		else if (wheel.getId() == R.id.passw_4) {
			if (entryPopup.set4View!=null) {
				entryPopup.setValues[3]=newValue;
				entryPopup.set4View.setText(newValue+unit);
			}
		}
		else if (wheel.getId() == R.id.passw_5) {
			if (entryPopup.set5View!=null) {
				entryPopup.setValues[4]=newValue;
				entryPopup.set5View.setText(newValue+unit);
			}
		}

	}

}
