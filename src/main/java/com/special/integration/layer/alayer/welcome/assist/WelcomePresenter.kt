/*
 * Handles the agreement dialog's choices and the move to the main screen. handleViewClick works on
 * the presenter passed to it through that presenter's agreementDialog. toMain opens the main route
 * and then finishes the calling activity.
 */
package com.special.integration.layer.alayer.welcome.assist

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.special.integration.R
import com.special.synthesize.common.ReadAndWrite
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.assist.MVPPresenter

/**
 * 欢迎页：同意协议后进入主页，之后的启动直接进入
 */
class WelcomePresenter(context: Context) : MVPPresenter<MVPContract.Model, MVPContract.View, BaseInfo>(context) {

    /** 协议弹窗，同意后关闭 */
    var agreementDialog: AlertDialog? = null

    companion object {

        /** 记录已同意协议的键 */
        const val AGREEMENT = "agreement"

        /**
         * The agreement dialog's views: agree remembers the choice and opens the main screen,
         * disagree closes the app, the two links open their pages.
         */
        fun handleViewClick(activity: Activity, presenter: WelcomePresenter, view: View?) {
            // A null view, or any other id, matches no branch and does nothing.
            when (view?.id) {
                R.id.agree -> {
                    // The flag is written before navigating, so the next start of WelcomeActivity
                    // reads "1" and skips the dialog.
                    ReadAndWrite.write(activity, AGREEMENT, "1")
                    presenter.agreementDialog?.dismiss()
                    presenter.toMain(activity)
                }
                R.id.disagree -> {
                    presenter.agreementDialog?.dismiss()
                    activity.finish()
                }
                R.id.agreement -> ARouter.getInstance().build("/App/Alayer/Web").withString("page", "agreement").navigation(activity)
                R.id.privacy -> ARouter.getInstance().build("/App/Alayer/Web").withString("page", "privacy").navigation(activity)
            }
        }
    }

    fun toMain(activity: Activity) {
        // Passing the activity as context lets ARouter start the activity in the current task.
        // Finishing afterwards keeps the welcome screen off the back stack.
        ARouter.getInstance().build("/Irp/Alayer/Main").navigation(activity)
        activity.finish()
    }
}
