/*
 * Robolectric tests for the ad flow on the main screen: the waiting popup and its scheduled check,
 * eCPM reporting, the reward prompt and its events, and the chain of periodic full-screen ads.
 * Events are sent with EventAny.post and caught by a FrameworkTest.Received registered on the
 * default EventBus. Static state such as ADUtils.mainAdPending, Popup.sPopup and the plays flags
 * is set by the tests, and the flags are reset in finally blocks. Time moves only by idling the
 * main looper.
 */
package com.special.integration.external.ad

import android.os.Looper
import android.os.SystemClock
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.special.integration.R
import com.special.integration.external.view.Popup
import com.special.integration.layer.alayer.main.MainActivity
import com.special.integration.layer.alayer.welcome.join.WelcomeApi.Companion.EcpmType
import com.special.synthesize.FrameworkTest
import com.special.synthesize.common.ReadAndWrite
import com.special.synthesize.essential.EventAny
import com.telvavex.wuyezhu.StartTest.Companion.findText
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ADTest {

    /**
     * Runs every task already due on the main looper; delayed tasks stay queued until time is
     * advanced.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    @Test
    fun adEventShowsWaitingPopupUntilBannerAndFullScreenAdReport() {
        val main = main()
        ReadAndWrite.write(main, "TTAd", "1")
        ADUtils.mainAdPending = true
        // Cleared so the popup read below is the one this event creates, not one left over from an
        // earlier test.
        Popup.sPopup = null
        EventAny.post("/Irp/Alayer/Main", "AD", ADInfo(main, FrameLayout(main), "/App/Clayer/Home"))
        val popup = Popup.sPopup!!
        assertTrue(popup.isShowing)
        assertEquals("启动关键组件中，请等待几秒", popup.findViewById<TextView>(R.id.tv_title)!!.text)

        idle()
        assertFalse(popup.isShowing)
        // TTAd "1": the periodic check is queued 20 s on
        val wait = shadowOf(Looper.getMainLooper()).nextScheduledTaskTime.toMillis() - SystemClock.uptimeMillis()
        assertTrue(wait in 19000..20000)
    }

    @Test
    fun reportEcpmKeepsLastEcpmUnlessANewOneIsGiven() {
        val got = FrameworkTest.Received().also { EventBus.getDefault().register(it) }
        fun info(ecpm: String?) = MediationAdEcpmInfo("csj", null, "slot", ecpm, 0, null, null, null, null, null, null, null, null, null)
        Community.reportEcpm("/Irp/Alayer/Welcome", info("12.5"), EcpmType.Banner)
        // Next come an empty eCPM and then a null one. The assertions show that neither replaces
        // the stored value and neither sends a second SubmitData event.
        Community.reportEcpm("/Irp/Alayer/Welcome", info(""), EcpmType.Reward)
        Community.reportEcpm("/Irp/Alayer/Welcome", info(null), EcpmType.Reward)
        EventBus.getDefault().unregister(got)

        assertEquals("12.5", Community.ecpm)
        val submitted = got.events.single { it.action == "SubmitData" }
        assertEquals("/Irp/Alayer/Welcome", submitted.path)
        val data = submitted.data as SubmitInfo
        assertEquals("12.5" to EcpmType.Banner, data.ecpm to data.ecpmType)
    }

    @Test
    fun rewardPromptConfirmAsksMainScreenForTheVideoAndDeclineFinishesThePage() {
        val main = main()
        val got = FrameworkTest.Received().also { EventBus.getDefault().register(it) }
        ADUtils.showADReward(main, "/App/Clayer/Home")
        idle()
        // Confirming the prompt posts AD_REWARD to the main screen, with the page name in its
        // ADInfo.
        findText(prompt(), "确认观看").performClick()
        EventBus.getDefault().unregister(got)
        val event = got.events.single { it.action == "AD_REWARD" }
        assertEquals("/Irp/Alayer/Main" to "/App/Clayer/Home", event.path to (event.data as ADInfo).pageName)

        // the main screen plays the reward video again; closed without a reward, the prompt is back
        idle()
        // The replayed video ended without a reward and a new prompt is up; declining this prompt
        // finishes the activity.
        assertFalse(main.isFinishing)
        findText(prompt(), "暂时不了").performClick()
        assertTrue(main.isFinishing)

        // a video watched to its end grants the page its reward
        EventBus.getDefault().register(got)
        // Static switch that makes the mediated reward video play to its end. It is reset in
        // finally so a failing assertion cannot leak it into other tests.
        MediationReward.plays = true
        try {
            ADUtils.showADReward(main, "/App/Clayer/Home")
            idle()
        } finally {
            MediationReward.plays = false
            EventBus.getDefault().unregister(got)
        }
        assertEquals("/App/Clayer/Home", got.events.single { it.action == "PERMIT" }.path)
    }

    @Test
    fun periodicAdsRunAsOneChainThatWaitsInTheBackground() {
        // The controller is kept so the activity can be paused later.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get().also { idle() }
        ReadAndWrite.write(main, "TTAd", "1")
        ADUtils.mainAdPending = true
        Popup.sPopup = null
        fun ad() = EventAny.post("/Irp/Alayer/Main", "AD", ADInfo(main, FrameLayout(main), "/App/Clayer/Home")).also { idle() }
        fun wait() = shadowOf(Looper.getMainLooper()).nextScheduledTaskTime.toMillis() - SystemClock.uptimeMillis()
        MediationInterstitialFull.plays = true
        try {
            ad()
            // three periodic ads, 20 s apart; a page's ad after them moves the queued check, it
            // adds no second one
            repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20)) }
            // After five more seconds, the page's ad arrives 5 s into a 20 s wait. Had the queued
            // check stayed put, it would be about 15 s away, but the assertion expects 19–20 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            ad()
            assertTrue(wait() in 19000..20000)
            // in the background the check waits for the next round
            controller.pause()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
            assertTrue(wait() in 19000..20000)
        } finally {
            MediationInterstitialFull.plays = false
        }
    }

    /**
     * Returns the newest dialog's decor view after asserting the dialog is showing, so text
     * lookups search only the live prompt.
     */
    private fun prompt() = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }.window!!.decorView
}
