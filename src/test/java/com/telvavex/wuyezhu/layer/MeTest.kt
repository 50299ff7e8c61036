/*
 * Robolectric test of the page that button4 opens on MainActivity. Its rows must include 关于我们,
 * 1.0, 用户协议 and 隐私政策, and two of those rows must start the right screens. Robolectric records a
 * started activity's intent instead of launching it, so the test builds each target from that
 * intent and checks it on its own: the AboutusActivity texts, and the asset URL loaded into
 * WebActivity's WebView.
 */
package com.telvavex.wuyezhu.layer

import android.os.Looper
import android.webkit.WebView
import com.special.integration.layer.alayer.main.MainActivity
import com.telvavex.wuyezhu.R
import com.telvavex.wuyezhu.StartTest.Companion.findText
import com.telvavex.wuyezhu.StartTest.Companion.texts
import com.telvavex.wuyezhu.layer.dlayer.aboutus.AboutusActivity
import com.telvavex.wuyezhu.layer.dlayer.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MeTest {

    /**
     * Runs the tasks queued on the main looper, so work that a click posts is finished before the
     * next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun meTabRowsOpenAboutAndAgreementPages() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<android.view.View>(R.id.button4).performClick()
        idle()
        val screen = main.window.decorView
        assertTrue(texts(screen).containsAll(listOf("关于我们", "1.0", "用户协议", "隐私政策")))

        findText(screen, "关于我们").performClick()
        val about = shadowOf(main).nextStartedActivity
        assertEquals(AboutusActivity::class.java.name, about.component!!.className)
        val aboutActivity = Robolectric.buildActivity(AboutusActivity::class.java, about).setup().get()
        assertTrue(texts(aboutActivity.window.decorView).containsAll(listOf("工具箱", "版本 1.0")))

        // main stays the shown window, since the started about screen never replaces it, so the
        // agreement row is clicked on the same screen.
        findText(screen, "用户协议").performClick()
        val web = shadowOf(main).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        val webActivity = Robolectric.buildActivity(WebActivity::class.java, web).setup().get()
        val webView = webActivity.findViewById<WebView>(R.id.webView)
        // The shadow WebView records the last loaded URL without rendering, so only the asset path
        // is checked.
        assertEquals("file:///android_asset/agreement.html", shadowOf(webView).lastLoadedUrl)
    }
}
