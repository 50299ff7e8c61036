/*
 * Lists three rows, each paired with an ARouter postcard that is built when the view is set up. A
 * tap hands that postcard to merge.navigate. The about row shows the app's versionName as its
 * detail.
 */
package com.telvavex.wuyezhu.layer.clayer.me

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPFragment
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import com.telvavex.wuyezhu.R
import com.telvavex.wuyezhu.databinding.FragmentMeBinding
import com.telvavex.wuyezhu.databinding.ItemMeBinding
import com.telvavex.wuyezhu.layer.clayer.me.join.MeInfo

/**
 * 我的：关于我们、用户协议、隐私政策
 */
@Route(path = "/App/Clayer/Me")
class MeFragment<M : MVPContract.Model, V : MVPContract.View, P : MVPContract.Presenter<M, V, I>, B : FragmentMeBinding, I : BaseInfo> :
    MVPFragment<M, V, P, B, I>(), MVPContract.View {

    override fun initBindLayout(): Int {
        return R.layout.fragment_me
    }

    override fun createPresenter(): MVPContract.Presenter<*, *, *> {
        return BasePresenter<M, V, I>(requireActivity(), 0)
    }

    override fun initView() {
        // versionName can be null, and then the detail is empty.
        val version = requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0).versionName ?: ""
        // linkedMapOf keeps the rows in order: about, agreement, privacy. Both web rows use one
        // route and differ only in the page extra.
        linkedMapOf(
            MeInfo(R.drawable.me_about, "关于我们", version) to ARouter.getInstance().build("/App/Alayer/Aboutus"),
            MeInfo(R.drawable.me_agreement, "用户协议", "") to ARouter.getInstance().build("/App/Alayer/Web").withString("page", "agreement"),
            MeInfo(R.drawable.me_privacy, "隐私政策", "") to ARouter.getInstance().build("/App/Alayer/Web").withString("page", "privacy")
        ).forEach { (info, postcard) ->
            val item = ItemMeBinding.inflate(layoutInflater, binding.content, true)
            item.info = info
            // The same postcard object is reused on every tap of the row.
            item.me.setOnClickListener { merge.navigate(this, postcard, 0) }
        }
    }
}
