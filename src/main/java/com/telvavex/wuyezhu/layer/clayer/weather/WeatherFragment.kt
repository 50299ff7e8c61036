/*
 * Shows current weather for a location. initView asks WeatherPresenter for an adcode, and results
 * arrive through onInfoChanged, which takes the last live entry, sets an icon id and an
 * air-quality label, and binds it to the layout. "Refresh" and "SiteSelect" events on this
 * fragment's path ask the presenter again. The button opens the location screen. Every presenter
 * cast relies on createPresenter returning a WeatherPresenter.
 */
package com.telvavex.wuyezhu.layer.clayer.weather

import android.view.View
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.special.integration.external.ad.ADInfo
import com.special.synthesize.common.Tool
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.clayer.MVPFragment
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.telvavex.wuyezhu.R
import com.telvavex.wuyezhu.databinding.FragmentWeatherBinding
import com.app.wuyezhu.layer.clayer.weather.assist.WeatherContract
import com.app.wuyezhu.layer.clayer.weather.assist.WeatherPresenter
import com.telvavex.wuyezhu.layer.clayer.weather.join.WeatherInfo

@Route(path = "/App/Clayer/Weather")
class WeatherFragment<M: WeatherContract.Model, V, P: WeatherContract.Presenter<M, V, I>,
        B: FragmentWeatherBinding, I: WeatherInfo>: MVPFragment<M, V, P, B, I>(),
    MVPContract.View, View.OnClickListener {

    companion object {
        /**
         * This flag is separate from ToolFragment's, so each screen posts its own ad at most once
         * per process.
         */
        var showAd: Boolean = true
    }

    override fun initBindLayout(): Int {
        return R.layout.fragment_weather
    }

    override fun initView() {
        if (showAd) {
            // The ad is requested only once, on the first view creation
            val adHolder = bindingBaseView.root.findViewById<FrameLayout>(R.id.ad_holder)
            // Unlike ToolFragment, this passes "/App/Clayer/Home" as the third ADInfo argument.
            EventAny.post("/Irp/Alayer/Main", "AD", ADInfo(requireActivity(), adHolder!!, "/App/Clayer/Home"))
            showAd = false
        }

        binding.ShowBtn.setOnClickListener(this)

        // Full screen is also set again in onResume.
        Tool.setFullScreen(requireActivity(), true)

        (presenter as WeatherPresenter<M, V, I>)
            .getAdcode(requireActivity())
    }

    /**
     * value.lives must be non-null. The loop keeps only the last entry, and an empty list leaves
     * live null, so nothing is bound.
     */
    override fun onInfoChanged(value: I) {
        var live: WeatherInfo.Lives? = null

        for (entry in value.lives!!) {
            live = entry
        }

        if (live != null) {
            var kqzl: String

            // Several texts share an id, such as "雨" and "小雨", and any unlisted text falls back to
            // the same id as "多云转晴".
            when (live.weather) {
                "晴" -> live.icon = 2131166094
                "阴" -> live.icon = 2131166123
                "雨" -> live.icon = 2131166126
                "雪" -> live.icon = 2131166117
                "风" -> live.icon = 2131166109
                "下雪" -> live.icon = 2131166117
                "多云" -> live.icon = 2131166037
                "大雨" -> live.icon = 2131166030
                "小雨" -> live.icon = 2131166126
                "阴天" -> live.icon = 2131166123
                "闪电" -> live.icon = 2131166098
                "阵雨" -> live.icon = 2131166030
                "雷雨" -> live.icon = 2131166072
                "雾霾" -> live.icon = 2131166080
                "雨夹雪" -> live.icon = 2131166121
                "雨转晴" -> live.icon = 2131166125
                "多云转晴" -> live.icon = 2131166038
                else -> live.icon = 2131166038
            }

            // Air quality is derived from the humidity; unparsable values keep "优"
            kqzl = "优"

            // The humidity strings trace like this: "45" gives 良, "50" and "30" give 差 through the
            // second branch, "85" gives 差, and "65" matches neither branch, so it stays 优. A null
            // or non-numeric value throws inside the try and keeps 优.
            try {
                val humidity: Int = live.humidity!!.toInt()
                when {
                    (40 < humidity && humidity < 50) -> {
                        kqzl = "良"
                    }
                    humidity <= 50 || humidity >= 80 -> {
                        kqzl = "差"
                    }
                }
            } catch (ex: Exception) {
            }

            // The label is written onto the live object itself before it is bound.
            live.kqzl = kqzl

            // Data binding reads the icon, kqzl and the other fields from this object.
            binding.info = live
        }
    }

    override fun createPresenter(): MVPContract.Presenter<M, V, I> {
        // The casts in initView and onEvent depend on this concrete type.
        return WeatherPresenter<M, V, I>(requireActivity())
    }

    override fun onEvent(eAny: EventAny?) {
        // A null event throws. Only this fragment's own path is handled, and for "SiteSelect" the
        // data must be a String or the cast throws.
        when (eAny!!.path) {

            "/App/Clayer/Weather" -> {
                when (eAny.action) {
                    "Refresh" -> {
                        (presenter as WeatherPresenter<M, V, I>)
                            .getAdcode(requireActivity())
                    }
                    "SiteSelect" -> {
                        (presenter as WeatherPresenter<M, V, I>).getDistrict(
                            requireActivity(),
                            eAny.data as String
                        )
                    }
                }
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ShowBtn -> {
                // The location screen is opened with request code 0.
                merge.navigate(this, ARouter.getInstance().build("/App/RDLAYER/Location"), 0)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // This reapplies full screen on each resume, since ToolFragment's onResume turns it off.
        Tool.setFullScreen(requireActivity(), true)
    }
}
