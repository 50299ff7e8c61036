/*
 * Opens the memo database at version 1 and deletes rows by id; other callers use dbHelper directly
 * to insert and read rows.
 */
package com.special.universal.essential.sql.service

import android.content.Context

import com.special.universal.essential.sql.UNIDBOH

class MemoService(context: Context) {

    /**
     * Every instance opens database "memo" at version 1.
     */
    val dbHelper: UNIDBOH = UNIDBOH(context, "memo", null, 1)

    fun delete(id: Int) {
        val db = dbHelper.writableDatabase
        db.delete("memo", "id=?", arrayOf("$id"))
        db.close()
    }

}
