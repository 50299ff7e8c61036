/*
 * Drives the font-scale page through CoreActivity under Robolectric. alterPage opens the page by
 * route, shown reads the label and the seek bar together, and grant sets the write-settings app-op
 * that decides what the OK button does. The first test moves the bar and saves with the grant in
 * place. It then follows the result to the system FONT_SCALE, the HomeFragment flag and the home
 * activity's resume. The second test covers stored values that do not parse, the mapping from
 * progress to label, and the settings screen that opens when the grant is missing.
 */
package com.telvavex.wuyezhu

import android.app.AppOpsManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.SeekBar
import android.widget.TextView
import com.special.integration.layer.alayer.main.MainActivity
import com.special.synthesize.common.ReadAndWrite
import com.special.synthesize.layer.dlayer.CoreActivity
import com.telvavex.wuyezhu.external.view.Popup
import com.telvavex.wuyezhu.layer.clayer.home.HomeFragment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AlterTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Opens the page with the same name and path extras that StartTest checks on the launched
     * intent. Idling afterwards lets work posted during setup run before the caller reads the
     * views.
     */
    private fun alterPage(): CoreActivity<*, *, *, *, *> {
        val intent = Intent(app, CoreActivity::class.java).putExtra("name", "字体大小").putExtra("path", "/App/Clayer/Alter")
        return Robolectric.buildActivity(CoreActivity::class.java, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Sets the WRITE_SETTINGS app-op for this app's uid on the shadow AppOpsManager, so the OK
     * click takes one path for MODE_ALLOWED and another for MODE_ERRORED.
     */
    private fun grant(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.packageName, mode)

    /**
     * Pairs the label text with the seek bar progress so one assertion checks that both agree; for
     * example, progress 15 gives "1.5" to 15.
     */
    private fun shown(a: CoreActivity<*, *, *, *, *>) = a.findViewById<TextView>(R.id.multiple).text.toString() to a.findViewById<SeekBar>(R.id.seekbar).progress

    @Test
    fun grantedScaleIsWrittenRememberedAndTheHomeTabRecreates() {
        // The home activity is built first so that after the save it can be paused and resumed,
        // and that resume must clear HomeFragment.fontScaleChanged.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val a = alterPage()
        assertEquals("1.0" to 10, shown(a))
        a.findViewById<SeekBar>(R.id.seekbar).progress = 15
        assertEquals("1.5" to 15, shown(a))
        grant(AppOpsManager.MODE_ALLOWED)
        a.findViewById<TextView>(R.id.ok).performClick()
        assertTrue(Popup.progressDialog!!.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(Popup.progressDialog!!.isShowing)
        assertTrue(HomeFragment.fontScaleChanged)
        assertEquals(1.5f, Settings.System.getFloat(app.contentResolver, Settings.System.FONT_SCALE))
        // the waiting dialog opens on the page that asks for it
        val again = alterPage()
        assertEquals("1.5" to 15, shown(again))
        again.findViewById<TextView>(R.id.ok).performClick()
        assertSame(again.window.attributes.token, Popup.progressDialog!!.window!!.attributes.token)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // Resuming the home activity consumes the flag the save set, so the flag reads false
        // afterwards.
        home.pause().resume()
        assertFalse(HomeFragment.fontScaleChanged)
    }

    @Test
    fun scaleFormulaBadStoredValuesAndTheMissingGrant() {
        // Values that do not fit ("大" as the scale, with "12" as the index) are wiped to empty
        // strings when the page opens, and the bar falls back to 10, shown as 1.0.
        ReadAndWrite.write(app, "seekBarScale", "大")
        ReadAndWrite.write(app, "seekBarIndex", "12")
        val a = alterPage()
        assertEquals("" to "", ReadAndWrite.read(app, "seekBarScale") to ReadAndWrite.read(app, "seekBarIndex"))
        assertEquals("1.0" to 10, shown(a))
        // The label is the progress divided by ten with one decimal: 0 gives 0.0, 13 gives 1.3 and
        // 20 gives 2.0.
        listOf(0 to "0.0", 13 to "1.3", 20 to "2.0").forEach { (p, s) ->
            a.findViewById<SeekBar>(R.id.seekbar).progress = p
            assertEquals(s to p, shown(a))
        }
        grant(AppOpsManager.MODE_ERRORED)
        a.findViewById<TextView>(R.id.ok).performClick()
        val i = shadowOf(a).nextStartedActivity
        // Without the grant, OK starts the system write-settings screen for this package, and no
        // progress dialog is left showing.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS to "package:${app.packageName}", i.action to i.dataString)
        assertNull(Popup.progressDialog?.takeIf { it.isShowing })
    }
}
