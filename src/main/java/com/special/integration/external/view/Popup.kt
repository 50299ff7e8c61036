/*
 * dismissPopup closes the shared dialog if one is held, and it keeps the reference afterwards.
 */
package com.special.integration.external.view

import androidx.appcompat.app.AlertDialog

/**
 * 广告等待弹窗：sPopup 缓存对话框，关闭后留着下次复用
 */
abstract class Popup {
    companion object {
        var sPopup: AlertDialog? = null

        fun dismissPopup() {
            sPopup?.dismiss()
        }
    }
}
