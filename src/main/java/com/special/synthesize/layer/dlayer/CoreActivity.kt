/*
 * Routed host activity that shows one fragment at a time, chosen by an ARouter path. initView
 * posts a "Content" event carrying path, and onEvent answers events whose path equals this
 * activity's name. It builds the fragment at that route, swaps it in through Tool.switchFragment
 * and tracks it in currentFragment.
 */
package com.special.synthesize.layer.dlayer

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.special.synthesize.R
import com.special.synthesize.common.Permission
import com.special.synthesize.common.Tool
import com.special.synthesize.databinding.ActivityCoreBinding
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.dlayer.assist.CorePresenter

@Route(path = "/Syn/Dlayer/Core")
class CoreActivity<M, V, P, B : ActivityCoreBinding, I : BaseInfo> : MVPActivity<M, V, P, B, I>(),
    MVPContract.View {

    /**
     * Filled by ARouter injection from the launching extras; initView reads it with !!, so
     * starting without "name" throws.
     */
    @Autowired(name = "name")
    @JvmField
    var name: String? = null

    @Autowired(name = "path")
    @JvmField
    var path: String? = null

    var currentFragment: Fragment? = null

    override fun initBindLayout(): Int {
        return R.layout.activity_core
    }

    override fun initPresenter(): MVPContract.Presenter<M, V, I> {
        return CorePresenter(context)
    }

    override fun initView() {
        EventAny.post(name!!, "Content", path)
    }

    override fun onEvent(any: EventAny?) {
        // Events addressed to any other name are ignored.
        if (any!!.path == name) {
            if (any.action == "Content") {
                val path: String = any.data as String
                val currentFragment = this.currentFragment
                // The cast fails if the route resolves to no fragment.
                val goToFragment: Fragment = ARouter
                    .getInstance()
                    .build(path)
                    .navigation() as Fragment
                Tool.switchFragment(this, currentFragment, goToFragment, path)
                this.currentFragment = goToFragment
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to the Permission singleton after the default handling.
        Permission.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }
}
