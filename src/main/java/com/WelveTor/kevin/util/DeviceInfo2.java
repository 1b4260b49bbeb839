package com.WelveTor.kevin.util;

import android.os.Build;
import android.os.Environment;

public final class DeviceInfo2 {

	public synchronized static boolean isExternalStorageMounted() {
		// Read-only mounted storage (MEDIA_MOUNTED_READ_ONLY) counts as false.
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
