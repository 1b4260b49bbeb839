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
		
		// Inflated with attachToRoot false, so the returned view is added to container by the
		// framework.
		return inflater.inflate(R.xml.mypreference, container, false);
	}
	
	@Override
	public boolean onPreferenceClick(Preference preference) {
		
		// Returning false leaves the click unconsumed, so default preference handling continues.
		return false;
	}

}
