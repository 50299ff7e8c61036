/*
 * Reads, inserts and deletes datainfo rows keyed by url through a DBOH helper made at
 * construction. Each call opens the database itself; insert and delete close it afterwards, while
 * findByUrl closes only its cursor.
 */
package com.telvavex.wuyezhu.external.sql

import android.content.ContentValues
import android.content.Context

class DataService(context: Context) {

    private val dbHelper: DBOH? = DBOH(context)

    fun findByUrl(url: String?): DataInfo? {
        val db = dbHelper!!.readableDatabase
        val cursor = db!!.rawQuery("select * from datainfo where url=?", arrayOf(url))
        // Insert doesn't check for an existing url, so several rows may match; only the cursor's
        // first row is used.
        if (cursor.moveToFirst()) {
            val rowUrl = cursor.getString(cursor.getColumnIndex("url"))
            val data = cursor.getString(cursor.getColumnIndex("data"))
            val exitTime = cursor.getLong(cursor.getColumnIndex("exittime"))
            cursor.close()
            // The cursor is closed before returning on both paths.
            return DataInfo(rowUrl!!, data!!, exitTime)
        }
        cursor.close()
        return null
    }

    fun insert(dataInfo: DataInfo) {
        val db = dbHelper!!.writableDatabase
        val values = ContentValues()
        values.put("url", dataInfo.url)
        values.put("data", dataInfo.data)
        values.put("exittime", dataInfo.exittime)
        db.insert("datainfo", null, values)
        db.close()
    }

    fun delete(url: String) {
        val db = dbHelper!!.writableDatabase
        db.delete("datainfo", "url=?", arrayOf(url))
        db.close()
    }
}
