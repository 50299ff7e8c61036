/*
 * Hosts the main screen, where a radio-group navigation bar switches the content among four tab
 * fragments. Each tab fragment is looked up by route path through ARouter the first time its tab
 * is checked and is then kept for reuse. initView wires the group and checks the first button,
 * which triggers onCheckedChanged and shows the home tab. currentFragment records the shown tab so
 * the next switch can pass both the old and the new fragment to Tool.switchFragment. Separately,
 * onEvent lets other code replace the content area with any routed fragment, and full-screen mode
 * is turned on only for the weather tab.
 */
package com.telvavex.wuyezhu.layer.blayer.main

import android.widget.RadioGroup

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.special.integration.layer.alayer.main.assist.MainContract
import com.special.integration.layer.alayer.main.assist.MainPresenter
import com.special.synthesize.common.Tool
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPFragment
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.telvavex.wuyezhu.R
import com.telvavex.wuyezhu.databinding.FragmentMainBinding
import com.telvavex.wuyezhu.databinding.IncludeNavigationbarBinding

@Route(path = "/App/Blayer/Main")
class MainFragment<M : MainContract.Model, V : MainContract.View, P : MainContract.Presenter<M, V, I>, B : FragmentMainBinding, I : BaseInfo> : MVPFragment<M, V, P, B, I>(), MainContract.View, RadioGroup.OnCheckedChangeListener {

    /**
     * Bound from the fragment's root view in initView and must not be read before then.
     */
    private lateinit var bindingNav: IncludeNavigationbarBinding
    /**
     * Each tab fragment stays null until its tab is first selected and is reused after that.
     */
    private var homeFragment: Fragment? = null
    private var toolFragment: Fragment? = null
    private var weatherFragment: Fragment? = null
    private var meFragment: Fragment? = null
    /**
     * The tab fragment last passed to switchFragment; it is null before the first switch.
     */
    private var currentFragment: Fragment? = null

    override fun initBindLayout(): Int {
        return R.layout.fragment_main
    }

    override fun initView() {
        bindingNav = IncludeNavigationbarBinding.bind(binding.root)
        bindingNav.let {
            // The listener is set before the button is checked so that the initial check reaches
            // onCheckedChanged and loads the home tab.
            it.group.setOnCheckedChangeListener(this)
            it.button.isChecked = true
        }
    }

    override fun createPresenter(): MVPContract.Presenter<*, *, *> {
        return MainPresenter(requireActivity())
    }

    fun switchFragment(fragment: Fragment, tag: String) {
        Tool.switchFragment(this, currentFragment, fragment, tag)
        currentFragment = fragment
    }

    override fun onEvent(any: EventAny?) {
        // A null event throws here, and events for other paths are ignored.
        if (any!!.path == "/App/Blayer/Main") {
            val key = any.action
            if (key == "Content") {
                // For the Content action, the data must be a route path string that resolves to a
                // Fragment.
                val path = any.data as String
                val fragment = ARouter.getInstance().build(path).navigation() as Fragment
                // This replace bypasses switchFragment, so currentFragment keeps pointing at the
                // last tab. commitAllowingStateLoss lets the commit go through even after state
                // has been saved, at the cost of losing the change on restore.
                Tool.beginTransaction(this).also {
                    it.replace(R.id.fragment_content, fragment)
                    it.commitAllowingStateLoss()
                }
            } else if (key == "Checked") {
                val checked = any.data as String
            }
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.button -> {
                Tool.setFullScreen(requireActivity(), false)
                if (homeFragment == null) {
                    homeFragment = ARouter.getInstance().build("/App/Clayer/Home").navigation() as Fragment
                }
                switchFragment(homeFragment!!, "/App/Clayer/Home")
            }

            R.id.button2 -> {
                Tool.setFullScreen(requireActivity(), false)
                if (toolFragment == null) {
                    // The tool tab gets a content extra listing its entries separated by '|'.
                    toolFragment = ARouter.getInstance().build("/App/Clayer/Tool")
                        .withString("content", "指南针|水平仪|光感仪|噪音检测")
                        .navigation() as Fragment
                }
                switchFragment(toolFragment!!, "/App/Clayer/Tool")
            }

            R.id.button3 -> {
                // Weather is the only tab that turns full-screen on.
                Tool.setFullScreen(requireActivity(), true)
                if (weatherFragment == null) {
                    weatherFragment = ARouter.getInstance().build("/App/Clayer/Weather").navigation() as Fragment
                }
                switchFragment(weatherFragment!!, "/App/Clayer/Weather")
            }

            R.id.button4 -> {
                Tool.setFullScreen(requireActivity(), false)
                if (meFragment == null) {
                    meFragment = ARouter.getInstance().build("/App/Clayer/Me").navigation() as Fragment
                }
                switchFragment(meFragment!!, "/App/Clayer/Me")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Full-screen is turned off on every resume, whichever tab is checked.
        Tool.setFullScreen(requireActivity(), false)
    }
}
