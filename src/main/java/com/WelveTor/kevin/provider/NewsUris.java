/*
 * Defines the NewsProvider authority from AppPaths.packageName, plus one content Uri for each
 * table path that the provider's UriMatcher accepts.
 */
package com.WelveTor.kevin.provider;

import android.net.Uri;

import com.WelveTor.kevin.exercise2.AppPaths;

public final class NewsUris {
	public static final String authority = (new StringBuilder(String.valueOf(AppPaths.packageName))).append(".provider.NewsProvider").toString();

	public static final Uri newsUri = Uri.parse("content://" + authority + "/news");
	public static final Uri articleTitleUri = Uri.parse("content://" + authority + "/article_title");
	public static final Uri articleContentUri = Uri.parse("content://" + authority + "/article_content");
}
