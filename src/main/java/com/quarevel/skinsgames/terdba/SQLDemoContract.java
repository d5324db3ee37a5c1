package com.quarevel.skinsgames.terdba;

import android.provider.BaseColumns;

//a contract describes the structure of tables and their column names
public abstract class SQLDemoContract
{
    //commands / definitions
    abstract static class commands
    {
        /**
         * Yields "CREATE TABLE Favourites ( _id TEXT PRIMARY KEY,imageindex INTEGER )"; a TEXT key
         * is not auto-assigned, so each insert must supply the id.
         */
        abstract class StudentEntry
        {
            //sets the command to create a table with standard definitions
            static final String SQL_CREATE_ENTRIES =
                    "CREATE TABLE " + tables.StudentEntry.TABLE_NAME + " ( " +
                        tables.StudentEntry._ID + " TEXT PRIMARY KEY," +
                            tables.StudentEntry.COLUMN_NAME_IMAGE_INDEX + INTEGER_TYPE + " )" ;
        }
        //column type suffix for integer columns
        private static final String INTEGER_TYPE = " INTEGER";
    }

    //tables and their columns
    public static abstract class tables
    {
        //BaseColumns supplies the _ID column name
        public static abstract class StudentEntry implements BaseColumns
        {
            //defines the table name and column names
            public static final String TABLE_NAME = "Favourites";
            /**
             * This name is also built into the create statement, so renaming it affects only newly
             * created databases.
             */
            public static final String COLUMN_NAME_IMAGE_INDEX = "imageindex";
        }
    }
}
