/*
 * Robolectric tests for the shared framework: CoreActivity's routing of content events, the
 * Permission helper's callbacks, MergeTurth's reporting of a failed fragment create, and
 * Tool.switchFragment. Received is an EventBus subscriber that keeps every EventAny it gets. A
 * test registers it before the code under test, unregisters it afterwards, and then picks out
 * events by action.
 */
package com.special.synthesize

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.fragment.app.Fragment
import com.special.integration.layer.alayer.main.MainActivity
import com.special.synthesize.common.Permission
import com.special.synthesize.common.Tool
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.dlayer.CoreActivity
import com.special.synthesize.secret.manager.exception.ExceptionManager
import com.special.synthesize.secret.manager.exception.assist.ExceptionContract
import com.special.synthesize.secret.manager.exception.assist.ExceptionInfo
import com.special.synthesize.secret.manager.lifecycle.LifecycleManager
import com.special.synthesize.secret.manager.lifecycle.assist.LifecycleState
import com.special.synthesize.secret.turth.MergeTurth
import com.telvavex.wuyezhu.layer.clayer.home.HomeFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FrameworkTest {

    class Received {
        /**
         * Holds events in arrival order, duplicates included.
         */
        val events = ArrayList<EventAny>()

        @Subscribe
        fun onEvent(event: EventAny) {
            events.add(event)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun coreActivityOpensContentOnlyForItsNameAndAction() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CoreActivity::class.java)
            .putExtra("name", "页面").putExtra("path", "/App/Clayer/Home")
        val activity = Robolectric.buildActivity(CoreActivity::class.java, intent).setup().get()
        idle()
        val first = activity.currentFragment
        assertTrue(first is HomeFragment<*, *, *, *, *>)

        // The first event has the wrong name with the right action, and the second has the right
        // name with the wrong action; neither may change the current fragment.
        EventAny.post("其他", "Content", "/App/Clayer/Home")
        EventAny.post("页面", "Refresh", "/App/Clayer/Home")
        idle()
        assertSame(first, activity.currentFragment)

        EventAny.post("页面", "Content", "/App/Clayer/Home")
        idle()
        assertTrue(activity.currentFragment !== first)
        assertTrue(first!!.isHidden)
        // The hidden HomeFragment stays added next to the new one, so the manager holds two
        // fragments.
        assertEquals(2, activity.supportFragmentManager.fragments.size)
    }

    @Test
    fun permissionReportsDeniedGrantedAndResults() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Each callback appends a tag, so the final list checks both which callbacks ran and in
        // what order.
        val calls = ArrayList<String>()
        val callback = object : Permission.PermissionResult {
            override fun onPermissionsDenied(activity: Activity, permissions: ArrayList<String>) {
                calls.add("denied:" + permissions.joinToString())
            }

            override fun onResult(activity: Activity, permissions: Array<out String>, grantResults: IntArray) {
                calls.add("result:" + grantResults.joinToString())
            }

            override fun onAllGranted() {
                calls.add("granted")
            }
        }
        val permission = Permission.getInstance()
        // The package manager grants what the manifest asks for, and nothing else.
        permission.request(activity, arrayOf(Manifest.permission.CAMERA, Manifest.permission.INTERNET), callback)
        // This asks only for INTERNET, which the manifest requests, so the call reports granted.
        permission.request(activity, arrayOf(Manifest.permission.INTERNET), callback)
        val results = intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED)
        // Request code 100 with one denial reports the raw results (0 and -1) through onResult.
        // With all permissions granted, it reports only onAllGranted. Code 7 reports nothing.
        permission.onRequestPermissionsResult(activity, 100, arrayOf("a", "b"), results)
        permission.onRequestPermissionsResult(activity, 100, arrayOf("a"), intArrayOf(PackageManager.PERMISSION_GRANTED))
        permission.onRequestPermissionsResult(activity, 7, arrayOf("a"), intArrayOf(PackageManager.PERMISSION_DENIED))

        assertEquals(listOf("denied:" + Manifest.permission.CAMERA, "granted", "result:0, -1", "granted"), calls)
    }

    @Test
    fun mergeReportsACreateFailureToTheExceptionManager() {
        val received = Received()
        EventBus.getDefault().register(received)
        val fragment = HomeFragment<Nothing, Nothing, Nothing, Nothing, Nothing>()
        val lifecycleManager = LifecycleManager()
        // A fragment needs an inflater: without one, layout setup throws inside onCreate.
        MergeTurth().onCreate(fragment, null, null, lifecycleManager, ExceptionManager())
        EventBus.getDefault().unregister(received)
        // The fragment is unregistered too, so a subscription made during onCreate does not
        // outlive the test.
        EventBus.getDefault().unregister(fragment)

        // The failure is caught: the lifecycle still records CREATE, and the exception goes out as
        // an event whose path is the fragment's class name.
        assertEquals(LifecycleState.CREATE.state, lifecycleManager.state)
        val event = received.events.single { it.action == "Exception" }
        assertEquals(HomeFragment::class.java.name, event.path)
        val info = event.data as ExceptionInfo
        assertEquals(ExceptionContract.Layer.ALAYER_FRAGMENT, info.layer)
        assertEquals(ExceptionContract.Lifecycle.CREATE, info.lifecycle)
    }

    @Test
    fun switchFragmentAddsOnceThenShowsAndHides() {
        val activity = Robolectric.buildActivity(CoreActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CoreActivity::class.java).putExtra("name", "n").putExtra("path", "/App/Clayer/Home"))
            .setup().get()
        val first = Fragment()
        val second = Fragment()
        // With no current fragment, the first one is added under its tag.
        Tool.switchFragment(activity, null, first, "first")
        idle()
        assertTrue(first.isAdded)
        assertSame(first, activity.supportFragmentManager.findFragmentByTag("first"))

        Tool.switchFragment(activity, first, second, "second")
        idle()
        assertTrue(first.isHidden)
        assertFalse(second.isHidden)

        // Switching back shows the tagged fragment again instead of adding a second copy, as the
        // count checks.
        Tool.switchFragment(activity, second, first, "first")
        idle()
        assertFalse(first.isHidden)
        assertTrue(second.isHidden)
        assertEquals(1, activity.supportFragmentManager.fragments.count { it === first })
    }
}
