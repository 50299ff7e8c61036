/*
 * Robolectric tests for the first-run agreement dialog on the welcome screen. Agreeing finishes
 * the screen and starts MainActivity, and the choice is remembered, so a second launch in the same
 * test goes straight on. The two links start WebActivity with a page extra, and disagreeing
 * finishes the screen without starting anything.
 */
package com.special.integration.layer.alayer.welcome

import android.widget.Button
import android.widget.TextView
import com.special.integration.layer.alayer.main.MainActivity
import com.telvavex.wuyezhu.R
import com.telvavex.wuyezhu.layer.dlayer.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WelcomeTest {

    private fun start() = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()

    @Test
    fun agreeingOpensTheMainScreenAndLaterStartsSkipTheDialog() {
        val first = start()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<Button>(R.id.agree).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(first.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)

        // Clears the recorded dialogs so the null check below sees only what the second launch
        // shows.
        ShadowDialog.reset()
        val second = start()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
    }

    @Test
    fun disagreeingClosesAndTheLinksOpenTheirPages() {
        val welcome = start()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.agreement).performClick()
        // nextStartedActivity removes the intent it returns, so each click is checked against its
        // own intent and none remain for the null check at the end.
        assertEquals("agreement", shadowOf(welcome).nextStartedActivity.getStringExtra("page"))
        dialog.findViewById<TextView>(R.id.privacy).performClick()
        val privacy = shadowOf(welcome).nextStartedActivity
        assertEquals(WebActivity::class.java.name, privacy.component!!.className)
        assertEquals("privacy", privacy.getStringExtra("page"))
        assertTrue(dialog.isShowing)

        dialog.findViewById<Button>(R.id.disagree).performClick()
        assertTrue(welcome.isFinishing)
        assertNull(shadowOf(welcome).nextStartedActivity)
    }
}
