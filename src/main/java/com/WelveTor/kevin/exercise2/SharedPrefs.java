/*
 * Reads and writes long values in the private "jianshenba_preferences" file.
 */
package com.WelveTor.kevin.exercise2;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefs {

	public static long getLongPref(Context context, String name) {
		long r = 0;
		// A missing key reads as 0.
		SharedPreferences sp = context.getSharedPreferences(
				"jianshenba_preferences", Context.MODE_PRIVATE);
		if (sp != null) {
			r = sp.getLong(name, r);
		}
		return r;
	}

	public static boolean putLongPref(Context context, String key, long value) {
		boolean r = false;

		SharedPreferences sp = context.getSharedPreferences(
				"jianshenba_preferences", Context.MODE_PRIVATE);
		if (sp != null) {
			SharedPreferences.Editor editor = sp.edit();
			editor.putLong(key, value);
			// commit writes synchronously and its result becomes the return value; false is also
			// returned if no preferences object was obtained.
			r = editor.commit();
		}
		return r;
	}
}
