package com.WelveTor.kevin;

import android.support.v7.app.ActionBarActivity;

/**
 * Base of the app's screens: an ActionBarActivity, so subclasses use the support action bar,
 * action modes and fragment manager. tag names the screen in log messages.
 */
public class BaseActivity extends ActionBarActivity {

	public String tag = getClass().getSimpleName();

	/**
	 * The title the screen starts with: its label from the manifest, else the app name.
	 */
	public String getTitleText() {
		return getTitle().toString();
	}
}
