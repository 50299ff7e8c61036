/*
 * Routed screen that loads one HTML page from the app's assets into a WebView, using a plain
 * BasePresenter and no logic of its own.
 */
package com.telvavex.wuyezhu.layer.dlayer.web

import com.alibaba.android.arouter.facade.annotation.Route
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import com.telvavex.wuyezhu.R
import com.telvavex.wuyezhu.databinding.ActivityWebBinding

/**
 * 网页：page 为 assets 中的页面名，agreement 为用户协议，privacy 为隐私政策
 */
@Route(path = "/App/Alayer/Web")
class WebActivity<M : MVPContract.Model, V : MVPContract.View, P : MVPContract.Presenter<M, V, I>, B : ActivityWebBinding, I : BaseInfo> :
    MVPActivity<M, V, P, B, I>(), MVPContract.View {

    override fun initBindLayout(): Int {
        return R.layout.activity_web
    }

    override fun initPresenter(): MVPContract.Presenter<*, *, *> {
        return BasePresenter<M, V, I>(context)
    }

    override fun initView() {
        binding.webView.loadUrl("file:///android_asset/" + intent.getStringExtra("page") + ".html")
    }
}
