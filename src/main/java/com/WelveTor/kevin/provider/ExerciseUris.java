package com.WelveTor.kevin.provider;

import android.net.Uri;

import com.WelveTor.kevin.exercise2.AppPaths;

public final class ExerciseUris {
	public static final String authority = (new StringBuilder(String.valueOf(AppPaths.packageName))).append(".provider.ExercisesProvider").toString();
	public static final String baseUri = (new StringBuilder("content://")).append(authority).toString();

	public static final Uri tricepsUri = Uri.parse((new StringBuilder(String.valueOf(baseUri))).append("/triceps").toString());
	public static final Uri bicepsUri = Uri.parse((new StringBuilder(String.valueOf(baseUri))).append("/biceps").toString());
	public static final Uri backUri = Uri.parse((new StringBuilder(String.valueOf(baseUri))).append("/back").toString());
	public static final Uri glutesUri = Uri.parse((new StringBuilder(String.valueOf(baseUri))).append("/glutes").toString());
	public static final Uri lowerlegUri = Uri.parse((new StringBuilder(String.valueOf(baseUri))).append("/lowerleg").toString());
	public static final Uri shoulderUri = Uri.parse((new StringBuilder(String.valueOf(baseUri))).append("/shoulder").toString());
	public static final Uri chestUri = Uri.parse((new StringBuilder(String.valueOf(baseUri))).append("/chest").toString());
	public static final Uri forearmUri = Uri.parse((new StringBuilder(String.valueOf(baseUri))).append("/forearm").toString());
	public static final Uri absUri = Uri.parse((new StringBuilder(String.valueOf(baseUri))).append("/abs").toString());
	public static final Uri upperlegUri = Uri.parse((new StringBuilder(String.valueOf(baseUri))).append("/upperleg").toString());
	public static final Uri warmupUri = Uri.parse((new StringBuilder(String.valueOf(baseUri))).append("/warmup").toString());

    /**
     * Appends "/" and tableName to baseUri without checking the name. For example, "chest" yields
     * the same Uri as chestUri. A name that ExercisesProvider has not registered makes that
     * provider throw IllegalArgumentException.
     */
    public static Uri buildUri(String tableName) {
    	return Uri.parse((new StringBuilder(String.valueOf(baseUri))).append("/").append(tableName).toString());
    }
}
