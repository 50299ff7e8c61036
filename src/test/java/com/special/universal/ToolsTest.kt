/*
 * Robolectric tests for the compass, level, light meter and noise meter. A sensor exists only when
 * a test registers a shadow sensor, and send pushes readings to every listener. The microphone is
 * a shadow audio source that fills each read with one amplitude. Popup's static dialogs survive
 * between tests, so tests read or clear them directly. The noise meter runs either through the
 * activity lifecycle or by calling NoiseTask on the test thread.
 */
package com.special.universal

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.provider.Settings
import android.widget.ImageView
import android.widget.TextView
import com.special.purpose.R
import com.special.universal.custom.Popup
import com.special.universal.layer.dlayer.compass.CompassActivity
import com.special.universal.layer.dlayer.gradienter.GradienterActivity
import com.special.universal.layer.dlayer.noise.NoiseActivity
import com.special.universal.layer.dlayer.sensitometer.SensitometerActivity
import noise.NoiseTask
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowSensor
import java.time.Duration
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class ToolsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val sensorManager = shadowOf(app.getSystemService(SensorManager::class.java))

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Adds a sensor of the given type to the shadow manager so the activity under test finds one;
     * tests that never call this see no sensor at all.
     */
    private fun sensor(type: Int) = ShadowSensor.newInstance(type).also { sensorManager.addSensor(it) }

    private fun send(sensor: Sensor, vararg values: Float) =
        sensorManager.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build())

    private fun <T : Activity> launch(c: Class<T>): T = Robolectric.buildActivity(c).setup().get().also { idle() }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Returns the name of the drawable resource the light image was set from, such as
     * uni_drawable_dlayer_sensitometer_night.
     */
    private fun image(a: Activity) = app.resources.getResourceEntryName(shadowOf(a.findViewById<ImageView>(R.id.light_image).drawable).createdFromResId)

    /**
     * Splits 9.81 m/s² of gravity between x and z for a tilt of deg. At 30°, x is 4.905 and z is
     * 8.496; at 0°, all of it is on z.
     */
    private fun tilt(acc: Sensor, deg: Double) = send(acc, (9.81 * sin(Math.toRadians(deg))).toFloat(), 0f, (9.81 * cos(Math.toRadians(deg))).toFloat())

    /**
     * Each read fills the requested slice with the amplitude, runs after, and reports all shorts
     * as read. The default 5 ms sleep keeps the reading loop from spinning.
     */
    private fun microphone(amplitude: Short, after: () -> Unit = { Thread.sleep(5) }) = ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
        override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
            audioData.fill(amplitude, offsetInShorts, offsetInShorts + sizeInShorts)
            after()
            return sizeInShorts
        }
    })

    /** Robolectric's package manager grants the app whatever its manifest asks for: ask for nothing. */
    private fun microphoneNotYetGranted() {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).requestedPermissions = arrayOf()
    }

    @Test
    fun compassTurnsTheDialToTheHeadingAndNamesItsDirection() {
        val acc = sensor(Sensor.TYPE_ACCELEROMETER)
        val mag = sensor(Sensor.TYPE_MAGNETIC_FIELD)
        val a = launch(CompassActivity::class.java)
        send(acc, 0f, 0f, 9.81f)
        listOf(22.4 to "北", 22.6 to "东北", 90.5 to "东", 135.5 to "东南", 180.5 to "南", 225.5 to "西南",
            270.5 to "西", 315.5 to "西北", 337.6 to "北").forEach { (heading, word) ->
            // horizontal field toward north, seen from a phone whose top points at heading
            val h = Math.toRadians(heading)
            // For heading 90°, this gives x −22 and y 0: the north field lies toward the phone's
            // left edge.
            send(mag, (-22 * sin(h)).toFloat(), (22 * cos(h)).toFloat(), -40f)
            // The shown heading is truncated, so 22.4 reads 22°. The values 22.4 and 22.6 fall on
            // either side of the boundary between 北 and 东北.
            assertEquals("${heading.toInt()}°", text(a, R.id.tv_degree))
            assertEquals(word, text(a, R.id.tv_direction))
            // The dial is rotated by the negative heading, for example −90.5° for 90.5°.
            assertEquals(-heading.toFloat(), a.findViewById<ImageView>(R.id.dial).rotation, 0.01f)
        }
        a.findViewById<ImageView>(R.id.image).performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun sensorToolsSayWhenTheDeviceLacksTheirSensor() {
        // This test registers no sensor, so each screen shows its unsupported message.
        assertEquals("设备不支持指南针功能", text(launch(CompassActivity::class.java), R.id.tv_direction))
        assertEquals("设备不支持水平仪功能", text(launch(GradienterActivity::class.java), R.id.tv_level))
        assertEquals("设备不支持光感仪功能", text(launch(SensitometerActivity::class.java), R.id.status_text))
    }

    @Test
    fun levelMovesTheBubbleAndShowsAngleLevelAccuracyAndAcceleration() {
        val acc = sensor(Sensor.TYPE_ACCELEROMETER)
        val a = launch(GradienterActivity::class.java)
        tilt(acc, 0.0)
        assertEquals("0.0°", text(a, R.id.tv_angle))
        assertEquals("水平", text(a, R.id.tv_level))
        assertEquals("0.00 m/s²", text(a, R.id.tv_accel))
        tilt(acc, 30.0)
        // Lets 300 ms of delayed main-thread work run before the readings are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals("30.0°", text(a, R.id.tv_angle))
        assertEquals("倾斜", text(a, R.id.tv_level))
        // The acceleration is the size of the change between the last two readings. From 0° to
        // 30°, x rises 4.905 and z falls 1.314, which gives about 5.08.
        assertEquals("5.08 m/s²", text(a, R.id.tv_accel))
        // At 30°, the bubble sits 166.7 px off centre on x.
        assertEquals(500f / 3, a.findViewById<ImageView>(R.id.bubble).translationX, 0.1f)
        // held still, the acceleration falls to zero
        tilt(acc, 30.0)
        assertEquals("0.00 m/s²", text(a, R.id.tv_accel))
        a.onAccuracyChanged(acc, SensorManager.SENSOR_STATUS_ACCURACY_HIGH)
        assertEquals("高", text(a, R.id.tv_accuracy))
        assertEquals("水平仪精度：高", text(a, R.id.tv_level))
        // level bands; a change under 1° keeps the reading
        listOf(0.9 to "水平", 4.9 to "接近水平", 1.1 to "接近水平", 5.1 to "倾斜", 4.5 to "倾斜", 0.0 to "水平").forEach { (deg, level) ->
            tilt(acc, deg)
            // From 5.1 to 4.5 is only 0.6°, so 倾斜 stays even though 4.9 had shown 接近水平. The pair
            // 0.9 and 1.1 places the first band edge between them, and the pair 4.9 and 5.1 places
            // the second.
            assertEquals("$deg", level, text(a, R.id.tv_level))
        }
        assertEquals("0.0°", text(a, R.id.tv_angle))
    }

    @Test
    fun lightMeterShowsLuxAndTheWordAndImageOfItsBand() {
        val light = sensor(Sensor.TYPE_LIGHT)
        val a = launch(SensitometerActivity::class.java)
        // the first reading shows, however dark
        send(light, 5f)
        assertEquals("5.0 lux" to "极暗", text(a, R.id.lux_text) to text(a, R.id.level_text))
        // the word changes only when lux moved 10 or more since it was last shown
        listOf(Triple(9.9f, "night", "极暗"), Triple(10f, "dark", "极暗"), Triple(49.9f, "dark", "很暗"), Triple(50f, "muted", "很暗"),
            Triple(199.9f, "muted", "较暗"), Triple(200f, "normal", "较暗"), Triple(499.9f, "normal", "正常"), Triple(500f, "bright", "正常"),
            Triple(999.9f, "bright", "较亮"), Triple(1000f, "hot", "较亮"), Triple(2000f, "hot", "很亮")).forEach { (lux, img, word) ->
            send(light, lux)
            // The image follows every reading and switches at 10, 50, 200, 500 and 1000 lux, while
            // the word waits. From 5 to 10 is only 5 lux, so 极暗 stays, and 49.9 is the first
            // reading far enough from 5 to show 很暗.
            assertEquals("uni_drawable_dlayer_sensitometer_$img", image(a))
            assertEquals("$lux lux", text(a, R.id.lux_tips))
            assertEquals("$lux", word, text(a, R.id.level_text))
        }
        assertEquals("2000.0 lux", text(a, R.id.lux_text))
    }

    @Test
    fun noiseMeterAsksForTheMicrophoneThenShowsDecibelsTipAndWave() {
        // Every read returns 3277, about a tenth of full scale.
        microphone(3277)
        microphoneNotYetGranted()
        val controller = Robolectric.buildActivity(NoiseActivity::class.java).setup()
        val a = controller.get()
        val explanation = Popup.permissionDialog!!
        assertTrue(explanation.isShowing)
        assertEquals("麦克风权限使用说明", explanation.findViewById<TextView>(R.id.title)!!.text.toString())
        val request = shadowOf(a).lastRequestedPermission
        assertEquals(100, request.requestCode)
        assertArrayEquals(arrayOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions)

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The result is delivered by hand, because the shadow activity records the request but
        // does not answer it.
        a.onRequestPermissionsResult(100, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertFalse(explanation.isShowing)
        controller.pause().resume() // the system's permission dialog had covered the screen
        // Recording runs on another thread, so the test polls up to 200 times, 10 ms apart, for
        // the first decibel value.
        for (i in 0 until 200) {
            if (text(a, R.id.decibel).isNotEmpty()) break
            Thread.sleep(10)
            idle()
        }
        controller.pause()
        assertEquals("100.0 dB", text(a, R.id.decibel))
        assertEquals("很吵", text(a, R.id.tip))
        assertEquals(1f, a.ecgView!!.samples.last(), 0.001f)
        // Waits 50 ms and idles, so work posted around the pause runs before the test ends.
        Thread.sleep(50)
        idle()
    }

    @Test
    fun deniedMicrophoneOffersTheSettingsDialogWhoseButtonsWork() {
        // The dialog field is static; it is cleared so a dialog left by another test cannot pass
        // the checks.
        Popup.settingsDialog = null
        microphoneNotYetGranted()
        val a = launch(NoiseActivity::class.java)
        val explanation = Popup.permissionDialog!!
        shadowOf(a).clearNextStartedActivities() // the permission request
        val denied = intArrayOf(PackageManager.PERMISSION_DENIED)
        a.onRequestPermissionsResult(100, arrayOf(Manifest.permission.RECORD_AUDIO), denied)
        assertFalse(explanation.isShowing)
        assertEquals("需要麦克风权限才能使用噪音检测功能", text(a, R.id.status))
        val settings = Popup.settingsDialog!!
        assertTrue(settings.isShowing)
        settings.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(settings.isShowing)
        assertNull(shadowOf(a).nextStartedActivity)

        a.onRequestPermissionsResult(100, arrayOf(Manifest.permission.RECORD_AUDIO), denied)
        Popup.settingsDialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The positive button also clears the static field, and it opens this app's details page
        // in the system settings.
        assertNull(Popup.settingsDialog)
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:${app.packageName}", intent.dataString)

        // an interrupted request brings no results and grants nothing
        a.onRequestPermissionsResult(100, arrayOf(), intArrayOf())
        assertTrue(Popup.settingsDialog!!.isShowing)
        // left with back, then denied on a new screen: the dialog shows on that screen's window
        Popup.settingsDialog!!.cancel()
        val b = launch(NoiseActivity::class.java)
        b.onRequestPermissionsResult(100, arrayOf(Manifest.permission.RECORD_AUDIO), denied)
        // The window tokens match, so the dialog was attached to b's window and not to the earlier
        // screen.
        assertSame(b.window.attributes.token, Popup.settingsDialog!!.window!!.attributes.token)
    }

    @Test
    fun loudnessMapsToDecibelsAndTipBands() {
        // Permission is granted up front, so no explanation dialog shows and the screen waits for
        // its first reading.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val controller = Robolectric.buildActivity(NoiseActivity::class.java).create()
        val a = controller.get()
        assertNull(Popup.permissionDialog)
        assertEquals("正在校准噪音检测...", text(a, R.id.status))
        // one reading per run: the microphone stops the loop after it
        listOf(32767 to 120.0, 3277 to 100.0, 1 to 29.69, 0 to 0.0).forEach { (amplitude, db) ->
            microphone(amplitude.toShort()) { a.recording = false }
            a.recording = true
            NoiseTask(a, 0).run()
            // The values fit 120 + 20·log10(amplitude / 32767). At 3277, a tenth of full scale,
            // that is 20 dB less, 100; an amplitude of 1 gives 29.69, and silence gives 0.
            assertEquals("$amplitude", db, a.noiseLevel, 0.01)
        }
        // a tip changes once the level moved 2 dB from the one shown
        listOf(30.0 to "较安静", 28.0 to "安静", 50.0 to "正常", 48.0 to "较安静", 70.0 to "较吵", 68.0 to "正常",
            90.0 to "很吵", 88.0 to "较吵", 89.0 to "较吵").forEach { (db, tip) ->
            a.noiseLevel = db
            NoiseTask(a, 1).run()
            // The 2 dB moves from 30 to 28, 50 to 48, 70 to 68 and 90 to 88 each change the tip.
            // They place band edges between 28 and 30, 48 and 50, 68 and 70, and 88 and 90.
            assertEquals("$db", tip, text(a, R.id.tip))
        }
        // The decibel line shows the level the tip was last set from, 88, while the instant number
        // follows every run, 89.
        assertEquals("88.0 dB", text(a, R.id.decibel))
        assertEquals("89.0 dB", text(a, R.id.tvInstantNumber))

        // a recorder that could not initialize is not stopped when the screen goes
        a.audioRecord!!.release()
        // Drives the screen through its whole lifecycle after the release, which must not throw.
        controller.start().resume().pause().stop().destroy()
    }
}
