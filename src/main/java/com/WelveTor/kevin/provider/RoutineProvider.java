/*
 * Maps the four routine table paths to tables of the same names and runs delete, insert, query and
 * update against one writable database opened in onCreate. Each write notifies observers of its
 * URI, and each query registers its cursor on that URI, so open cursors hear of changes made
 * through this provider.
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

public class RoutineProvider extends ContentProvider {
    /**
     * Codes 1 to 4 follow the RoutineDbHelper table constants, so each path string is also the
     * name of its table.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    RoutineDbHelper dbHelper;
	String tag = "RoutineDBlite";
	static {
		uriMatcher.addURI(RoutineUris.authority, RoutineDbHelper.TABLE_PLANS, 1);		
		uriMatcher.addURI(RoutineUris.authority, RoutineDbHelper.TABLE_DAYS, 2);
		uriMatcher.addURI(RoutineUris.authority, RoutineDbHelper.TABLE_RECORDS, 3);
		uriMatcher.addURI(RoutineUris.authority, RoutineDbHelper.TABLE_LOGSDATA, 4);
	}
    SQLiteDatabase database;
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		String table_name = getTableName(uri);
        // The count comes from SQLite, and observers are notified even when the count is zero.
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
        // A row id above zero becomes a Uri such as .../plans/3. SQLite returns -1 on failure,
        // which raises SQLException.
        long rowId = database.insert(table_name, "viking", values);
        if(rowId > 0L) {
            uri = ContentUris.withAppendedId(uri, rowId);
            getContext().getContentResolver().notifyChange(uri, null);
            return uri;
        } else {
            throw new SQLException((new StringBuilder("Unknown URI")).append(uri).toString());
        }
	}

	@Override
	public boolean onCreate() {
		SimpleNameCache.release();
		SimpleNameCache.release();
        // copy the bundled database if missing, then open it through the helper so upgrades run
            String dbPathFolder = getContext().getDatabasePath(RoutineDbHelper.DATABASE_NAME).getParent();
            // With openDatabase false, the loader returns null and its result is not used here. A
            // failed copy still throws, which stops onCreate.
            ResourceDatabaseLoader.copyResourceAndOpen(getContext(), RoutineDbHelper.DATABASE_NAME, 
            		dbPathFolder, R.raw.routine_data_new, false);
        	dbHelper = new RoutineDbHelper(getContext());
			// At this point the helper compares the file's stored version with DATABASE_VERSION
			// and runs onUpgrade before returning; for example, a version 3 file gains the wtype
			// column.
			database = dbHelper.getWritableDatabase();
        
		SimpleNameCache.release();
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
     * Throws IllegalArgumentException for any path not registered above, including a URI with a
     * row id appended.
     */
    private static String getTableName(Uri uri) {
        String s;
        switch(uriMatcher.match(uri)) {
        case 1: s = RoutineDbHelper.TABLE_PLANS;break;
        case 2: s = RoutineDbHelper.TABLE_DAYS;break;
        case 3: s = RoutineDbHelper.TABLE_RECORDS;break;
        case 4: s = RoutineDbHelper.TABLE_LOGSDATA;break;
        default: throw new IllegalArgumentException((new StringBuilder("Unknown URI")).append(uri).toString());
        }
        return s;
    }
}
