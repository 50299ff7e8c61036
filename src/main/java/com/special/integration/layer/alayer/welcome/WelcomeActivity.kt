/*
 * Welcome activity that either moves straight to the main screen or shows the agreement dialog
 * first. The presenter keeps the dialog and handles its clicks, and a stored flag decides which of
 * the two paths runs.
 */
package com.special.integration.layer.alayer.welcome

import androidx.appcompat.app.AlertDialog
import clicks.ItemClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.special.integration.R
import com.special.integration.layer.alayer.welcome.assist.WelcomePresenter
import com.special.synthesize.common.ReadAndWrite
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.telvavex.wuyezhu.databinding.ActivityWelcomeBinding
import com.telvavex.wuyezhu.databinding.DialogAgreementBinding

/**
 * 欢迎页：首次启动先同意用户协议与隐私政策
 */
@Route(path = "/Irp/Alayer/Welcome")
class WelcomeActivity<M : MVPContract.Model, V : MVPContract.View, P : MVPContract.Presenter<M, V, I>, B : ActivityWelcomeBinding, I : BaseInfo> :
    MVPActivity<M, V, P, B, I>(), MVPContract.View {

    override fun initBindLayout(): Int {
        return R.layout.activity_welcome
    }

    override fun initPresenter(): MVPContract.Presenter<*, *, *> {
        return WelcomePresenter(context)
    }

    override fun initView() {
        // The cast relies on initPresenter returning a WelcomePresenter.
        val welcomePresenter = presenter as WelcomePresenter
        // The constant comes first, so a missing value from read compares false and the dialog is
        // shown.
        if ("1" == ReadAndWrite.read(this, WelcomePresenter.AGREEMENT)) {
            welcomePresenter.toMain(this)
            return
        }
        val dialogBinding = DialogAgreementBinding.inflate(layoutInflater, null, false)
        // One listener object serves all four dialog views.
        val listener = ItemClickListener(2, this, welcomePresenter)
        dialogBinding.agree.setOnClickListener(listener)
        dialogBinding.disagree.setOnClickListener(listener)
        dialogBinding.agreement.setOnClickListener(listener)
        dialogBinding.privacy.setOnClickListener(listener)
        // The dialog is not cancelable, so back presses and outside taps leave it open. The
        // presenter holds it so that the agree and disagree handlers can dismiss it.
        welcomePresenter.agreementDialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .setCancelable(false)
            .show()
    }
}
