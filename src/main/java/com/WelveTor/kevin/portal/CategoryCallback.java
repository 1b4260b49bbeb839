/*
 * Caches the portal category list after a successful category request: a non-empty array is
 * serialized to JSON with Gson and stored in private preferences. The current time is then saved
 * under the update-time key that PortalService.fetchCategories reads to throttle refetches.
 */
package com.WelveTor.kevin.portal;

import android.content.Context;
import android.content.SharedPreferences;

import cn.drarenex.library.http.ApiResult;
import cn.drarenex.library.http.SimpleCallback;

import com.WelveTor.kevin.data.PortalCategory;
import com.WelveTor.kevin.exercise2.SharedPrefs;
import com.google.gson.Gson;

final class CategoryCallback extends SimpleCallback<PortalCategory[]> {
    final private Context context;

    CategoryCallback(Context context) {
        super();
        this.context = context;
    }

    @Override
    public final void onSuccess(ApiResult<PortalCategory[]> result) {
        super.onSuccess(result);

        if (result != null) {
            final PortalCategory[] categories = result.data;
            // A null or empty array writes nothing and leaves the update time unchanged, so the
            // throttle still measures from the last non-empty response.
            if (categories != null && categories.length > 0) {
                try {
                    Gson gson = new Gson();
                    String value = gson.toJson(categories);
                    SharedPreferences prefs = context.getSharedPreferences(
                            "jianshenba_preferences", Context.MODE_PRIVATE);
                    if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("KEY_NEWS_CATEGORYS", value);
                        // commit writes synchronously, and the timestamp is saved only after it,
                        // so an exception here leaves the old time in place.
                        editor.commit();
                    }

                    long now = System.currentTimeMillis();
                    SharedPrefs.putLongPref(context,
                            "KEY_NEWS_CATEGORYS_UPDATE_TIME", now);
                } catch (Exception e) {
                    // caching the categories is best effort
                }
            }
        }
    }
}
