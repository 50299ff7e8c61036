/*
 * Shows a toast; duration goes straight to Toast, where 0 is LENGTH_SHORT and 1 LENGTH_LONG.
 */
package com.special.synthesize.custom.view

import android.content.Context
import android.widget.Toast

/**
 * 提示：duration 为 0 短提示，1 长提示
 */
class Hint {

    companion object {

        fun show(context: Context, duration: Int, text: String) {
            Toast.makeText(context, text, duration).show()
        }
    }
}
