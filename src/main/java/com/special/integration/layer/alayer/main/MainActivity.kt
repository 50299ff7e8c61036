/*
 * Main screen activity at /Irp/Alayer/Main. On start it shows the MainFragment route, and it
 * passes ad requests sent to its path as events on to ADUtils.
 */
package com.special.integration.layer.alayer.main

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.special.integration.R
import com.special.integration.external.ad.ADInfo
import com.special.integration.external.ad.ADUtils
import com.special.integration.layer.alayer.main.assist.MainContract
import com.special.integration.layer.alayer.main.assist.MainPresenter
import com.special.synthesize.common.Tool
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.telvavex.wuyezhu.databinding.ActivityMainBinding

/**
 * 主页：承载 /App/Blayer/Main 的底部导航与各个标签页
 */
@Route(path = "/Irp/Alayer/Main")
class MainActivity<M : MainContract.Model, V : MainContract.View, P : MainContract.Presenter<M, V, I>, B : ActivityMainBinding, I : BaseInfo> :
    MVPActivity<M, V, P, B, I>(), MainContract.View {

    override fun initBindLayout(): Int {
        return R.layout.activity_main
    }

    override fun initPresenter(): MVPContract.Presenter<*, *, *> {
        return MainPresenter(this)
    }

    override fun initView() {
        // For a FRAGMENT route, navigation returns a new fragment instance instead of opening a
        // screen. If the path is unknown, navigation gives null and the non-null cast throws.
        val mainFragment = ARouter.getInstance().build("/App/Blayer/Main").navigation() as Fragment
        Tool.switchFragment(this, null, mainFragment, "/App/Blayer/Main")
    }

    /**
     * 页面发来的广告请求：AD 展示广告，AD_REWARD（用户确认观看）再放激励视频
     */
    override fun onEvent(any: EventAny?) {
        super.onEvent(any)
        // A null event fails the safe-call comparison and is ignored; after this check, any is
        // smart-cast to non-null.
        if (any?.path == "/Irp/Alayer/Main") {
            // Actions other than the two below are ignored, and data must be an ADInfo or the cast
            // throws.
            when (any.action) {
                "AD" -> (any.data as ADInfo).let { ADUtils.showAD(it.activity, it.frameLayout, it.pageName) }
                "AD_REWARD" -> (any.data as ADInfo).let { ADUtils.showADReward(it.activity, it.pageName) }
            }
        }
    }
}
