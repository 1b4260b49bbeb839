package com.WelveTor.kevin.useless;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.WelveTor.kevin.R;

import java.util.Calendar;

/**
 * PreferenceFragment needs API 11, so the NewApi lint check is suppressed.
 */
@SuppressLint("NewApi")
public class SettingFragment extends PreferenceFragment implements Preference.OnPreferenceClickListener {

	private String prefsName = "AppSetting";
	
	private Calendar calendar = Calendar.getInstance();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// The preference xml is a PreferenceScreen, not a layout: it is added as preferences and
		// PreferenceFragment builds the list view that shows them.
		addPreferencesFromResource(R.xml.mypreference);
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	public boolean onPreferenceClick(Preference preference) {
		
		// Returning false leaves the click unconsumed, so default preference handling continues.
		return false;
	}

}
