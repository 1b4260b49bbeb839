/*
 * Stores portal article titles and article bodies in two content-provider tables, keyed by at_aid
 * and aid respectively, and reads the category list from JSON kept in shared preferences. Each
 * insert first checks whether a row with that article id exists and skips it if so. Because these
 * checks also report true when their query throws, a failed lookup skips the insert as well. The
 * update methods change status, the read flag and view counters on title rows matched by at_aid.
 * Getters return null or 0 on no match or failure, and most methods log or swallow exceptions
 * instead of throwing them.
 */
package com.WelveTor.kevin.dao;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.text.TextUtils;
import android.util.Log;

import com.WelveTor.kevin.data.PortalArticleContent;
import com.WelveTor.kevin.data.PortalArticleTitle;
import com.WelveTor.kevin.data.PortalArticleViewData;
import com.WelveTor.kevin.data.PortalCategory;
import com.WelveTor.kevin.provider.NewsUris;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

public final class PortalDao {

    static String TAG = "NewsDaoDiscuz";

    /**
     * Returns false only when the query succeeds and finds no row or yields a null cursor. With a
     * null context, the resulting exception is caught and the method returns true.
     */
    private static boolean hasArticleTitle(Context context, int aid) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(NewsUris.articleTitleUri, null, "at_aid =? ",
                    new String[]{aid + ""}, null);
            if (cursor != null && cursor.getCount() > 0) {
                return true;
            }
        } catch (Exception e) {
            // a failed lookup counts as present
            return true;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Returns the largest at_aid in the category, because rows are sorted by at_aid in descending
     * order and only the first is read. For stored ids 5, 12 and 9, the result is 12. It is 0 when
     * context is null, the category has no rows, or the query fails.
     */
    public static int getLatestArticleId(Context context, int catid) {
        int aid = 0;
        if (context != null) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(NewsUris.articleTitleUri, new String[]{"at_aid"},
                        "at_catid =? ", new String[]{catid + ""}, "at_aid desc  ");
                if (cursor != null && cursor.moveToFirst()) {
                    aid = cursor.getInt(cursor.getColumnIndex("at_aid"));
                }
            } catch (Exception e) {
                aid = 0;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return aid;
    }


    /**
     * Maps the cursor's current row with no exception handling, so a read failure propagates to
     * the caller. In getArticleTitle, such a failure is caught and turned into null.
     */
    public static PortalArticleTitle readArticleTitle(Cursor cursor) {
        PortalArticleTitle item = new PortalArticleTitle();
        item._ID = cursor.getInt(cursor.getColumnIndex("_id"));
        item.aid = cursor.getInt(cursor.getColumnIndex("at_aid"));
        item.catid = cursor.getInt(cursor.getColumnIndex("at_catid"));
        item.title = cursor.getString(cursor.getColumnIndex("at_title"));
        item.summary = cursor.getString(cursor.getColumnIndex("at_summary"));
        item.pic = cursor.getString(cursor.getColumnIndex("at_pic"));
        item.thumb = cursor.getInt(cursor.getColumnIndex("at_thumb"));
        item.dateline = cursor.getLong(cursor.getColumnIndex("at_dateline"));
        item.username = cursor.getString(cursor.getColumnIndex("at_username"));
        item.author = cursor.getString(cursor.getColumnIndex("at_author"));
        item.from = cursor.getString(cursor.getColumnIndex("at_from"));
        item.fromurl = cursor.getString(cursor.getColumnIndex("at_fromurl"));
        item.url = cursor.getString(cursor.getColumnIndex("at_url"));
        item.bid = cursor.getInt(cursor.getColumnIndex("at_bid"));
        item.uid = cursor.getInt(cursor.getColumnIndex("at_uid"));
        item.highlight = cursor.getString(cursor.getColumnIndex("at_highlight"));
        item.remote = cursor.getInt(cursor.getColumnIndex("at_remote"));
        item.id = cursor.getInt(cursor.getColumnIndex("at_id"));
        item.idtype = cursor.getString(cursor.getColumnIndex("at_idtype"));
        item.contents = cursor.getInt(cursor.getColumnIndex("at_contents"));
        item.status = cursor.getInt(cursor.getColumnIndex("at_status"));
        // The at_isread flag set by markArticleRead lands in isReaded, and at_favour, at_unlike
        // and at_viewTime come back from updateArticleViewData.
        item.isReaded = cursor.getInt(cursor.getColumnIndex("at_isread"));
        item.hasContent = cursor.getInt(cursor.getColumnIndex("at_hascontent"));
        item.favour = cursor.getInt(cursor.getColumnIndex("at_favour"));
        item.unlike = cursor.getInt(cursor.getColumnIndex("at_unlike"));
        item.viewTime = cursor.getInt(cursor.getColumnIndex("at_viewTime"));
        return item;
    }

    /**
     * Parses the cached JSON array of categories and keeps only those with a non-empty catname and
     * at least one article. The result is null when context is null, nothing is cached, parsing
     * fails or the array is empty. It is an empty list when every category is filtered out.
     */
    public static List<PortalCategory> getPortalCategories(Context context) {
        List<PortalCategory> categories = null;
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences("jianshenba_preferences", Context.MODE_PRIVATE);
            String cacheValue = null;
            if (preferences != null) {
                cacheValue = preferences.getString("KEY_NEWS_CATEGORYS", "");
            }
            PortalCategory[] items = null;
            // An absent key reads as "", so the parse is skipped and the method returns null.
            if (!TextUtils.isEmpty(cacheValue)) {
                Gson gson = new Gson();
                try {
                    items = gson.fromJson(cacheValue,
                            PortalCategory[].class);
                } catch (JsonSyntaxException ex) {
                    Log.i(TAG, "GSON exception");
                } catch (NullPointerException nex) {
                    Log.i(TAG, "NullPointerException111");
                } catch (Exception e) {
                    Log.i(TAG, " exception ");
                }
            }

            if (items != null
                    && items.length > 0) {
                categories = new ArrayList<PortalCategory>();
                for (PortalCategory ct : items) {
                    if (!TextUtils.isEmpty(ct.catname) && ct.articles > 0) {
                        categories.add(ct);
                    }
                }
            }
        }
        return categories;
    }


    /**
     * Inserts the article body only if no content row has the same aid. A constraint violation or
     * any other insert failure is logged and dropped, so the caller gets no error.
     */
    public static void insertArticleContent(Context context, PortalArticleContent article) {
        if (context != null && article != null) {
            if (!hasArticleContent(context, article.aid)) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("aid", article.aid);
                contentValues.put("cid", article.cid);
                contentValues.put("title", article.title);
                contentValues.put("content", article.content);
                contentValues.put("pageorder", article.pageorder);
                contentValues.put("dateline", article.dateline);
                try {
                    context.getContentResolver().insert(NewsUris.articleContentUri, contentValues);
                } catch (SQLiteConstraintException sqle) {
                    Log.i(TAG, "insertPortalTitle SQLiteConstraintException ");
                } catch (Exception e) {
                    Log.i(TAG, "insertPortalTitle Exception ");
                }
            } else {
                Log.i(TAG, "PortalArticleContent article is exist:" + article.title);
            }
        } else {
            Log.i(TAG, "PortalArticleContent  data error");
        }
    }

    /**
     * Inserts a title row only if none exists for this aid. The read flag, content flag and view
     * counters are not written, so they take whatever the table supplies until they are updated.
     */
    public static void insertArticleTitle(Context context, PortalArticleTitle title) {
        if (context != null && title != null) {
            if (!hasArticleTitle(context, title.aid)) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("at_aid", title.aid);
                contentValues.put("at_catid", title.catid);
                contentValues.put("at_title", title.title);
                contentValues.put("at_summary", title.summary);
                contentValues.put("at_pic", title.pic);
                contentValues.put("at_thumb", title.thumb);
                contentValues.put("at_dateline", title.dateline);
                contentValues.put("at_username", title.username);
                contentValues.put("at_author", title.author);
                contentValues.put("at_from", title.from);
                contentValues.put("at_fromurl", title.fromurl);
                contentValues.put("at_url", title.url);
                contentValues.put("at_bid", title.bid);
                contentValues.put("at_uid", title.uid);
                contentValues.put("at_highlight", title.highlight);
                contentValues.put("at_remote", title.remote);
                contentValues.put("at_id", title.id);
                contentValues.put("at_idtype", title.idtype);
                contentValues.put("at_contents", title.contents);
                contentValues.put("at_status", title.status);
                try {
                    context.getContentResolver().insert(NewsUris.articleTitleUri, contentValues);
                } catch (SQLiteConstraintException sqle) {
                    Log.i(TAG, "insertPortalTitle SQLiteConstraintException ");
                } catch (Exception e) {
                    Log.i(TAG, "insertPortalTitle Exception ");
                }
            } else {
                Log.i(TAG, "insertPortalTitle article is exist:" + title.title);
            }
        } else {
            Log.i(TAG, "insertPortalTitle  data error");
        }
    }

    /**
     * Sets at_status on every title row with this aid. Returns true whenever context is non-null,
     * even if the update fails or matches no row.
     */
    public static boolean updateArticleStatus(Context context, int aid, int status) {
        boolean result = true;
        if (context != null) {
            ContentValues cvalues = new ContentValues();
            cvalues.put("at_status", status);
            try {
                context.getContentResolver().update(NewsUris.articleTitleUri, cvalues, "at_aid = ? ",
                        new String[]{aid + ""});
            } catch (Exception e) {
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Writes the view time, favour count and unlike count from viewData into the title row.
     * Returns false only when context or viewData is null; a failed or unmatched update still
     * returns true.
     */
    public static boolean updateArticleViewData(Context context, int aid, PortalArticleViewData viewData) {
        boolean result = true;
        if (context != null && null != viewData) {
            ContentValues cvalues = new ContentValues();
            cvalues.put("at_viewTime", viewData.getViewTime());
            cvalues.put("at_favour", viewData.getFavorTime());
            cvalues.put("at_unlike", viewData.getUnlikeTime());
            try {
                context.getContentResolver().update(NewsUris.articleTitleUri, cvalues, "at_aid = ? ",
                        new String[]{aid + ""});
            } catch (Exception e) {
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Returns the first title row for this aid. It is null when context is null, no row matches,
     * or the query or mapping throws.
     */
    public static PortalArticleTitle getArticleTitle(Context context, int aid) {
        PortalArticleTitle title = null;
        if (context != null) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(NewsUris.articleTitleUri, null, "at_aid =? ",
                        new String[]{aid + ""}, null);
                if (cursor != null && cursor.moveToFirst()) {
                    title = readArticleTitle(cursor);
                }
            } catch (Exception e) {
                title = null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return title;
    }

    /**
     * Sets at_isread to 1 for this aid. Nothing here sets it back to 0. Returns true whenever
     * context is non-null.
     */
    public static boolean markArticleRead(Context context, int aid) {
        boolean result = true;
        if (context != null) {
            ContentValues cvalues = new ContentValues();
            cvalues.put("at_isread", 1);
            try {
                context.getContentResolver().update(NewsUris.articleTitleUri, cvalues, "at_aid = ? ",
                        new String[]{aid + ""});
            } catch (Exception e) {
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * The same existence check as for titles, but run against the content table's aid column.
     * insertArticleContent relies on it to skip duplicates.
     */
    public static boolean hasArticleContent(Context context, int aid) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(NewsUris.articleContentUri, null, "aid =? ",
                    new String[]{aid + ""}, null);
            if (cursor != null && cursor.getCount() > 0) {
                return true;
            }
        } catch (Exception e) {
            // a failed lookup counts as present
            return true;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Builds a PortalArticleContent from the first row whose aid matches. It is null when context
     * is null, no row matches, or a read throws.
     */
    public static PortalArticleContent getArticleContent(Context context, int aid) {
        PortalArticleContent content = null;
        if (context != null) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(NewsUris.articleContentUri, null, "aid =? ",
                        new String[]{aid + ""}, null);
                if (cursor != null && cursor.moveToFirst()) {
                    content = new PortalArticleContent();
                    content.ID = cursor.getInt(cursor.getColumnIndex("_id"));
                    content.aid = cursor.getInt(cursor.getColumnIndex("aid"));
                    content.cid = cursor.getInt(cursor.getColumnIndex("cid"));
                    content.title = cursor.getString(cursor.getColumnIndex("title"));
                    content.content = cursor.getString(cursor.getColumnIndex("content"));
                    content.dateline = cursor.getLong(cursor.getColumnIndex("dateline"));
                    content.pageorder = cursor.getInt(cursor.getColumnIndex("pageorder"));
                }
            } catch (Exception e) {
                content = null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return content;
    }
}
