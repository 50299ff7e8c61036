/*
 * Home fragment that adds one row per entry to binding.content. A tap routes to /Syn/Dlayer/Core
 * with the entry's name and target path. On each resume it checks the shared fontScaleChanged
 * flag.
 */
package com.telvavex.wuyezhu.layer.clayer.home

import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.wuyezhu.layer.clayer.home.join.HomeInfo
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPFragment
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import com.telvavex.wuyezhu.R
import com.telvavex.wuyezhu.databinding.FragmentHomeBinding
import com.telvavex.wuyezhu.databinding.ItemHomeBinding

/**
 * 首页：每一项在 CoreActivity 中打开对应的页面
 */
@Route(path = "/App/Clayer/Home")
class HomeFragment<M : MVPContract.Model, V : MVPContract.View, P : MVPContract.Presenter<M, V, I>, B : FragmentHomeBinding, I : BaseInfo> :
    MVPFragment<M, V, P, B, I>(), MVPContract.View {

    companion object {
        /** Set by the font size page; the next resume recreates the activity with the new scale. */
        var fontScaleChanged = false
    }

    /** 首页的入口与其打开的路由 */
    private val entries = linkedMapOf(
        HomeInfo(R.drawable.home_calendar, "万年历") to "/App/Clayer/Calendar",
        HomeInfo(R.drawable.home_nearby, "附近美食") to "/App/Clayer/Nearby",
        HomeInfo(R.drawable.home_memo, "备忘录") to "/Uni/Clayer/Memo",
        HomeInfo(R.drawable.home_alter, "字体大小") to "/App/Clayer/Alter"
    )

    override fun initBindLayout(): Int {
        return R.layout.fragment_home
    }

    override fun createPresenter(): MVPContract.Presenter<*, *, *> {
        return BasePresenter<M, V, I>(requireActivity(), 0)
    }

    /**
     * Rows are attached as they are inflated, and linkedMapOf keeps insertion order, so the order
     * of entries is the order on screen.
     */
    override fun initView() {
        entries.forEach { (info, path) ->
            val item = ItemHomeBinding.inflate(layoutInflater, binding.content, true)
            item.info = info
            // The name is written straight to the TextView tagged homeName, in addition to being
            // passed in info.
            item.root.findViewWithTag<TextView>("homeName").text = info.homeName
            item.home.setOnClickListener {
                // The entry's name is the event name CoreActivity answers to.
                ARouter.getInstance().build("/Syn/Dlayer/Core")
                    .withString("name", info.homeName)
                    .withString("path", path)
                    .navigation(requireActivity())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (fontScaleChanged) {
            // The flag is cleared before recreate. Otherwise the recreated activity's next resume
            // would still see it set and recreate again.
            fontScaleChanged = false
            requireActivity().recreate()
        }
    }
}
