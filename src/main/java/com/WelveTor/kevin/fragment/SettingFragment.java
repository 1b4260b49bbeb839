/*
 * Preference screen that fills itself from a preference resource when its view is created. It also
 * implements a preference click handler that reports every click as unhandled.
 */
package com.WelveTor.kevin.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.WelveTor.kevin.R;

import java.util.Calendar;

@SuppressLint("NewApi")
public class SettingFragment extends PreferenceFragment implements
		Preference.OnPreferenceClickListener {
	
	private String prefsName="AppSetting";
	private Calendar calendar=Calendar.getInstance();
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedState){
		// The preference xml is a PreferenceScreen, not a layout, so it is added as preferences.
		addPreferencesFromResource(R.xml.mypreference);
		// The superclass creates the list view that displays the preferences added above.
		return super.onCreateView(inflater, container, savedState);
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// Returning false reports the click as unhandled, so the preference's default behaviour
		// still runs.
		return false;
	}

}
