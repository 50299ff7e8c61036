/*
 * Shares one dialog and a three-second countdown with one-second ticks that closes it when done.
 */
package com.telvavex.wuyezhu.external.view

import android.os.CountDownTimer
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

abstract class Hints {
    companion object{

        var dialog: AlertDialog? = null

        class Timer(private val textView: TextView) : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so adding 1 shows the current second: 2500 ms left
                // gives 2+1 = 3.
                val string = "关闭对话框（" + (millisUntilFinished / 1000 + 1) + "S）"
                textView.text = string
            }

            override fun onFinish() {
                dialog?.dismiss().also { dialog = null }
            }
        }
    }
}
