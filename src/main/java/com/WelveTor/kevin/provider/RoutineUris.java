/*
 * Defines the RoutineProvider authority from AppPaths.packageName and one content Uri for each of
 * the four tables. The path strings match the RoutineDbHelper table constants that the provider
 * registers.
 */
package com.WelveTor.kevin.provider;

import android.net.Uri;

import com.WelveTor.kevin.exercise2.AppPaths;

public final class RoutineUris {
	public static final String authority = (new StringBuilder(String.valueOf(AppPaths.packageName))).append(".provider.RoutineProvider").toString();

	public static final Uri plansUri = Uri.parse("content://" + authority + "/plans");
	public static final Uri daysUri = Uri.parse("content://" + authority + "/days");
	public static final Uri recordsUri = Uri.parse("content://" + authority + "/records");
	public static final Uri logsdataUri = Uri.parse("content://" + authority + "/logsdata");
}
