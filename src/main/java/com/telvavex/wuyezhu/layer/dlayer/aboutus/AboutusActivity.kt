/*
 * Shows the application's label and versionName, both read from the package manager when the view
 * is set up. The presenter is a plain BasePresenter.
 */
package com.telvavex.wuyezhu.layer.dlayer.aboutus

import com.alibaba.android.arouter.facade.annotation.Route
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import com.telvavex.wuyezhu.R
import com.telvavex.wuyezhu.databinding.ActivityAboutusBinding

/**
 * 关于我们：应用名与版本
 */
@Route(path = "/App/Alayer/Aboutus")
class AboutusActivity<M : MVPContract.Model, V : MVPContract.View, P : MVPContract.Presenter<M, V, I>, B : ActivityAboutusBinding, I : BaseInfo> :
    MVPActivity<M, V, P, B, I>(), MVPContract.View {

    override fun initBindLayout(): Int {
        return R.layout.activity_aboutus
    }

    override fun initPresenter(): MVPContract.Presenter<*, *, *> {
        return BasePresenter<M, V, I>(context)
    }

    override fun initView() {
        // loadLabel returns the manifest label, or the package name if no label is set.
        binding.name.text = applicationInfo.loadLabel(packageManager)
        binding.version.text = "版本 " + packageManager.getPackageInfo(packageName, 0).versionName
    }
}
