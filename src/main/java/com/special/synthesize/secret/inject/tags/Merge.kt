/*
 * What BaseActivity and BaseFragment delegate to: each lifecycle method gets the host as any
 * together with that host's own LifecycleManager and ExceptionManager. Only onCreate takes an
 * inflater and container, null from an activity and the real ones from a fragment's onCreateView;
 * onEvent gets each EventBus event the host receives, possibly null.
 */
package com.special.synthesize.secret.inject.tags

import android.view.LayoutInflater
import android.view.ViewGroup
import com.special.synthesize.essential.EventAny
import com.special.synthesize.secret.manager.exception.ExceptionManager
import com.special.synthesize.secret.manager.lifecycle.LifecycleManager

/**
 * 生命周期的合并点：BaseActivity 与 BaseFragment 的每个生命周期都交给它
 */
abstract class Merge {

    abstract fun navigate(any: Any, target: Any, navigationCallback: Any)

    abstract fun onCreate(
        any: Any,
        layoutInflater: LayoutInflater?,
        viewGroup: ViewGroup?,
        lifecycleManager: LifecycleManager,
        exceptionManager: ExceptionManager
    )

    abstract fun onStart(any: Any, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager)

    abstract fun onResume(any: Any, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager)

    abstract fun onPause(any: Any, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager)

    abstract fun onStop(any: Any, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager)

    abstract fun onDestroy(any: Any, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager)

    abstract fun onEvent(any: Any, eventAny: EventAny?)
}
