/*
 * Fragment counterpart of BaseActivity: each overridden lifecycle step is passed, with this
 * fragment and its own managers, to merge, and EventBus events arrive on the main thread. The view
 * itself comes out of merge's create step, which must set bindingBaseView before onCreateView
 * returns its root.
 */
package com.special.synthesize.layer.alayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.special.synthesize.R
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.alayer.assist.ViewInfo
import com.special.synthesize.secret.inject.tags.Merge
import com.special.synthesize.secret.manager.exception.ExceptionManager
import com.special.synthesize.secret.manager.lifecycle.LifecycleManager
import com.special.synthesize.secret.turth.MergeTurth
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A层碎片基类：每个生命周期都交给 merge，页面布局填入 viewInfo 的基础布局
 */
abstract class BaseFragment : Fragment() {

    companion object {
        /**
         * fragment_base rather than activity_base, shared by every fragment subclass.
         */
        val viewInfo = ViewInfo(R.layout.fragment_base)
    }

    val merge: Merge = MergeTurth()
    val lifecycleManager = LifecycleManager()
    val exceptionManager = ExceptionManager()

    /** 基础布局的绑定，由 MergeTurth.setupLayout 设置 */
    lateinit var bindingBaseView: ViewDataBinding

    abstract fun initBindLayout(): Int

    abstract fun initView()

    /** Receives the page layout inflated into base_view_stub. */
    abstract fun onBetween(view: View)

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(any: EventAny?) {
        merge.onEvent(this, any)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Merge's create step runs here, each time the fragment builds its view, which can be more
        // than once per instance, for example after a return from the back stack; the base
        // onCreateView is not needed since this returns the view.
        merge.onCreate(this, inflater, container, lifecycleManager, exceptionManager)
        return bindingBaseView.root
    }

    override fun onStart() {
        super.onStart()
        merge.onStart(this, lifecycleManager, exceptionManager)
    }

    override fun onResume() {
        super.onResume()
        merge.onResume(this, lifecycleManager, exceptionManager)
    }

    override fun onPause() {
        super.onPause()
        merge.onPause(this, lifecycleManager, exceptionManager)
    }

    override fun onStop() {
        super.onStop()
        merge.onStop(this, lifecycleManager, exceptionManager)
    }

    override fun onDestroy() {
        super.onDestroy()
        merge.onDestroy(this, lifecycleManager, exceptionManager)
    }
}
