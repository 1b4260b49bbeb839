/*
 * Gives SQLiteOpenHelper the routine database's file name and schema version 4, plus the table
 * names that RoutineProvider uses for both URI paths and table lookups. onCreate creates no
 * tables, because RoutineProvider copies the file from a raw resource before this helper opens it.
 * onUpgrade acts only when the stored version is 3.
 */
package com.WelveTor.kevin.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.WelveTor.kevin.util.SimpleNameCache;

public final class RoutineDbHelper extends SQLiteOpenHelper {
	/**
	 * When the opened file has a lower stored version, SQLiteOpenHelper calls onUpgrade; raising
	 * this value needs a matching case there.
	 */
	public final static int DATABASE_VERSION = 4;
	public final static String DATABASE_NAME = "routine_data_new.db";
	
	public static final String TABLE_PLANS = "plans";
	public static final String TABLE_DAYS = "days";
	public static final String TABLE_RECORDS = "records";
	public static final String TABLE_LOGSDATA = "logsdata";

	Context context;
	String tag = "RoutineDBlite";
	
	public RoutineDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        SimpleNameCache.release();
	}

    @Override
    public final SQLiteDatabase getWritableDatabase(){
      	SimpleNameCache.release();
    	return super.getWritableDatabase();
    }
    
	@Override
	public void onCreate(SQLiteDatabase db) {
		SimpleNameCache.release();

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		SimpleNameCache.release();
		switch (oldVersion) {
		case 3:
			// version 4 adds the wtype column to logsdata
			if (newVersion > 3) {
		    	db.beginTransaction();
		    	try {
		    		db.execSQL("ALTER TABLE "+TABLE_LOGSDATA+" ADD COLUMN wtype int default 0");
		    		db.setTransactionSuccessful();
		    	} catch (Throwable e) {
		    		SimpleNameCache.release();
		    	} finally {
		    		db.endTransaction();
		    	}
	        }
			break;
		default:
			break;
		}		
	}	   
}
