/*
 * Shared lifecycle and navigation logic for BaseActivity and BaseFragment. The onX callbacks
 * record the matching LifecycleState in the given LifecycleManager and pass any exception to
 * reportException, which tags it with the class name, the layer and the lifecycle stage. onCreate
 * goes on to attachLifecycle, which registers with EventBus, runs ARouter injection and builds the
 * two-level layout through setupLayout; onDestroy undoes the EventBus registration and activity
 * tracking. Objects of any other type still get the state change and bus registration but no
 * layout or tracking.
 */
package com.special.synthesize.secret.turth

import android.content.pm.PackageManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.special.synthesize.R
import com.special.synthesize.essential.ActivityManager
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.alayer.BaseActivity
import com.special.synthesize.layer.alayer.BaseFragment
import com.special.synthesize.layer.alayer.assist.CoreUtils
import com.special.synthesize.secret.inject.tags.Merge
import com.special.synthesize.secret.manager.exception.ExceptionManager
import com.special.synthesize.secret.manager.exception.assist.ExceptionContract
import com.special.synthesize.secret.manager.exception.assist.ExceptionInfo
import com.special.synthesize.secret.manager.lifecycle.LifecycleManager
import com.special.synthesize.secret.manager.lifecycle.assist.LifecycleState
import java.io.UnsupportedEncodingException
import org.greenrobot.eventbus.EventBus

class MergeTurth : Merge() {
    /**
     * target may be a route string, turned into a Postcard and passed back in, or a Postcard. An
     * Int callback is used as the request code of a result launch, and a NavigationCallback
     * receives the route outcome; fragments launch from their host activity. Any other combination
     * of types does nothing. For example, (fragment, "/a/b", 3) builds the Postcard for "/a/b" and
     * calls navigation(fragment.requireActivity(), 3).
     */
    override fun navigate(any: Any, target: Any, navigationCallback: Any) {
        if (target is String) {
            val postcard = ARouter.getInstance().build(target)
            navigate(any, postcard, navigationCallback)
        } else if (target is Postcard) {
            if (navigationCallback is Int) {
                if (any is BaseActivity) {
                    target.navigation(any, navigationCallback)
                } else if (any is BaseFragment) {
                    target.navigation(any.requireActivity(), navigationCallback)
                } else {
                    return
                }
            } else if (navigationCallback is NavigationCallback) {
                if (any is BaseActivity) {
                    target.navigation(any, navigationCallback)
                } else if (any is BaseFragment) {
                    target.navigation(any.requireActivity(), navigationCallback)
                } else {
                    return
                }
            }
        }
    }

    override fun onStop(any: Any, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager) {
        try {
            lifecycleManager.setState(LifecycleState.STOP.state)
        } catch (e: Exception) {
            reportException(
                any,
                exceptionManager,
                ExceptionContract.Lifecycle.STOP,
                e
            )
        }
    }

    override fun onDestroy(any: Any, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager) {
        try {
            lifecycleManager.setState(LifecycleState.DESTROY.state)
            // Undoes the register in attachLifecycle so the bus holds no reference to a destroyed
            // object.
            EventBus.getDefault().unregister(any)
            if (any is BaseActivity) {
                // Only activities are tracked in ActivityManager; the empty fragment branch leaves
                // nothing to remove.
                ActivityManager.getInstance().activities.remove(any)
            } else if (any is BaseFragment) {
            } else {
                return
            }
        } catch (e: Exception) {
            reportException(
                any,
                exceptionManager,
                ExceptionContract.Lifecycle.DESTROY,
                e
            )
        }
    }

    override fun onCreate(
        any: Any,
        layoutInflater: LayoutInflater?,
        viewGroup: ViewGroup?,
        lifecycleManager: LifecycleManager,
        exceptionManager: ExceptionManager
    ) {
        try {
            lifecycleManager.setState(LifecycleState.CREATE.state)
            // Any exception from registration, injection or inflation is caught below and reported
            // as a CREATE failure; EventBus, for instance, throws when the object declares no
            // @Subscribe method or is already registered.
            attachLifecycle(any, layoutInflater, viewGroup)
        } catch (e: Exception) {
            reportException(
                any,
                exceptionManager,
                ExceptionContract.Lifecycle.CREATE,
                e
            )
        }
    }

    override fun onEvent(any: Any, eventAny: EventAny?) {
        // A null event has a null action, so it falls through without logging.
        if (eventAny?.action == "Exception") {
            val exceptionInfo: ExceptionInfo = eventAny?.data as ExceptionInfo
            Log.i("_Master", "Exception=${exceptionInfo.name}", exceptionInfo.exception)
        }
    }

    override fun onPause(any: Any, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager) {
        try {
            lifecycleManager.setState(LifecycleState.PAUSE.state)
        } catch (e: Exception) {
            reportException(
                any,
                exceptionManager,
                ExceptionContract.Lifecycle.PAUSE,
                e
            )
        }
    }

    override fun onStart(any: Any, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager) {
        try {
            lifecycleManager.setState(LifecycleState.START.state)
        } catch (e: Exception) {
            reportException(
                any,
                exceptionManager,
                ExceptionContract.Lifecycle.START,
                e
            )
        }
    }

    override fun onResume(any: Any, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager) {
        try {
            lifecycleManager.setState(LifecycleState.RESUME.state)
            // Reapplies the status bar on each resume; fragments always pass false, while
            // activities use their own statusBar flag.
            if (any is BaseActivity) {
                CoreUtils.setStatusBar(
                    any,
                    any.statusBar
                )
            } else if (any is BaseFragment) {
                CoreUtils.setStatusBar(
                    any.requireActivity(),
                    false
                )
            }
        } catch (e: Exception) {
            reportException(
                any,
                exceptionManager,
                ExceptionContract.Lifecycle.RESUME,
                e
            )
        }
    }

    companion object {
        // Inflates the base layout and fills its stub with the layer's own layout
        @JvmStatic
        fun setupLayout(any: Any, layoutInflater: LayoutInflater?, viewGroup: ViewGroup?) {
            // setLayoutResource must come before inflate, and a ViewStub inflates only once
            // because it replaces itself in the hierarchy, so this runs once per base view.
            if (any is BaseActivity) {
                // For an activity the base layout becomes the content view, so layoutInflater and
                // viewGroup are not used.
                any.bindingBaseView = DataBindingUtil.setContentView(
                    any,
                    BaseActivity.viewInfo.layoutId
                )
                val baseView: View = any.bindingBaseView.getRoot()
                val viewStubStored: ViewStub = baseView
                    .findViewById(R.id.base_view_stub)
                viewStubStored.setLayoutResource(any.initBindLayout())
                val levelView: View = viewStubStored.inflate()
                any.onBetween(levelView)
            } else if (any is BaseFragment) {
                // attachToRoot is false: the fragment's view is inflated against viewGroup for
                // layout params but not added to it.
                any.bindingBaseView = DataBindingUtil.inflate(
                    layoutInflater!!, BaseFragment.viewInfo.layoutId, viewGroup, false
                )
                val baseView: View = any.bindingBaseView.getRoot()
                val viewStubStored: ViewStub = baseView
                    .findViewById(R.id.base_view_stub)
                viewStubStored.setLayoutResource(any.initBindLayout())
                val levelView: View = viewStubStored.inflate()
                any.onBetween(levelView)
            }
        }

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class, UnsupportedEncodingException::class)
        fun attachLifecycle(any: Any, layoutInflater: LayoutInflater?, viewGroup: ViewGroup?) {
            // Order matters: injection comes before initView so @Autowired fields are already set
            // when initView reads them, and setupLayout runs before initView so the views and
            // binding exist.
            EventBus.getDefault().register(any)
            ARouter.getInstance().inject(any)
            if (any is BaseActivity) {
                ActivityManager.getInstance().activities.add(any)
                setupLayout(any, null, null)
                any.initView()
                CoreUtils.setStatusBar(
                    any,
                    any.statusBar
                )
            } else if (any is BaseFragment) {
                // layoutInflater!! throws for a fragment passed without an inflater.
                setupLayout(any, layoutInflater!!, viewGroup)
                any.initView()
                CoreUtils.setStatusBar(
                    any.requireActivity(),
                    false
                )
            }
        }

        @JvmStatic
        fun reportException(
            any: Any,
            exceptionManager: ExceptionManager,
            lifecycle: ExceptionContract.Lifecycle,
            e: Exception
        ) {
            // Only BaseActivity and BaseFragment map to a layer; for any other object the
            // exception is dropped without a report.
            val name: String
            val layer: ExceptionContract.Layer
            if (any is BaseActivity) {
                name = any.javaClass.name
                layer = ExceptionContract.Layer.ALAYER_ACTIVITY
            } else if (any is BaseFragment) {
                name = any.javaClass.name
                layer = ExceptionContract.Layer.ALAYER_FRAGMENT
            } else {
                return
            }
            exceptionManager.report(name, layer, lifecycle, e)
        }
    }
}
