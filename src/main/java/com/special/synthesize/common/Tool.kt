/*
 * Static helpers for fragment transactions and window flags. switchFragment opens a transaction on
 * the host's fragment manager through beginTransaction, hides the outgoing fragment, shows or adds
 * the incoming one, and commits.
 */
package com.special.synthesize.common

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.special.synthesize.R
import com.special.synthesize.layer.alayer.BaseActivity
import com.special.synthesize.layer.alayer.BaseFragment

class Tool {

    companion object {

        /**
         * Any argument that is not a BaseActivity is cast to BaseFragment, so other types throw
         * ClassCastException. Fragments use their child manager.
         */
        fun beginTransaction(any: Any): FragmentTransaction {
            val fragmentManager: FragmentManager = if (any is BaseActivity) {
                any.supportFragmentManager
            } else {
                any as BaseFragment
                any.childFragmentManager
            }
            return fragmentManager.beginTransaction()
        }

        fun setFullScreen(activity: Activity, fullScreen: Boolean) {
            // Full screen keeps a stable layout, otherwise the light status bar flag is used. Both
            // cases lay out behind the status bar and hide navigation.
            val visibility = if (fullScreen) View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            activity.window.decorView.systemUiVisibility = visibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            activity.window.statusBarColor = Color.TRANSPARENT
        }
        /**
         * host must be non-null. to is added into R.id.m_content with tag only if not yet added,
         * otherwise just shown.
         */
        fun switchFragment(host: Any?, from: Fragment?, to: Fragment?, tag: String?) {
            val transaction = beginTransaction(host!!)
            if (from != null && from.isAdded) {
                transaction.hide(from)
            }
            if (to != null) {
                if (to.isAdded) {
                    transaction.show(to)
                } else {
                    transaction.add(R.id.m_content, to, tag)
                }
            }
            // Commits even after the host has saved its state, so this change can be lost when
            // that state is restored.
            transaction.commitAllowingStateLoss()
        }
    }

}
