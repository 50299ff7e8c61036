/*
 * Creates the single memo table on first open, with an autoincrement id, a name column and a value
 * column; an upgrade leaves the schema unchanged.
 */
package com.special.universal.essential.sql

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class UNIDBOH(context: Context, name: String, factory: SQLiteDatabase.CursorFactory?, version: Int) :
    SQLiteOpenHelper(context, name, factory, version) {

    override fun onCreate(db: SQLiteDatabase?) {
        db!!.execSQL("create table memo(id integer primary key autoincrement,name varchar(20),value image)")
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {

    }

}
