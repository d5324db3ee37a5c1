package com.quarevel.skinsgames.terdba;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MySQLiteOpenHelper extends SQLiteOpenHelper {

     // Database version and name
     private static final int DATABASE_VERSION = 1;
     /**
      * Renaming opens a different, empty database file.
      */
     private static final String DATABASE_NAME = "Demo.db";
     public MySQLiteOpenHelper(Context context) {
         super(context, DATABASE_NAME, null, DATABASE_VERSION);
     }
     @Override
     public void onCreate(SQLiteDatabase db) {
         //creates a table based on the create commands defined in the SQLDemoContract class
         db.execSQL(SQLDemoContract.commands.StudentEntry.SQL_CREATE_ENTRIES);
     }
     /**
      * Raising DATABASE_VERSION calls this for existing files; with no steps here, their tables
      * keep the old schema.
      */
     @Override
     public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
         //no upgrade steps
     }
}
