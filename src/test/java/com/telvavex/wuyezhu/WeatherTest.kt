/*
 * Exercises the weather tab and the HTTP helpers against the server that AMapStandIn.start()
 * launches before the class runs. weatherTab opens MainActivity, taps 天气 and finds the
 * WeatherFragment among all nested fragments, while shows and waitFor poll as requests finish on
 * other threads. The tests cover the IP-city flow and its cache through the _Master log lines
 * WEATHER_IP and WEATHER_INFO. They also cover choosing a city in LocationActivity, refetching a
 * stale cache row, and the humidity and icon mapping in onInfoChanged. Finally, they check how
 * HttpUtils.request reports success and each failure, and the query string that
 * HttpParams.buildUrl builds.
 */
package com.telvavex.wuyezhu

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.wuyezhu.layer.clayer.weather.assist.WeatherPresenter
import com.special.integration.essential.InteAPI
import com.special.integration.layer.alayer.main.MainActivity
import com.special.synthesize.common.http.HttpUtils
import com.special.synthesize.common.http.assist.model.join.HttpParams
import com.special.synthesize.common.http.assist.view.HttpCommonView
import com.special.synthesize.common.http.assist.view.join.HeadInfo
import com.special.synthesize.essential.EventAny
import com.telvavex.wuyezhu.StartTest.Companion.findText
import com.telvavex.wuyezhu.StartTest.Companion.texts
import com.telvavex.wuyezhu.databinding.ActivityLocationBinding
import com.telvavex.wuyezhu.databinding.FragmentWeatherBinding
import com.telvavex.wuyezhu.external.sql.DataInfo
import com.telvavex.wuyezhu.external.sql.DataService
import com.telvavex.wuyezhu.layer.clayer.weather.WeatherFragment
import com.telvavex.wuyezhu.layer.clayer.weather.join.WeatherInfo
import com.telvavex.wuyezhu.layer.dlayer.location.LocationActivity
import java.net.ServerSocket
import java.time.Duration
import java.util.Stack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WeatherTest {

    companion object {
        @JvmStatic @BeforeClass fun standIn() = AMapStandIn.start()

        /**
         * Up to 300 rounds that advance the main looper by 20 ms and sleep 20 ms, about 12 seconds
         * in all. Advancing the clock as well as idling lets delayed posts run. what names the
         * missing result in the failure message.
         */
        fun waitFor(what: String, done: () -> Boolean) {
            repeat(300) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                if (done()) return
                Thread.sleep(20)
            }
            throw AssertionError("no $what")
        }
    }

    private fun weatherTab(): Pair<FragmentActivity, WeatherFragment<*, *, *, *, *>> {
        val activity: FragmentActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        findText(activity.window.decorView, "天气").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Fragments can sit in child managers, so the search flattens every level before picking
        // the first WeatherFragment.
        fun all(f: List<Fragment>): List<Fragment> = f + f.flatMap { all(it.childFragmentManager.fragments) }
        return activity to all(activity.supportFragmentManager.fragments).first { it is WeatherFragment<*, *, *, *, *> } as WeatherFragment<*, *, *, *, *>
    }

    private fun shows(activity: FragmentActivity, vararg words: String) =
        waitFor(words.joinToString()) { texts(activity.window.decorView).containsAll(words.toList()) }

    @Test
    fun weatherTabShowsTheWeatherOfTheIpCityThenServesItFromTheCache() {
        val (activity, fragment) = weatherTab()
        // loopback is Shanghai in the stand-in's data: 多云, 25 degrees, humidity 68 -> 优
        shows(activity, "上海", "多云", "25", "68", "优")
        assertEquals(2131166037, (fragment.binding as FragmentWeatherBinding).info!!.icon)
        assertTrue(ShadowLog.getLogsForTag("_Master").map { it.msg }.containsAll(listOf("WEATHER_IP=1", "WEATHER_INFO=1")))

        // Clearing the log first means only the second tab's lines are checked.
        ShadowLog.clear()
        shows(weatherTab().first, "上海", "多云")
        assertTrue(ShadowLog.getLogsForTag("_Master").map { it.msg }.containsAll(listOf("WEATHER_IP=0", "WEATHER_INFO=0")))
    }

    @Test
    fun cityChosenInThePickerShowsItsWeather() {
        val (activity, _) = weatherTab()
        shows(activity, "上海")
        findText(activity.window.decorView, "选择城市").performClick()
        // The picker is built from the intent that the 选择城市 tap recorded, because Robolectric does
        // not launch it.
        val picker = Robolectric.buildActivity(LocationActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val binding = picker.binding as ActivityLocationBinding
        // The city list fills asynchronously; until the adapter is set, the letter click below
        // would have no list to scroll.
        waitFor("city list") { binding.recyclerView.adapter != null }

        binding.B.performClick()
        shows(picker, "保定", "包头")
        assertEquals("B", binding.codeTitle.text.toString())
        // Tapping B must bring the B section to the top: the header reads B and the first visible
        // row is position 2.
        assertEquals(2, (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        findText(binding.recyclerView, "保定").performClick()
        // Picking a city finishes the picker, and the tab then shows that city's weather.
        assertTrue(picker.isFinishing)
        shows(activity, "河北", "闪电", "20", "50", "差")

        // An unknown site name posted through EventAny gives the 无该地区数据 toast instead of new
        // weather.
        EventAny.post("/App/Clayer/Weather", "SiteSelect", "火星")
        waitFor("hint") { ShadowToast.getTextOfLatestToast() == "无该地区数据" }
    }

    @Test
    fun staleCacheRowIsFetchedAgain() {
        val (activity, fragment) = weatherTab()
        shows(activity, "上海")
        // Rebuilds the IP-lookup URL from the same parameters so the cache row can be replaced and
        // looked up under the same key.
        val params = HttpParams()
        params.addParam("key", InteAPI.KEY)
        params.addParam("extensions", "base")
        params.addParam("output", "JSON")
        val url = HttpParams.buildUrl("https://restapi.amap.com/v3/ip", params)
        val service = DataService(activity)
        service.delete(url)
        // The row is timestamped 3601 s ago, just over an hour, and names a different city, so a
        // refetch shows up when the stored data turns into 上海市.
        service.insert(DataInfo(url, """{"city":"北京市","adcode":"110000"}""", System.currentTimeMillis() - 3601000L))
        ShadowLog.clear()
        (fragment.presenter as WeatherPresenter<*, *, *>).getAdcode(activity)
        waitFor("fresh row") { service.findByUrl(url)?.data?.contains("上海市") == true }
        // WEATHER_IP=1 shows the lookup went out again instead of the old row being served.
        assertTrue(ShadowLog.getLogsForTag("_Master").map { it.msg }.contains("WEATHER_IP=1"))
    }

    @Test
    fun humidityGivesTheAirQualityWordAndWeatherTheIcon() {
        val (_, fragment) = weatherTab()
        // The bands as the assertions pin them: 40 gives 差, 41 and 49 give 良, 50 gives 差, 51 and
        // 79 give 优, 80 gives 差, and the non-number -- gives 优.
        val bands = mapOf("40" to "差", "41" to "良", "49" to "良", "50" to "差", "51" to "优", "79" to "优", "80" to "差", "--" to "优")
        for ((humidity, word) in bands) {
            val live = WeatherInfo.Lives("广东", "广州市", "雷雨", "29", humidity, 0, "")
            (fragment as WeatherFragment<*, *, *, *, WeatherInfo>).onInfoChanged(WeatherInfo(Stack<WeatherInfo.Lives>().apply { add(live) }))
            assertEquals(humidity, word, live.kqzl)
            assertEquals(2131166072, live.icon)
        }
        // A weather word outside the 雷雨 case gets a different icon id.
        val other = WeatherInfo.Lives("", "", "冰雹", "0", "60", 0, "")
        (fragment as WeatherFragment<*, *, *, *, WeatherInfo>).onInfoChanged(WeatherInfo(Stack<WeatherInfo.Lives>().apply { add(other) }))
        assertEquals(2131166038, other.icon)
    }

    /**
     * Records the main-thread check and the arguments of whichever callback runs, so tests see
     * both the data and which thread delivered it.
     */
    private class Got : HttpCommonView<Any>() {
        var result: List<Any?>? = null
        override fun onSuccess(message: String, data: String, code: Int, response: Any?) {
            result = listOf(Looper.getMainLooper().isCurrentThread, message, data, code, response)
        }
        override fun onFailure(errorCode: Int, subCode: Int, message: String, data: String) {
            result = listOf(Looper.getMainLooper().isCurrentThread, errorCode, subCode)
        }
    }

    /**
     * Sends a 北京市 query, with the key only when asked, and waits for a callback; HeadInfo names
     * the status, message and data fields to read.
     */
    private fun request(url: String, key: Boolean, headInfo: HeadInfo, clazz: Class<*>): List<Any?> {
        val params = HttpParams()
        if (key) params.addParam("key", InteAPI.KEY)
        params.addParam("city", "北京市")
        val got = Got()
        HttpUtils.request(url, params, headInfo, clazz, got)
        waitFor("answer from $url") { got.result != null }
        return got.result!!
    }

    @Test
    fun responsesAreReadByHeadInfoAndFailuresReachOnFailure() {
        val weather = "https://restapi.amap.com/v3/weather/weatherInfo"
        val lives = request(weather, true, HeadInfo("status", "info", "lives"), Array<WeatherInfo.Lives>::class.java)
        // take(2) plus index 3 gives the main-thread flag, the message and the code; the raw data
        // string and the parsed array are checked separately.
        assertEquals(listOf(true, "OK", 1), lives.take(2) + lives[3])
        assertTrue((lives[2] as String).startsWith("[{\"province\":\"北京\""))
        assertEquals("晴", (lives[4] as Array<WeatherInfo.Lives>)[0].weather)
        val noKey = request(weather, false, HeadInfo("status", "info", ""), WeatherInfo::class.java)
        // Without the key the request still reaches onSuccess, with INVALID_USER_KEY and code 0.
        assertEquals(listOf(true, "INVALID_USER_KEY", 0), noKey.take(2) + noKey[3])

        // not found, nothing listening, and a body that is not the class asked for
        assertEquals(listOf(true, -1, 404), request("https://restapi.amap.com/v3/none", true, HeadInfo("status", "info", ""), WeatherInfo::class.java))
        // Binding port 0 and closing the socket at once yields a port with nothing listening.
        val closed = ServerSocket(0).use { it.localPort }
        // A refused connection gives -1 with subcode 0, just as the 404 gives -1 with 404. A body
        // that does not parse as the requested class gives -3 with 200.
        assertEquals(listOf(true, -1, 0), request("http://127.0.0.1:$closed/v3/ip", true, HeadInfo("status", "info", ""), WeatherInfo::class.java))
        assertEquals(listOf(true, -3, 200), request(weather, true, HeadInfo("status", "info", "lives"), WeatherInfo::class.java))
    }

    @Test
    fun buildUrlEncodesValuesAndJoinsPairs() {
        // With no params the base URL comes back unchanged, with no ? added.
        assertEquals("http://h/p", HttpParams.buildUrl("http://h/p", HttpParams()))
        val params = HttpParams()
        params.addParam("a", "x y&z")
        params.addParam("city", "北京")
        val url = HttpParams.buildUrl("http://h/p", params)
        assertEquals("http://h/p", url.substringBefore("?"))
        // Values are form-encoded as UTF-8 (a space becomes +, & becomes %26). The pair order is
        // not fixed, so the pairs are compared as a set.
        assertEquals(setOf("a=x+y%26z", "city=%E5%8C%97%E4%BA%AC"), url.substringAfter("?").split("&").toSet())
    }
}
