package com.telvavex.wuyezhu.external.view

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import com.telvavex.wuyezhu.R
import dialogs.AppSettingsClickListener
import dialogs.PopupDismissListener

/**
 * The dialogs live in the companion, so they are shared across all callers. Each dialog stays tied
 * to the activity it was built with, and is built again for another activity.
 */
abstract class Popup {

    companion object {
        var settingsDialog: AlertDialog? = null

        var progressDialog: AlertDialog? = null

        private var explainDialog: AlertDialog? = null

        /**
         * Each call builds a new dialog and replaces the stored one, after closing it.
         */
        fun showPermissionExplanation(activity: Activity) {
            val view = activity.layoutInflater.inflate(R.layout.layout_permission_explanation, null, false)
            // Every child of the layout is required, as with a generated view binding
            val tvContent = ViewBindings.findChildViewById<TextView>(view, R.id.tip_layout_dialog)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tip_layout_dialog))
            // The icon is only checked for presence and is never changed.
            ViewBindings.findChildViewById<ImageView>(view, R.id.icon_layout_dialog)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.icon_layout_dialog))
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.title_layout_dialog)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title_layout_dialog))
            // The layout root must be a LinearLayout, or this cast throws.
            val rootView = view as LinearLayout
            tvTitle.text="权限使用说明"
            val tips = "读取当前定位内容，以提供快速定位功能，用于获取所在城市的信息。如拒绝授权，您将无法实现查询附近美食功能，但不影响您使用其他功能。"
            tvContent.text = tips
            val builder = AlertDialog.Builder(activity)
            builder.setCancelable(false)
            builder.setView(rootView)
            // An earlier one still showing can't be cancelled, so it is closed before it is replaced.
            dismissPermissionExplanation()
            explainDialog = builder.create()
            explainDialog?.show()
            // The window exists once the dialog is shown, so it is adjusted after show().
            val dialogWindow = explainDialog!!.window
            dialogWindow?.setGravity(Gravity.CENTER)
            // Clears the default dialog background so only the layout's own background is drawn.
            dialogWindow?.setBackgroundDrawable(null)
            val wm = activity.windowManager
            val display = wm.defaultDisplay
            val lp = dialogWindow!!.attributes
            // Stretches the window to the full display width and height.
            lp.width = display.width
            lp.height = display.height
            dialogWindow.attributes = lp
        }

        fun dismissPermissionExplanation() {
            // A dialog that is not showing keeps its reference and is not cleared.
            if (explainDialog != null && explainDialog!!.isShowing) {
                explainDialog!!.dismiss()
                explainDialog = null
            }
        }

        fun showAdaptingDialog(activity: FragmentActivity) {
            // Built on the first call and reused afterwards while the activity is the same.
            if (progressDialog == null || progressDialog!!.ownerActivity != activity) {
                val view = LayoutInflater.from(activity).inflate(R.layout.layout_adapting, null)
                val tvProgress = view.findViewById<TextView>(R.id.title_layout_dialog)
                tvProgress.text = "正在适配中\n请耐心等待..."
                val builder = AlertDialog.Builder(activity)
                builder.setCancelable(false)
                builder.setView(view)
                progressDialog = builder.create()
                progressDialog!!.setOwnerActivity(activity)
            }
            progressDialog?.show()
            val dialogWindow = progressDialog!!.window
            dialogWindow?.setGravity(Gravity.CENTER)
            dialogWindow?.setBackgroundDrawable(null)

            val wm = activity.windowManager
            val display = wm.defaultDisplay
            val lp = dialogWindow!!.attributes
            // Only the width is forced to the display width; the height follows the layout.
            lp.width = display.width
            dialogWindow.attributes = lp
        }

        fun showPermissionDeniedDialog(context: Activity) {
            val packageName = context.packageName
            // Cached like the progress dialog; its listeners keep the activity it was built for.
            if (settingsDialog == null || settingsDialog!!.ownerActivity != context) {
                settingsDialog = AlertDialog.Builder(context)
                    .setMessage("已禁用权限，请手动授予")
                    .setPositiveButton(
                        "设置", AppSettingsClickListener(
                            context,
                            1,
                            packageName
                        )
                    )
                    .setNegativeButton("取消", PopupDismissListener(1))
                    .create()
                settingsDialog!!.setOwnerActivity(context)
            }
            settingsDialog!!.show()
            val dialogWindow: Window = settingsDialog!!.window!!
            val display = context.windowManager.defaultDisplay
            val lp = dialogWindow.attributes
            // 95% of the display width, e.g. 1080 px gives 1026 px.
            lp.width = (display.width * 0.95).toInt()
            lp.gravity = Gravity.CENTER
            // Makes the whole dialog window 80% opaque, content included.
            lp.alpha = 0.8f
            dialogWindow.attributes = lp
        }
    }
}
