/*
 * SQLite helper for database "itcast" at version 1; onCreate makes the searchhistory and datainfo
 * tables on first open, and onUpgrade does nothing, so raising the version keeps the old schema.
 */
package com.telvavex.wuyezhu.external.sql

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DBOH(context: Context) : SQLiteOpenHelper(context, "itcast", null, 1) {
    override fun onCreate(db: SQLiteDatabase?) {
        db!!.execSQL("create table searchhistory(id integer primary key autoincrement,name varchar(20))")
        db.execSQL("create table datainfo(id integer primary key autoincrement,url varchar(20),data varchar(20),exittime integer)")
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {}
}
