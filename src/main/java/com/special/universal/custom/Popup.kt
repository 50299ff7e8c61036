/*
 * Two dialog slots kept in the companion, so they outlive any one instance.
 */
package com.special.universal.custom

import androidx.appcompat.app.AlertDialog

/**
 * 工具页的权限弹窗：说明弹窗与设置弹窗，由 NoiseActivity 创建，dialogs 的监听器关闭
 */
abstract class Popup {
    companion object {
        var permissionDialog: AlertDialog? = null

        var settingsDialog: AlertDialog? = null
    }
}
