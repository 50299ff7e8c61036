/*
 * Compass screen: the latest accelerometer and magnetometer readings give a heading in degrees,
 * shown by counter-rotating a dial image and writing the degrees and one of eight direction names.
 * initView registers for updates only when both sensors exist, otherwise it shows an unsupported
 * message. Listening stops in onPause and onDestroy and resumes in onResume.
 */
package com.special.universal.layer.dlayer.compass

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.special.purpose.R
import com.special.purpose.databinding.UniActivityCompassBinding
import com.special.purpose.databinding.UniIncludeEscTitleLucencyBinding
import com.special.synthesize.common.Tool
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter

/** 指南针 */
@Route(path = "/Uni/RDLAYER/Compass")
class CompassActivity<M : MVPContract.Model, V : MVPContract.View, P : MVPContract.Presenter<M, V, I>, B : UniActivityCompassBinding, I : BaseInfo>
    : MVPActivity<M, V, P, B, I>(), MVPContract.View, View.OnClickListener, SensorEventListener {
    private lateinit var bindingET: UniIncludeEscTitleLucencyBinding                                 /** 布局集合 */

    private var dialView: ImageView? = null
    private var degreeText: TextView? = null
    private var directionText: TextView? = null

    private val gravity = FloatArray(3) // 重力加速度
    private val geomagnetic = FloatArray(3) // 地磁场

    private lateinit var sensorManager: SensorManager
    private var accelerometer: Sensor? = null // 加速度计
    private var magnetic: Sensor? = null // 磁场传感器

    companion object {
        /**
         * Names run clockwise from north in 45° steps, and adding 22.5° centres each on its angle:
         * 350° gives (350+22.5)/45 = 8, 8 % 8 = 0, north; 100° gives 2, east; exactly 22.5° gives
         * 1, northeast.
         */
        private val DIRECTIONS = arrayOf("北", "东北", "东", "东南", "南", "西南", "西", "西北")

        /** 方位角(0-360°)对应的方向，每个方向占 45°，北为 337.5°-22.5° */
        fun direction(heading: Float): String = DIRECTIONS[((heading + 22.5f) / 45f).toInt() % 8]
    }

    override fun initBindLayout(): Int {
        return R.layout.uni_activity_compass
    }

    override fun initPresenter(): MVPContract.Presenter<M, V, I> {
        return BasePresenter(context)
    }

    override fun initView() {
        bindingET =
            UniIncludeEscTitleLucencyBinding.bind(binding.root.findViewById<LinearLayout>(com.special.ResideMenu.R.id.titleBar))
        bindingET.image.setOnClickListener(this)
        bindingET.title.text = "指南针"
        dialView = binding.root.findViewById(R.id.dial)
        degreeText = binding.root.findViewById(R.id.tv_degree)
        directionText = binding.root.findViewById(R.id.tv_direction)
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // getDefaultSensor returns null on devices without that sensor type.
        magnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        if (accelerometer == null || magnetic == null) {
            directionText?.text = "设备不支持指南针功能"
            Log.e("_Master", "设备不支持指南针传感器")
        } else {
            register()
        }
    }

    private fun register() {
        // Both sensors report to this one listener at the game rate; onSensorChanged tells them
        // apart by type.
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME)
        sensorManager.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_GAME)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return
        when (event.sensor.type) {
            // Copied rather than kept, since the event object is not the app's to hold on to; each
            // event refreshes only its own sensor's values, while the other keeps its last
            // reading.
            Sensor.TYPE_ACCELEROMETER -> System.arraycopy(event.values, 0, gravity, 0, 3)
            Sensor.TYPE_MAGNETIC_FIELD -> System.arraycopy(event.values, 0, geomagnetic, 0, 3)
        }
        val rotation = FloatArray(9)
        // 两个传感器都有读数后才能算出方位
        if (!SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) return
        // Index 0 of the orientation is the azimuth in radians, from -π to π, 0 at magnetic north.
        val azimuth = SensorManager.getOrientation(rotation, FloatArray(3))[0]
        // Shifts -180..180 into 0..360: -90° becomes (-90 + 360) % 360 = 270°, while 45° stays
        // 45°.
        val heading = (Math.toDegrees(azimuth.toDouble()).toFloat() + 360f) % 360f
        dialView?.rotation = -heading // 表盘反向转动，北始终指向北方
        degreeText?.text = "${heading.toInt()}°"
        directionText?.text = direction(heading)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onClick(v: View?) {
        when (v) {
            bindingET.image -> finishMVPActivity()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        sensorManager.unregisterListener(this)
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        Tool.setFullScreen(this, true)
        // The guard skips registering when initView has not set sensorManager or either sensor is
        // missing.
        if (::sensorManager.isInitialized && accelerometer != null && magnetic != null) {
            register()
        }
    }
}
