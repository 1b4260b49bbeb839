/*
 * Static helpers for device and package info. The three package lookups each query the
 * PackageManager again for the app's own package name. The other methods read build constants or
 * the current external storage state.
 */
package com.WelveTor.kevin.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

/**
 * The installed package's name and version, as the manifest gives them, and the device's SDK
 * level, model and external storage state.
 */
public final class DeviceInfo {

	private static PackageInfo getPackageInfo(Context context) {
		try {
			// Flag 0 asks only for the basic fields, which is enough for the version name and
			// code.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// The checked exception is rethrown unchecked, so callers need no try/catch and a
			// lookup failure crashes instead.
			throw new RuntimeException(e);
		}
	}

	public static String getVersionName(Context context) {
		return getPackageInfo(context).versionName;
	}

	public static int getVersionCode(Context context) {
		return getPackageInfo(context).versionCode;
	}

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	public synchronized static boolean isExternalStorageMounted() {
		// Only a fully mounted state counts, so read-only mounted storage returns false.
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	public synchronized static int getSdkInt() {
		return Build.VERSION.SDK_INT;
	}
	
	public synchronized static String getModel() {
		return Build.MODEL;
	}
}
