/*
 * Builds and holds a bottom popup with five numeric wheels for entering up to five set values of
 * one record. Callers fill setValues and the three targets before calling showPopup, which
 * inflates a new window on every call. Each wheel starts at its matching stored value, and
 * SetEntryWheelListener writes wheel changes back into setValues and the set labels. The save
 * button passes setValues to callback. Fields are package-visible so the listeners and
 * RecordEditClickListener read and write them directly.
 */
package com.WelveTor.kevin.plan;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.adapter.NumericWheelAdapter;
import com.WelveTor.kevin.view.WheelChangeListener;
import com.WelveTor.kevin.view.WheelView;

public final class SetEntryPopup {
	Activity activity;
	PopupWindow popup;
	/**
	 * Five slots: index i belongs to wheel passw_(i+1) and its set view.
	 */
	int[] setValues;
	int repeatTarget;
	int timeTarget;
	int distanceTarget;
	/**
	 * Called by PopupSaveListener. RecordEditClickListener sets it to a RecordLogsUpdater.
	 */
	SetsResultCallback callback;
	TextView set1View;
	TextView set2View;
	TextView set3View;
	TextView set4View;
	TextView set5View;
	/**
	 * A single listener shared by all five wheels, which tells them apart by view id.
	 */
	private WheelChangeListener wheelListener=new SetEntryWheelListener(this);

	public SetEntryPopup(Activity act){
		activity=act;
		setValues=new int[5];
	}

	/**
	 * The wheel range is five times the largest of the three targets. For example, repeat 10, time
	 * 0 and distance 0 gives NumericWheelAdapter(50).
	 */
	private void setupWheel(WheelView wheel,int current){
		int targets=repeatTarget;
		if (targets<timeTarget) {
			targets=timeTarget;
		}
		if (targets<distanceTarget) {
			targets=distanceTarget;
		}
		targets=targets*5;
		NumericWheelAdapter adapter = new NumericWheelAdapter(targets);
		wheel.setAdapter(adapter);
		wheel.addChangeListener(wheelListener);
		wheel.setCyclic(true);
		wheel.setInterpolator(new AnticipateOvershootInterpolator());
		wheel.setCurrentItem(current);

	}

	/**
	 * Each call replaces popup and the five set views with new ones but does not show the window.
	 * Callers show it with showAtLocation.
	 */
	public final void showPopup(String recordName) {
		View popupView = activity.getLayoutInflater().inflate(R.layout.add_records_setload, null,
				false);
		popup=new PopupWindow(popupView,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				false);
		popup.setAnimationStyle(R.style.AnimationPop);
		//setup back button
		Button cancel=(Button) popupView.findViewById(R.id.back);
		cancel.setOnClickListener(new PopupDismissListener(this));
		//set name
		TextView nameView=(TextView) popupView.findViewById(R.id.title);
		nameView.setText(recordName);
		//setup confirm button
		Button save=(Button) popupView.findViewById(R.id.save);
		save.setOnClickListener(new PopupSaveListener(this));
		//setup set value textview
		set1View=(TextView)popupView.findViewById(R.id.set1);
		set2View=(TextView)popupView.findViewById(R.id.set2);
		set3View=(TextView)popupView.findViewById(R.id.set3);
		set4View=(TextView)popupView.findViewById(R.id.set4);
		set5View=(TextView)popupView.findViewById(R.id.set5);

		WheelView wheel1=(WheelView)popupView.findViewById(R.id.passw_1);
		WheelView wheel2=(WheelView)popupView.findViewById(R.id.passw_2);
		WheelView wheel3=(WheelView)popupView.findViewById(R.id.passw_3);
		WheelView wheel4=(WheelView)popupView.findViewById(R.id.passw_4);
		WheelView wheel5=(WheelView)popupView.findViewById(R.id.passw_5);
		// Wheels start at the stored values, so setValues must be filled before this call.
		setupWheel(wheel1,setValues[0]);
		setupWheel(wheel2,setValues[1]);
		setupWheel(wheel3,setValues[2]);
		setupWheel(wheel4,setValues[3]);
		setupWheel(wheel5,setValues[4]);

	}

	/**
	 * Returns true only when a showing popup was dismissed. A null or hidden popup returns false
	 * and nothing else happens.
	 */
	public final boolean dismissPopup(){
		if (popup==null || !popup.isShowing()) {
			return false;
		}
		popup.dismiss();
		return true;
	}

}
