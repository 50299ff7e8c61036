/*
 * Checks runtime permissions through one shared instance and reports through a PermissionResult
 * callback. request stores the callback and collects each permission the package manager reports
 * as not granted. It passes that list to onPermissionsDenied, or calls onAllGranted when nothing
 * is missing. onRequestPermissionsResult reuses the stored callback, so request must run first.
 */
package com.special.synthesize.common

import android.app.Activity
import android.content.pm.PackageManager

class Permission private constructor() {

    private var callback: PermissionResult? = null

    companion object {

        private var instance: Permission? = null

        @Synchronized
        fun getInstance(): Permission {
            // Double-checked creation; because the method is also @Synchronized, the inner lock
            // only repeats that guard.
            if (instance == null) {
                synchronized(Permission::class.java) {
                    if (instance == null) {
                        instance = Permission()
                    }
                }
            }
            return instance!!
        }
    }

    fun request(context: Activity, permissions: Array<String>, callback: PermissionResult) {
        // Replaces any earlier callback, so a later result reaches whichever callback was stored
        // last.
        this.callback = callback
        val list = ArrayList<String>()
        permissions.indices.forEach {
            val result = context.packageManager.checkPermission(permissions[it], context.packageName)
            if (PackageManager.PERMISSION_GRANTED != result) {
                list.add(permissions[it])
            }
        }
        if (list.isNotEmpty()) {
            callback.onPermissionsDenied(context, list)
        } else {
            callback.onAllGranted()
        }
    }

    fun onRequestPermissionsResult(context: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Results with any other request code are ignored.
        if (100 == requestCode) {
            var denied = false
            // One denied entry is enough: results [granted, denied] go to onResult with the full
            // arrays.
            grantResults.forEach {
                when (it) {
                    PackageManager.PERMISSION_DENIED -> {
                        denied = true
                    }
                }
            }
            // An interrupted request brings no results at all, which grants nothing either.
            if (denied || grantResults.isEmpty()) {
                callback?.onResult(context, permissions, grantResults)
            } else {
                callback?.onAllGranted()
            }
        }
    }

    interface PermissionResult {

        fun onPermissionsDenied(activity: Activity, permissions: ArrayList<String>)

        fun onResult(activity: Activity, permissions: Array<out String>, grantResults: IntArray)

        fun onAllGranted()
    }
}
