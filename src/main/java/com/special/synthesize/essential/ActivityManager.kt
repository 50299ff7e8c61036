package com.special.synthesize.essential

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * 活动管理：BaseActivity 创建时加入，销毁时移除
 */
class ActivityManager private constructor() {

    val activities = ArrayList<Activity>()

    companion object {

        private var instance: ActivityManager? = null

        @Synchronized
        fun getInstance(): ActivityManager {
            if (instance == null) {
                instance = ActivityManager()
            }
            return instance!!
        }
    }

    /**
     * True while the activity is resumed, that is shown in front of the user.
     */
    fun isForeground(activity: Activity): Boolean {
        return activity is LifecycleOwner && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    }
}
