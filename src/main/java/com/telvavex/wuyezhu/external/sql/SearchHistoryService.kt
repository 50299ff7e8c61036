/*
 * Deletes searchhistory rows whose name equals the argument; dbHelper must be assigned first.
 */
package com.telvavex.wuyezhu.external.sql

class SearchHistoryService {

    var dbHelper: DBOH? = null

    fun delete(id: String) {
        val db = dbHelper!!.writableDatabase
        db.delete("searchhistory", "name=?", arrayOf(id))
        db.close()
    }
}
