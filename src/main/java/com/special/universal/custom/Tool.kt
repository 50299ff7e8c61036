package com.special.universal.custom

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View

/**
 * 备忘弹层的背景：显示时半透明黑，隐藏时透明
 */
object Tool {
    val shownBackground = Color.argb(85, 0, 0, 0)

    val hiddenBackground = Color.argb(0, 0, 0, 0)

    /** Fades the view's background colour from one value to the other. */
    fun transitionBackground(view: View, from: Int, to: Int) {
        ValueAnimator.ofArgb(from, to).apply { addUpdateListener { view.setBackgroundColor(it.animatedValue as Int) } }.start()
    }
}
