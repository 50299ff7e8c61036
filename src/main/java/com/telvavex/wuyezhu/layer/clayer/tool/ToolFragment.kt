/*
 * Shows a list of tools chosen by a route parameter and opens the matching screen when one is
 * tapped. ARouter injects the "content" string, which initView splits on "|" and turns into
 * ToolInfo entries for a ToolAdapter that calls back into onItemClick. onItemClick maps the same
 * four titles to route paths and passes them to merge.navigate. A companion flag shared by all
 * instances lets the ad request be posted only once, and onResume turns full-screen mode off.
 */
package com.telvavex.wuyezhu.layer.clayer.tool

import android.view.View
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.special.integration.external.ad.ADInfo
import com.special.synthesize.common.Tool
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPFragment
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import com.special.universal.layer.clayer.tool.join.ToolAdapter
import com.special.universal.layer.clayer.tool.join.ToolInfo
import com.telvavex.wuyezhu.R
import com.telvavex.wuyezhu.databinding.FragmentToolBinding
import java.util.Stack

@Route(path = "/App/Clayer/Tool")
class ToolFragment<M: MVPContract.Model, V: MVPContract.View, P: MVPContract.Presenter<M, V, I>,
        B: FragmentToolBinding, I: BaseInfo>: MVPFragment<M, V, P, B, I>(),
    MVPContract.View, View.OnClickListener, ToolAdapter.Item {

    companion object {
        /**
         * Process-wide rather than per instance, and nothing here sets it back to true, so
         * recreated fragments skip the ad.
         */
        var showAd: Boolean = true
    }

    @JvmField
    @Autowired(name = "content")
    var content: String? = null

    /**
     * A title outside the four cases leaves url null, so the tap does nothing. requestCode is
     * always 0.
     */
    override fun onItemClick(info: ToolInfo) {
        var requestCode = 0
        var url: String? = null

        when (info.title) {
            "光感仪" -> {
                url = "/Uni/RDLAYER/Sensitometer"
            }
            "指南针" -> {
                url = "/Uni/RDLAYER/Compass"
            }
            "水平仪" -> {
                url = "/Uni/RDLAYER/Gradienter"
            }
            "噪音检测" -> {
                url = "/Uni/RDLAYER/Noise"
            }
        }

        if (url != null) {
            merge.navigate(this, url, requestCode)
        }
    }

    override fun initBindLayout(): Int {
        return R.layout.fragment_tool
    }

    override fun initView() {
        val tools = Stack<ToolInfo>()

        var toolInfo: ToolInfo
        // content must be non-null before initView, or the !! throws. For example, "指南针|噪音检测|abc"
        // gives two entries and skips "abc" through continue.
        val names = content?.split("|")
        for (name in names!!) {
            when (name) {
                "光感仪"
                    -> toolInfo = ToolInfo(2131167198, "光感仪")
                "指南针"
                    -> toolInfo = ToolInfo(2131167211, "指南针")
                "水平仪"
                    -> toolInfo = ToolInfo(2131167209, "水平仪")
                "噪音检测"
                    -> toolInfo = ToolInfo(2131167212, "噪音检测")
                else->continue
            }
            // Stack.add appends, so entries keep the input order, and a repeated name yields a
            // repeated entry.
            tools.add(toolInfo)
        }

        ToolAdapter(
            this,

            binding.recyclerView,

            tools,
            this
        )

        if (showAd) {
            // The ad is requested only once, on the first view creation
            val adHolder = bindingBaseView.root.findViewById<FrameLayout>(R.id.ad_holder)
            // The !! throws if the inflated layout has no ad_holder view.
            EventAny.post("/Irp/Alayer/Main", "AD", ADInfo(requireActivity(), adHolder!!, ""))
            showAd = false
        }
    }

    override fun createPresenter(): MVPContract.Presenter<M, V, I> {
        return BasePresenter<M, V, I>(requireActivity(), 0)
    }

    override fun onClick(view: View) {
        when (view.id) {

        }
    }

    override fun onEvent(eAny: EventAny?) {
        // A null event throws here, and the only matched path has an empty branch.
        when (eAny!!.path) {
            "/Uni/Clayer/Tool" -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume and clears the full-screen mode that WeatherFragment sets.
        Tool.setFullScreen(requireActivity(), false)
    }
}
