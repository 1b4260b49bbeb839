/*
 * Exposes the news, article_title and article_content tables of a SQLite file that is copied from
 * a raw resource on first start. Every operation resolves its table through the same URI lookup.
 * Inserts have no duplicate check, and delete removes rows. Each write notifies observers of its
 * URI, and query registers its cursor on that URI.
 */
package com.WelveTor.kevin.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.util.SimpleNameCache;

public class NewsProvider extends ContentProvider {
	SimpleNameCache logger = SimpleNameCache.getInstance(NewsProvider.class);
	/**
	 * Codes 5, 6 and 7 map the three paths under NewsUris.authority; getTableName must list the
	 * same codes.
	 */
	private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		uriMatcher.addURI(NewsUris.authority, "article_title", 6);		
		uriMatcher.addURI(NewsUris.authority, "article_content", 7);
		uriMatcher.addURI(NewsUris.authority, "news", 5);
	}
    SQLiteDatabase database;
    
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		String table_name = getTableName(uri);
        // Returns SQLite's row count, and the change notice goes out even when no row was deleted.
        int count = database.delete(table_name, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
        String table_name = getTableName(uri);
        // A row id above zero gives a Uri such as .../news/12 for row 12. SQLite returns -1 on
        // failure, which raises SQLException.
        long rowId = database.insert(table_name, "viking", values);
        if(rowId > 0L) {
            uri = ContentUris.withAppendedId(uri, rowId);
            getContext().getContentResolver().notifyChange(uri, null);
            return uri;
        } else {
            throw new SQLException((new StringBuilder("Unknown URI\uff1a")).append(uri).toString());
        }
	}

	@Override
	public boolean onCreate() {

		String dbPathFolder = getContext().getDatabasePath("news_data.db").getParent();
        // The copy happens only when news_data.db does not exist, so later starts keep every row
        // written since then.
        database = ResourceDatabaseLoader.copyResourceAndOpen(getContext(), "news_data.db", 
        		dbPathFolder, R.raw.news_data, true);
        return database != null;
		
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		String table_name = getTableName(uri);
        Cursor cursor = database.query(table_name, projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		String table_name = getTableName(uri);
        int count = database.update(table_name, values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
	}
	
    /**
     * Throws IllegalArgumentException for unregistered paths and for URIs with a row id appended.
     */
    private static String getTableName(Uri uri) {
        String s;
        switch(uriMatcher.match(uri)) {
        case 5: s = "news";break;
        case 6: s = "article_title";break;
        case 7: s = "article_content";break;
        default: throw new IllegalArgumentException((new StringBuilder("Unknown URI")).append(uri).toString());
        }
        return s;
    }
}
