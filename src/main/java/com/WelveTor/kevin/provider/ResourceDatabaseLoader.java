package com.WelveTor.kevin.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class ResourceDatabaseLoader {

	// Copies the raw resource to dbPath/dbFileName if it is missing and optionally opens it.
	public static SQLiteDatabase copyResourceAndOpen(Context context, String dbFileName, String dbPath, int rawResId, boolean openDatabase) {
		// Stays null when openDatabase is false. A failed copy or open throws to the provider.
		SQLiteDatabase db = null;
		// The file being copied, deleted if the copy fails so that the next start copies again.
		File partial = null;
    	try {
    		File f = new File(dbPath);
    		if (f.exists() == false) {
    			f.mkdirs();
    		}
    		File dbFile = new File(dbPath,dbFileName);
            // An existing file is never overwritten, whatever the resource now contains.
            if (dbFile.exists() == false) {
                InputStream in = context.getResources().openRawResource(rawResId);
                partial = dbFile;
                FileOutputStream out = new FileOutputStream(dbFile);
                byte [] buff = new byte [8192];
                int size;
                // read returns -1 at end of stream, which ends the loop.
                while((size = in.read(buff)) > 0){
                	out.write(buff,0,size);
                }
                out.close();
                partial = null;
                in.close();
            }
            if (openDatabase) {
            	// Creates an empty database if the file is still absent.
            	db=SQLiteDatabase.openOrCreateDatabase(dbFile, null);
            }
		} catch (Exception e) {
			if (partial != null)
				partial.delete();
			throw new RuntimeException(e);
		}
		return db;
	}	
}
