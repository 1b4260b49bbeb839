/*
 * Issues portal requests through static helpers. Each helper builds PortalParams for one
 * ServerUrls endpoint, adds its own fields, and runs an ApiRequest with BaseApplication.userToken,
 * decoding the reply into the given class for the caller's callback. Category fetching works
 * differently: it is throttled by the timestamp that CategoryCallback saves, and its results go
 * into the preference cache instead of back to a caller.
 */
package com.WelveTor.kevin.portal;

import android.content.Context;
import android.util.Log;

import cn.drarenex.library.http.ApiRequest;
import cn.drarenex.library.http.SimpleCallback;

import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.data.PortalArticleContent;
import com.WelveTor.kevin.data.PortalArticleTitle;
import com.WelveTor.kevin.data.PortalArticleViewData;
import com.WelveTor.kevin.data.PortalCategory;
import com.WelveTor.kevin.exercise2.SharedPrefs;
import com.WelveTor.kevin.f.ServerUrls;

public final class PortalService {
	static String logTag = "PortalService";

	/**
	 * The reply goes to CategoryCallback rather than to the caller, so fetched categories are
	 * visible only through the cached preference.
	 */
	public static void fetchCategories(Context context) {
		long lastCheckedTime = SharedPrefs.getLongPref(context, "KEY_NEWS_CATEGORYS_UPDATE_TIME");
		long now = System.currentTimeMillis();
		// Example: a timestamp saved two days ago gives a dt of 172800000, which is below the
		// limit, so the call logs and returns without a request.
		long dt = now - lastCheckedTime;
		// Categories are refreshed at most every three days
		if (dt < 259200000L) {
			Log.i(logTag, "netFGetAllCategory:time interval too small");
			return;
		}

		PortalParams params = new PortalParams(ServerUrls.categoryUrl);
		new ApiRequest<PortalCategory[]>(context, BaseApplication.userToken).execute(params, PortalCategory[].class, new CategoryCallback(context));
	}

	/**
	 * Reports one view of article aid; no callback is passed, so the server's reply is ignored.
	 */
	public static void reportArticleView(Context context, int aid) {
		PortalParams params = new PortalParams(ServerUrls.viewTimesUrl);
		params.putInt("aid", aid);
		new ApiRequest<Void>(context, BaseApplication.userToken).execute(params, Void.class, null);
	}

	/**
	 * catid, fromaid and count page through a category's titles, starting from article fromAid.
	 */
	public static void fetchArticleTitles(Context context, int categoryId, int fromAid, int count, SimpleCallback<PortalArticleTitle[]> callback) {
		PortalParams params = new PortalParams(ServerUrls.titleUrl);
		params.putInt("catid", categoryId);
		params.putInt("fromaid", fromAid);
		params.putInt("count", count);
		new ApiRequest<PortalArticleTitle[]>(context, BaseApplication.userToken).execute(params, PortalArticleTitle[].class, callback);
	}

	/**
	 * Sends aid with statusFlag as status; the reply is decoded as an Integer for the callback.
	 */
	public static void updateArticleStatus(Context context, int aid, int statusFlag, SimpleCallback<Integer> callback) {
		PortalParams params = new PortalParams(ServerUrls.articleStatusUrl);
		params.putInt("aid", aid);
		params.putInt("status", statusFlag);
		new ApiRequest<Integer>(context, BaseApplication.userToken).execute(params, Integer.class, callback);
	}

	public static void fetchArticleContent(Context context, int aid, SimpleCallback<PortalArticleContent> callback) {
		PortalParams params = new PortalParams(ServerUrls.contentUrl);
		params.putInt("aid", aid);
		new ApiRequest<PortalArticleContent>(context, BaseApplication.userToken).execute(params, PortalArticleContent.class, callback);
	}

	public static void fetchArticleViewData(Context context, int aid, SimpleCallback<PortalArticleViewData> callback) {
		PortalParams params = new PortalParams(ServerUrls.viewDataUrl);
		params.putInt("aid", aid);
		new ApiRequest<PortalArticleViewData>(context, BaseApplication.userToken).execute(params, PortalArticleViewData.class, callback);
	}
}
