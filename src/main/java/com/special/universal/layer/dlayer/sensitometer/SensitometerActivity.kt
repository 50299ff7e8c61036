/*
 * Shows live readings from the device's default light sensor, with a picture, a brightness label
 * and the lux value. initView finds the views, looks up the sensor and registers this activity as
 * its listener, or shows an unsupported message when there is no sensor. onPause unregisters the
 * listener and onResume registers it again. Each reading in onSensorChanged picks a brightness
 * band and picture, but luxText and levelText change only after a move of at least luxThreshold.
 * onAccuracyChanged writes the sensor's accuracy and a matching status line.
 */
package com.special.universal.layer.dlayer.sensitometer

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.special.purpose.R
import com.special.purpose.databinding.UniActivitySensitometerBinding
import com.special.purpose.databinding.UniIncludeEscTitleLucencyBinding
import com.special.synthesize.common.Permission
import com.special.synthesize.common.Tool
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import kotlin.math.abs

@Route(path = "/Uni/RDLAYER/Sensitometer")
class SensitometerActivity<M : MVPContract.Model?, V : MVPContract.View?, P : MVPContract.Presenter<M, V, I>?, B : UniActivitySensitometerBinding, I : BaseInfo?> : MVPActivity<M, V, P, B, I>(),
    MVPContract.View, View.OnClickListener, SensorEventListener {
    override fun initBindLayout(): Int {
        return R.layout.uni_activity_sensitometer
    }

    override fun initPresenter(): P? {
        return BasePresenter<M, V, I>(context) as P
    }

    /**
     * Binding for the included title bar, set in initView and read again in onClick to tell its
     * image apart from other clicked views.
     */
    private lateinit var bindingET: UniIncludeEscTitleLucencyBinding

    // 光照传感器相关变量
    private lateinit var sensorManager: SensorManager
    /**
     * Default light sensor, or null on devices without one; null keeps onResume from registering.
     */
    private var sensor: Sensor? = null
    private var lux = 0f
    private var lightImage: ImageView? = null
    private var luxText: TextView? = null
    private var levelText: TextView? = null
    private var statusText: TextView? = null
    private var accuracyText: TextView? = null
    /**
     * Starts at -1, a value no real reading has, so the first reading is always shown.
     * Example: a first reading of 5 shows "5.0 lux" and lastLux becomes 5.
     */
    private var lastLux = -1f
    private var lightLevel: String = ""
    /**
     * Smallest change from lastLux that redraws luxText and levelText.
     */
    private val luxThreshold = 10f

    override fun initView() {
        bindingET =
            UniIncludeEscTitleLucencyBinding.bind(binding.root.findViewById(R.id.activity_title))

        bindingET.image.setOnClickListener(this)
        bindingET.title.text = "光感仪"

        lightImage = binding.root.findViewById(R.id.light_image)
        luxText = binding.root.findViewById(R.id.lux_text)
        levelText = binding.root.findViewById(R.id.level_text)
        statusText = binding.root.findViewById(R.id.status_text)
        accuracyText = binding.root.findViewById(R.id.accuracy_text)

        // 初始化传感器管理器
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT)

        if (sensor == null) {
            // 如果设备没有光传感器
            statusText?.text = "设备不支持光感仪功能"
            Log.e("_Master", "设备不支持光照传感器")
        } else {
            // 注册传感器监听
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
            // The status keeps this calibrating message until onAccuracyChanged replaces it.
            statusText?.text = "正在校准光感仪..."
        }


        // Set again here so each call to initView restarts the threshold check from the next
        // reading.
        lastLux = -1F
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // 传感器精度变化时调用
        val accuracyString = when (accuracy) {
            SensorManager.SENSOR_STATUS_ACCURACY_HIGH -> "高"
            SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM -> "中"
            SensorManager.SENSOR_STATUS_ACCURACY_LOW -> "低"
            SensorManager.SENSOR_STATUS_UNRELIABLE -> "不可靠"
            else -> return
        }
        // An accuracy outside the four known statuses returns early from the first when, so
        // neither text changes; each of the four known ones sets both the accuracy label and a
        // status line.
        accuracyText?.text = accuracyString
        statusText?.text = when (accuracy) {
            SensorManager.SENSOR_STATUS_ACCURACY_HIGH -> "光感仪校准完成"
            SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM -> "光感仪精度中等"
            SensorManager.SENSOR_STATUS_ACCURACY_LOW -> "光感仪精度较低"
            SensorManager.SENSOR_STATUS_UNRELIABLE -> "光感仪数据不可靠"
            else -> return
        }
    }

    override fun onClick(v: View?) {

        // Only the title bar image is handled; clicks on other views do nothing.
        if (v == bindingET.image) {
            finishMVPActivity()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 添加环境光传感器监听器取消
        sensorManager.unregisterListener(this)
    }

    override fun onPause() {
        super.onPause()
        // 暂停传感器监听
        sensorManager.unregisterListener(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // After the base handling, the result is passed on to the shared Permission instance
        // together with this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Permission.getInstance().onRequestPermissionsResult(
            this,
            requestCode,
            permissions,
            grantResults
        )
    }

    override fun onResume() {
        super.onResume()
        Tool.setFullScreen(this, true)
        // 恢复传感器监听
        if (::sensorManager.isInitialized && sensor != null) {
            // The isInitialized check keeps this from touching sensorManager before initView has
            // assigned it, and the null check skips devices without a light sensor; the status
            // goes back to the calibrating message.
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
            statusText?.text = "正在校准光感仪..."
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // Null events are ignored and only light-sensor events are read; for that sensor type
        // values[0] holds the illuminance in lux.
        if (event == null) return
        if (event.sensor.type == Sensor.TYPE_LIGHT) {
            lux = event.values[0]

            // 根据照度判断光照情况
            lightLevel = when {
                // Bands are checked in rising order, so the first upper bound above lux wins and
                // sets both the picture and the label: 120 lux fails < 10 and < 50, passes < 200
                // and shows the muted picture. Readings of 1000 or more take the last branch.
                lux < 10 -> {
                    lightImage?.setImageResource(R.drawable.uni_drawable_dlayer_sensitometer_night)
                    "极暗"
                }

                lux < 50 -> {
                    lightImage?.setImageResource(R.drawable.uni_drawable_dlayer_sensitometer_dark)
                    "很暗"
                }

                lux < 200 -> {
                    lightImage?.setImageResource(R.drawable.uni_drawable_dlayer_sensitometer_muted)
                    "较暗"
                }

                lux < 500 -> {
                    lightImage?.setImageResource(R.drawable.uni_drawable_dlayer_sensitometer_normal)
                    "正常"
                }

                lux < 1000 -> {
                    lightImage?.setImageResource(R.drawable.uni_drawable_dlayer_sensitometer_bright)
                    "较亮"
                }

                else -> {
                    lightImage?.setImageResource(R.drawable.uni_drawable_dlayer_sensitometer_hot)
                    "很亮"
                }
            }

            // 只有超过显示阈值时才更新显示
            if (lastLux < 0 || abs(lux - lastLux) >= luxThreshold) {
                // Example: with lastLux at 5, a reading of 12 differs by 7 and leaves the text at
                // 5.0 lux while the picture has already changed; a reading of 15 differs by 10, so
                // the text becomes 15.0 lux and lastLux becomes 15.
                luxText?.text = String.format("%.1f", lux) + " lux"
                levelText?.text = lightLevel
                lastLux = lux
            }
            // The lux_tips view is looked up on each event and, unlike luxText, is written every
            // time without the threshold; if the view is not found, the safe call skips it.
            val luxTips = binding.root.findViewById<TextView>(R.id.lux_tips)
            luxTips?.text = String.format("%.1f", lux) + " lux"
        }
    }
}
