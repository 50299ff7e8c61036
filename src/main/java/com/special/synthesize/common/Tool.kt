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
         * Any must be a BaseActivity or BaseFragment; anything else throws ClassCastException at
         * the cast.
         */
        fun beginTransaction2(any: Any): FragmentTransaction {
            val fragmentManager: FragmentManager = if (any is BaseActivity) {
                any.supportFragmentManager
            } else {
                any as BaseFragment
                any.childFragmentManager
            }
            return fragmentManager.beginTransaction()
        }

        fun setFullScreen(activity: Activity, bool: Boolean) {
            // True keeps a stable layout; false switches to dark status bar icons instead.
            val visibility = if (bool) View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            activity.window.decorView.systemUiVisibility = visibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            activity.window.statusBarColor = Color.TRANSPARENT
        }
        /**
         * v must be non-null. f2 is added into R.id.m_content with tag only if not yet added,
         * otherwise just shown.
         */
        fun switchFragment(v: Any?, f: Fragment?, f2: Fragment?, tag: String?) {
            val fm = beginTransaction2(v!!)
            if (f != null && f.isAdded) {
                fm.hide(f)
            }
            if (f2 != null) {
                if (f2.isAdded) {
                    fm.show(f2)
                } else {
                    fm.add(R.id.m_content, f2, tag)
                }
            }
            // Commits even after state is saved, so the change may be lost on restore.
            fm.commitAllowingStateLoss()
        }
    }

}
