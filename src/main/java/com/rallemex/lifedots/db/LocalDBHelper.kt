/*
 * Creates lifedots.db with the four tables that the provider serves. onCreate runs only when the
 * database file does not exist yet. The provider keeps one instance and opens the database through
 * readableDatabase and writableDatabase.
 */
package com.rallemex.lifedots.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class LocalDBHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        // The name must be non-empty and unique, so a second activity with the same name makes the
        // provider's insertOrThrow fail.
        db.execSQL("CREATE TABLE activity (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " name TEXT NOT NULL UNIQUE CHECK (name <> ''), color INTEGER NOT NULL)")
        // end_time has no NOT NULL because a NULL end marks a running entry.
        db.execSQL("CREATE TABLE diary (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " act_id INTEGER NOT NULL REFERENCES activity(_id), start_time INTEGER NOT NULL,"
                + " end_time INTEGER, note TEXT)")
        db.execSQL("CREATE TABLE diary_image (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " diary_id INTEGER NOT NULL REFERENCES diary(_id), uri TEXT NOT NULL)")
        // Inserts that leave out _deleted store 0.
        db.execSQL("CREATE TABLE diary_location (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " ts INTEGER NOT NULL, latitude REAL NOT NULL, longitude REAL NOT NULL,"
                + " hacc INTEGER, _deleted INTEGER NOT NULL DEFAULT 0)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        const val DATABASE_NAME = "lifedots.db"
        /**
         * SQLiteOpenHelper compares this value with the version stored in the file to decide
         * whether onUpgrade runs.
         */
        const val DATABASE_VERSION = 1
    }
}
