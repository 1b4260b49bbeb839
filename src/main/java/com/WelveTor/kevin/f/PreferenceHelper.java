/*
 * Static helpers that read and write the app's default SharedPreferences, always through the
 * application context. Several keys are string resources. getTermTitle and isDbUpdated add a
 * number to a resource string to form keys per term or per version. Writes use commit, which is
 * synchronous and returns whether the write succeeded. getTextSize and isNightMode read
 * BaseApplication.appContext, so that field must be set before they are called.
 */
package com.WelveTor.kevin.f;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.R;
import com.WelveTor.kevin.util.StringUtils;

public final class PreferenceHelper {

	/**
	 * 获取字体大小
	 */
	public static int getTextSize() {
		// An unset value gives 16, and a stored value that is not all digits gives 18. For
		// example, "20" gives 20, "abc" gives 18, and an unset key gives 16.
		String sizeStr = getStringPref(BaseApplication.appContext,
				BaseApplication.appContext.getResources().getString(R.string.appsetting_news_content_textsize_key),
				"16");
		int size = 18;
		if (StringUtils.isDigits(sizeStr)) {
			size = Integer.valueOf(sizeStr);
		}
		return size;
	}
	
	/**
	 * 获取用户所选练习计划id
	 */
	public static int getPlanId(Context context) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context.getApplicationContext());
		// Returns 0 when no plan has been saved yet.
		return prefs.getInt(context.getResources().getString(R.string.User_select_Plan_Id), 0);
	}

	public static int getIntPref(Context context, String key, int defVal) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context.getApplicationContext());
		return prefs.getInt(key, defVal);
	}

	public static String getStringPref(Context context, String key,
			String defVal) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context.getApplicationContext());
		return prefs.getString(key, defVal);
	}
	
	public static boolean savePlanId(Context context, int planId) {
		SharedPreferences p = PreferenceManager
				.getDefaultSharedPreferences(context.getApplicationContext());
		SharedPreferences.Editor editor = p.edit();
		editor.putInt(context.getResources().getString(R.string.User_select_Plan_Id), planId);
		return editor.commit();
	}

	public static boolean getBooleanPref(Context context, String key) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context.getApplicationContext());
		return prefs.getBoolean(key, false);
	}

	/**
	 * The key is the resource string followed by the number, so term 3 reads "<title key>3". When
	 * that key is unset, the result is "测试".
	 */
	public static String getTermTitle(Context context, int termNum) {
		return getStringPref(
				context,
				context.getResources().getString(R.string.news_term_titles)
						+ termNum, "测试");
	}

	public static boolean isNightMode() {
		return getBooleanPref(
				BaseApplication.appContext.getApplicationContext(),
				BaseApplication.appContext.getResources().getString(
						R.string.appsetting_news_nightmode_key));
	}

	public static boolean putIntPref(Context context, String key, int value) {
		SharedPreferences p = PreferenceManager
				.getDefaultSharedPreferences(context.getApplicationContext());
		SharedPreferences.Editor editor = p.edit();
		editor.putInt(key, value);
		return editor.commit();
	}

	public static boolean isDbUpdated(Context context, int version) {
		// Each version number has its own flag key, and the flag reads false until it has been
		// stored.
		return getBooleanPref(context.getApplicationContext(), context.getResources().getString(R.string.is_update_db)+version);
	}

}
