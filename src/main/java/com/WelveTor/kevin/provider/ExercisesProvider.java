/*
 * Serves the exercise tables of a SQLite file that is copied from a raw resource when it is
 * missing, mapping each URI path to the table of the same name. query, insert and update all use
 * the database field that onCreate sets. Inserts skip a row whose name and code pair is already
 * stored. Successful inserts and updates notify observers of the URI, and query registers its
 * cursors on that URI so they can reload.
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

public class ExercisesProvider extends ContentProvider {
	/**
	 * Maps each path under ExerciseUris.authority to a code: 1 to 10, plus 20 for warmup.
	 * getTableName turns each code back into its table name, so the two lists must stay in step.
	 */
	private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		uriMatcher.addURI(ExerciseUris.authority, "triceps", 1);		
		uriMatcher.addURI(ExerciseUris.authority, "biceps", 2);
		uriMatcher.addURI(ExerciseUris.authority, "back", 3);
		uriMatcher.addURI(ExerciseUris.authority, "glutes", 4);
		uriMatcher.addURI(ExerciseUris.authority, "lowerleg", 5);
		uriMatcher.addURI(ExerciseUris.authority, "shoulder", 6);
		uriMatcher.addURI(ExerciseUris.authority, "chest", 7);
		uriMatcher.addURI(ExerciseUris.authority, "forearm", 8);
		uriMatcher.addURI(ExerciseUris.authority, "abs", 9);
		uriMatcher.addURI(ExerciseUris.authority, "upperleg", 10);
		uriMatcher.addURI(ExerciseUris.authority, "warmup", 20);
	}
    SQLiteDatabase database;
    
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Uri return_uri = null;
		String table_name = getTableName(uri);
        // values must hold both "name" and "code", because a missing key makes values.get return
        // null and the toString call throw NullPointerException.
        Cursor cursor = database.query(table_name, null, "name=?  and  code=?", 
        		new String[] { values.get("name").toString(), values.get("code").toString() }, null, null, null);
        if (cursor.moveToFirst()) {
        	// an entry with this name and code already exists
        	cursor.close();
        } else {
        	cursor.close();
        	// SQLiteDatabase.insert returns -1 on failure, so only a row id above zero counts as
        	// success; anything else reaches the SQLException branch.
        	long rowId = database.insert(table_name, "_id", values);
        	if (rowId > 0L) {
	        	// The result is the table Uri with the row id appended, for example .../chest/42
	        	// for row 42, and observers of that Uri are notified.
	        	return_uri = ContentUris.withAppendedId(uri, rowId);
	        	getContext().getContentResolver().notifyChange(return_uri, null);        	
        	} else {
        		throw new SQLException("Unknown URI"+uri);
        	}        	
        }
        // Stays null when a matching row was found, so a repeated name and code gives the caller
        // null rather than an exception.
        return return_uri;
	}

	@Override
	public boolean onCreate() {
		String dbPathFolder = getContext().getDatabasePath("exercises_data_new.db").getParent();
        database = ResourceDatabaseLoader.copyResourceAndOpen(getContext(), "exercises_data_new.db", 
        		dbPathFolder, R.raw.exercises_data, true);
        // A failed copy or open throws from the loader, so the provider does not start without it.
        return database != null;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		String table_name = getTableName(uri);
        Cursor cursor = database.query(table_name, projection, selection, selectionArgs, null, null, sortOrder);
        // Registering the request Uri lets the notifyChange calls in insert and update tell this
        // cursor to reload.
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
     * UriMatcher returns NO_MATCH for an unregistered path and for a URI with a row id appended,
     * so both reach the default branch and throw.
     */
    private static String getTableName(Uri uri) {
        String s;
        switch(uriMatcher.match(uri)) {
	        case 1: s = "triceps";break;
	        case 2: s = "biceps";break;
	        case 3: s = "back";break;
	        case 4: s = "glutes";break;
	        case 5: s = "lowerleg";break;
	        case 6: s = "shoulder";break;
	        case 7: s = "chest";break;
	        case 8: s = "forearm";break;
	        case 9: s = "abs";break;
	        case 10: s = "upperleg";break;
	        case 20: s = "warmup";break;
        default: throw new IllegalArgumentException((new StringBuilder("Unknown URI")).append(uri).toString());
        }
        return s;
    }
}
