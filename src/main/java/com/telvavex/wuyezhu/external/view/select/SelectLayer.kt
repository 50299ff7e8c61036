package com.telvavex.wuyezhu.external.view.select

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Picker laid over the given view (a ViewGroup): one row per choice; a tap on a row hides the
 * layer and reports that choice, a tap beside the rows only hides it.
 */
class SelectLayer(context: Context, view: View) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        gravity = Gravity.BOTTOM
        setBackgroundColor(Color.argb(128, 0, 0, 0))
        visibility = View.GONE
        setOnClickListener { visibility = View.GONE }
        (view as ViewGroup).addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun show(listener: SelectListener, list: List<KeyValueInfo>) {
        removeAllViews()
        for (info in list) {
            addView(TextView(context).apply {
                text = info.value
                gravity = Gravity.CENTER
                textSize = 16f
                setTextColor(Color.BLACK)
                setBackgroundColor(Color.WHITE)
                setPadding(0, 36, 0, 36)
                setOnClickListener {
                    this@SelectLayer.visibility = View.GONE
                    listener.onSelect(info)
                }
            }, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        visibility = View.VISIBLE
    }

    interface SelectListener {
        fun onSelect(info: KeyValueInfo?)
    }
}
