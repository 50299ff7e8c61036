/*
 * Robolectric tests of the nearby-food flow: the list with paging and refresh, location fixes, the
 * permission dialogs, keyword search with its history, and the detail screen's photo, stars,
 * dialing and map choices. A shadow of the application's LocationManager enables providers, pushes
 * fixes and exposes the registered listeners. The static NearbyFragment.location carries the last
 * fix as "lng,lat" text between the list and the search screen, and it is cleared before each
 * test. Robolectric only records started activities, so the helpers rebuild each target from its
 * recorded intent, and checks on loaded data wait on a condition through waitFor.
 */
package com.telvavex.wuyezhu.layer

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.special.integration.layer.alayer.main.MainActivity
import com.special.synthesize.layer.dlayer.CoreActivity
import com.telvavex.wuyezhu.AMapStandIn
import com.telvavex.wuyezhu.StartTest.Companion.findText
import com.telvavex.wuyezhu.StartTest.Companion.texts
import com.telvavex.wuyezhu.WeatherTest.Companion.waitFor
import com.telvavex.wuyezhu.databinding.ActivityDetailBinding
import com.telvavex.wuyezhu.databinding.ActivitySearchBinding
import com.telvavex.wuyezhu.databinding.FragmentNearbyBinding
import com.telvavex.wuyezhu.layer.clayer.nearby.NearbyFragment
import com.telvavex.wuyezhu.layer.clayer.nearby.join.NearbyInfo
import com.telvavex.wuyezhu.layer.dlayer.detail.DetailActivity
import com.telvavex.wuyezhu.layer.dlayer.search.SearchActivity
import com.youth.banner.holder.BannerImageHolder
import java.util.Locale
import java.util.Stack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NearbyTest {

    companion object {
        @JvmStatic @BeforeClass fun standIn() = AMapStandIn.start()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val locations = shadowOf(app.getSystemService(LocationManager::class.java))

    /** A device with network location on, and no fix yet. */
    @Before fun noFixYet() {
        // location is static, so a fix from an earlier test would otherwise survive and skip the
        // location request.
        NearbyFragment.location = ""
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads names straight from the adapter's items rather than from laid-out views, so rows off
     * screen count too; an item that is not a NearbyInfo.Pois fails the cast.
     */
    private fun names(list: RecyclerView) = (list.adapter as com.telvavex.wuyezhu.layer.clayer.nearby.join.NearbyAdapter).items.map { (it as NearbyInfo.Pois).name }

    private lateinit var page: ActivityController<*>

    private fun nearby(): Pair<Activity, FragmentNearbyBinding> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        findText(main.window.decorView, "附近美食").performClick()
        // Clicking 附近美食 on the main screen starts CoreActivity; the recorded intent is used here
        // to build and resume it.
        page = Robolectric.buildActivity(CoreActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val core = page.get() as CoreActivity<*, *, *, *, *>
        idle()
        // The list lives in CoreActivity's current fragment, which must be a NearbyFragment for
        // this cast to hold.
        return core to (core.currentFragment as NearbyFragment<*, *, *, *, *>).binding
    }

    private fun fix(lng: Double, lat: Double, provider: String = LocationManager.NETWORK_PROVIDER) {
        // The fix reaches only listeners registered for that provider; idle then runs what they
        // post.
        locations.simulateLocation(Location(provider).apply { longitude = lng; latitude = lat })
        idle()
    }

    @Test
    fun nearbyListsFoodAroundTheFirstFixPagesAndOpensSearch() {
        val (core, binding) = nearby()
        fix(121.47, 31.23)
        assertEquals("121.47,31.23", NearbyFragment.location)
        waitFor("list") { texts(core.window.decorView).containsAll(listOf("老上海面馆", "评分4.6", "¥35/人", "146米")) }
        val first = names(binding.recyclerView)
        assertEquals(10, first.size)
        assertEquals(listOf("老上海面馆", "兰州拉面", "小杨生煎"), first.take(3))

        binding.smartRefreshLayout.autoLoadMore()
        // Loading more appends to the list: 10 rows become 12 and the first ten keep their order,
        // so page 2 adds only the remaining two.
        waitFor("page 2") { names(binding.recyclerView).size == 12 }
        assertEquals(first, names(binding.recyclerView).take(10))
        // Runs tasks delayed by up to two seconds after the load-more, before the refresh is
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        binding.smartRefreshLayout.autoRefresh()
        // A refresh replaces the list with page 1 rather than adding to it, giving back the same
        // ten names.
        waitFor("page 1 again") { names(binding.recyclerView).size == 10 }
        assertEquals(first, names(binding.recyclerView))

        binding.search.performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(core).nextStartedActivity.component!!.className)
    }

    @Test
    fun aGpsOnlyDeviceInACommaLocaleGetsItsFixAndClosedScreensStopListening() {
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val locale = Locale.getDefault()
        // German formats decimals with a comma, so a locale-dependent format would store
        // "121,47,31,23" for this fix; the assertions require "121.47,31.23", longitude first,
        // whatever the default locale.
        Locale.setDefault(Locale.GERMANY)
        try {
            val (core, binding) = nearby()
            fix(121.47, 31.23, LocationManager.GPS_PROVIDER)
            assertEquals("121.47,31.23", NearbyFragment.location)
            waitFor("list") { names(binding.recyclerView).isNotEmpty() }
            // Pausing, stopping and destroying the list screen must unregister every location
            // listener it added.
            page.pause().stop().destroy()
            assertTrue(locations.locationUpdateListeners.isEmpty())

            NearbyFragment.location = ""
            val search = Robolectric.buildActivity(SearchActivity::class.java).setup()
            val b = search.get().binding as ActivitySearchBinding
            b.name.setText("火锅")
            b.search.performClick()
            // The fix is sent only after the search screen has registered a listener; a fix sent
            // earlier would reach no listener.
            waitFor("location request") { locations.locationUpdateListeners.isNotEmpty() }
            fix(121.47, 31.23, LocationManager.GPS_PROVIDER)
            assertEquals("121.47,31.23", NearbyFragment.location)
            waitFor("results") { names(b.recyclerView) == listOf("海底捞火锅", "沪上火锅") }
            search.pause().stop().destroy()
            assertTrue(locations.locationUpdateListeners.isEmpty())
        } finally {
            // The default locale is process-wide, so it is restored even when an assertion fails,
            // which keeps it from leaking into other tests.
            Locale.setDefault(locale)
        }
    }

    @Test
    fun withoutTheLocationPermissionTheExplanationThenTheSettingsDialogShow() {
        // Empties the requested-permission list in the package info; after that, opening the list
        // must show the explanation dialog and make a request with code 100.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).requestedPermissions = arrayOf()
        // settingsDialog is static; it is cleared so that a dialog left by an earlier test can't
        // satisfy the checks.
        com.telvavex.wuyezhu.external.view.Popup.settingsDialog = null
        val (core, binding) = nearby()
        val explanation = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(explanation.isShowing && texts(explanation.window!!.decorView).contains("权限使用说明"))
        val request = shadowOf(core).lastRequestedPermission
        assertEquals(100, request.requestCode)
        // asked again by a pull before the answer: one explanation stays
        binding.smartRefreshLayout.autoRefresh()
        waitFor("asked again") { org.robolectric.shadows.ShadowDialog.getLatestDialog() != explanation }
        // -1 is PackageManager.PERMISSION_DENIED, one for each requested permission, as when both
        // are denied.
        core.onRequestPermissionsResult(100, request.requestedPermissions, intArrayOf(-1, -1))
        idle()
        assertTrue(!explanation.isShowing && com.telvavex.wuyezhu.external.view.Popup.settingsDialog!!.isShowing)

        // left with back; denied again on the search screen, the dialog shows on that screen's window
        com.telvavex.wuyezhu.external.view.Popup.settingsDialog!!.cancel()
        NearbyFragment.location = ""
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // With location cleared, the search screen asks for the permission itself, and the denial
        // is delivered straight to it.
        search.searchByLocation()
        search.onRequestPermissionsResult(100, request.requestedPermissions, intArrayOf(-1, -1))
        // Equal window tokens show that the settings dialog is attached to the search screen's
        // window and not to the earlier list screen's.
        assertSame(search.window.attributes.token, com.telvavex.wuyezhu.external.view.Popup.settingsDialog!!.window!!.attributes.token)
    }

    private fun search(): Pair<SearchActivity<*, *, *, *, *>, ActivitySearchBinding> {
        NearbyFragment.location = "121.47,31.23"
        // Each call builds a new SearchActivity, so a history seen through a second call was kept
        // beyond the first screen.
        val a = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        idle()
        return a to a.binding as ActivitySearchBinding
    }

    /**
     * Takes the first text of each history row by position; findViewHolderForAdapterPosition gives
     * null for a row that is not laid out, so the !! fails if the history outgrows the laid-out
     * rows.
     */
    private fun history(b: ActivitySearchBinding) = (0 until b.recyclerViewHistory.adapter!!.itemCount).map {
        (b.recyclerViewHistory.findViewHolderForAdapterPosition(it)!!.itemView as android.view.ViewGroup).let { v -> texts(v).first() }
    }

    @Test
    fun searchStoresTheKeywordAndListsMatchingPlaces() {
        val (_, b) = search()
        b.name.setText("面")
        b.search.performClick()
        waitFor("results") { names(b.recyclerView) == listOf("老上海面馆", "兰州拉面", "德兴面馆") }
        assertEquals(listOf("面"), history(search().second))
    }

    @Test
    fun historyKeepsOneRowPerKeywordNewestFirstRowsSearchAgainAndDeleteClearsIt() {
        val (a, b) = search()
        b.search.performClick()
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast())
        // The DONE action on the field searches as the button does; after 面, 火锅, 面 the history
        // must hold one row per word, newest first: 面 then 火锅.
        for (word in listOf("面", "火锅", "面")) {
            b.name.setText(word)
            b.name.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        }
        a.loadSearchHistory()
        idle()
        assertEquals(listOf("面", "火锅"), history(b))
        findText(b.recyclerViewHistory, "火锅").performClick()
        waitFor("火锅") { names(b.recyclerView) == listOf("海底捞火锅", "沪上火锅") }
        // Searching again from the 火锅 row moves that keyword to the front, giving 火锅 then 面.
        assertEquals(listOf("火锅", "面"), history(search().second))

        b.delete.performClick()
        assertEquals(View.GONE, b.history.visibility)
        assertEquals(0, b.recyclerViewHistory.adapter!!.itemCount)
    }

    /**
     * A fixed place at "121.471,31.231" whose tel, rating and cost are typed Any, because the JSON
     * gives each field either as text or as [] when it is empty; an empty ArrayList marks a field
     * as missing.
     */
    private fun poi(tel: Any, rating: Any, cost: Any) = NearbyInfo.Pois("B001", "老上海面馆", "南京东路100号", "121.471,31.231", tel, "146",
        Stack(), NearbyInfo.Pois.BizExt(rating, cost))

    private fun detail(info: NearbyInfo.Pois) = detail(Intent(app, DetailActivity::class.java).putExtra("info", info))

    private fun detail(intent: Intent): Pair<Activity, ActivityDetailBinding> {
        val a = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        idle()
        return a to (a as DetailActivity<*, *, *, *, *>).binding as ActivityDetailBinding
    }

    private fun install(pkg: String, action: String, scheme: String) {
        val component = ComponentName(pkg, "$pkg.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        // The DEFAULT category is added because startActivity adds it to implicit intents, so a
        // filter without it would not match.
        shadowOf(app.packageManager).addIntentFilterForActivity(component, IntentFilter(action).apply { addDataScheme(scheme); addCategory(Intent.CATEGORY_DEFAULT) })
    }

    @Test
    fun detailFromTheListShowsItsPhotoStarsAndCostAndDialsTheChosenNumber() {
        // Registers a handler for ACTION_DIAL on tel: data, so the dial intent can resolve.
        install("dialer", Intent.ACTION_DIAL, "tel")
        val (core, list) = nearby()
        fix(121.47, 31.23)
        waitFor("list") { names(list.recyclerView).isNotEmpty() }
        findText(list.recyclerView, "老上海面馆").performClick()
        val (a, b) = detail(shadowOf(core).nextStartedActivity)
        assertEquals(1, b.banner.realCount)
        // ViewPager2 keeps its pages in an inner RecyclerView, its child 0; the holder at
        // currentItem is the slide on show.
        val slide = (b.banner.viewPager2.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(b.banner.currentItem)
        waitFor("photo") { (slide as BannerImageHolder).imageView.drawable != null }
        // A rating of 4.6 checks four boxes, because stars count whole rating points, as the next
        // test traces.
        assertEquals(listOf(true, true, true, true, false), listOf(b.checkbox1, b.checkbox2, b.checkbox3, b.checkbox4, b.checkbox5).map { it.isChecked })
        assertEquals("¥35/人", b.cost.text.toString())
        assertTrue(texts(b.root).containsAll(listOf("老上海面馆", "146", "南京东路100号    >>")))
        b.thecall.performClick()
        assertTrue(texts(b.root).containsAll(listOf("021-63210001", "13800000001")))
        findText(b.root, "13800000001").performClick()
        val dial = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13800000001", dial.data.toString())
    }

    @Test
    fun starsFollowWholeRatingPointsAndMissingFieldsHideTheirLines() {
        // Worked cases: 0.5 gives 0 stars and 2.9 gives 2, so the fraction is dropped rather than
        // rounded; 5.0 gives all 5, and a missing rating (an empty list) gives none.
        for ((rating, stars) in listOf("0.5" to 0, "1" to 1, "2.9" to 2, "5.0" to 5, ArrayList<Any>() to 0)) {
            val b = detail(poi("021-1", rating, ArrayList<Any>())).second
            assertEquals("$rating", stars, listOf(b.checkbox1, b.checkbox2, b.checkbox3, b.checkbox4, b.checkbox5).count { it.isChecked })
            // Cost is passed as missing in every case, so its line must be gone each time.
            assertEquals(View.GONE, b.cost.visibility)
        }
        assertEquals(View.GONE, detail(poi(ArrayList<Any>(), "4", "1")).second.thecall.visibility)
    }

    @Test
    fun addressOpensTheChosenMapAppOrItsStorePage() {
        val (a, b) = detail(poi("021-1", "4", "1"))
        fun choose(map: String): Intent {
            b.address.performClick()
            findText(b.root, map).performClick()
            return shadowOf(a).nextStartedActivity
        }
        // With neither map app installed, each choice opens the store page of that app's package.
        assertEquals("market://details?id=com.autonavi.minimap", choose("高德地图").data.toString())
        assertEquals("market://details?id=com.baidu.BaiduMap", choose("百度地图").data.toString())
        install("com.autonavi.minimap", Intent.ACTION_VIEW, "androidamap")
        install("com.baidu.BaiduMap", Intent.ACTION_VIEW, "baidumap")
        val amap = choose("高德地图")
        // The place's location "121.471,31.231" is longitude first, but this URI takes lat=31.231
        // and then lon=121.471; the intent also carries the app's package.
        assertEquals("androidamap://viewMap?lat=31.231&lon=121.471&sourceApplication=com.telvavex.wuyezhu", amap.data.toString())
        assertEquals("com.autonavi.minimap", amap.`package`)
        // This URI takes the point latitude first as latlng:31.231,121.471 and asks for driving
        // directions.
        assertEquals("baidumap://map/direction?destination=name:目的地|latlng:31.231,121.471&mode=driving&src=com.telvavex.wuyezhu", choose("百度地图").data.toString())
    }
}
