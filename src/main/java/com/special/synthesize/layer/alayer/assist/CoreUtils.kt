package com.special.synthesize.layer.alayer.assist

import android.app.Activity
import android.graphics.Color

class CoreUtils {

    companion object {

        /**
         * statusBar true makes the status bar transparent over the content; false leaves the
         * theme's colour.
         */
        fun setStatusBar(activity: Activity, statusBar: Boolean) {
            if (statusBar) {
                activity.window.statusBarColor = Color.TRANSPARENT
            }
        }
    }
}
