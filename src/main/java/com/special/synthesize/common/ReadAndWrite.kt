/*
 * Keeps strings in one private SharedPreferences file; write uses apply, which updates memory at
 * once and saves to disk in the background, so a read right after already sees the new value.
 */
package com.special.synthesize.common

import android.content.Context

/**
 * 本地存储：键值对保存在 SharedPreferences
 */
class ReadAndWrite {

    companion object {

        private const val NAME = "ReadAndWrite"

        /**
         * Returns null for a key never written.
         */
        fun read(context: Context, key: String): String? {
            return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null)
        }

        fun write(context: Context, key: String, value: String) {
            context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply()
        }
    }
}
