/*
 * Turns accelerometer readings into a spirit-level display: a tilt angle from the device's z axis,
 * a bubble offset, a level verdict and a reading of how much the device is moving. The listener is
 * registered in initView and again in onResume, and removed in onPause and onDestroy. Each reading
 * runs through onSensorChanged. That method compares it with state kept between calls, namely
 * lastAngle, lastAccel, lastGravity, stableCount and firstSample, so that text is only rewritten
 * on meaningful change. onAccuracyChanged overwrites the level text with the sensor accuracy.
 */
package com.special.universal.layer.dlayer.gradienter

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
import com.special.purpose.databinding.UniActivityGradienterBinding
import com.special.purpose.databinding.UniIncludeEscTitleLucencyBinding
import com.special.synthesize.common.Permission
import com.special.synthesize.common.Tool
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.sqrt

/** 水平仪 */
@Route(path = "/Uni/RDLAYER/Gradienter")
class GradienterActivity<M : MVPContract.Model, V : MVPContract.View, P : MVPContract.Presenter<M, V, I>, B : UniActivityGradienterBinding, I : BaseInfo>
    : MVPActivity<M, V, P, B, I>(), MVPContract.View, View.OnClickListener, SensorEventListener {
    private lateinit var bindingET: UniIncludeEscTitleLucencyBinding                                 /** 布局集合 */

    private var bubbleView: ImageView? = null
    private var angleText: TextView? = null
    private var levelText: TextView? = null
    private var accuracyText: TextView? = null
    private var accelText: TextView? = null

    /**
     * Holds the latest raw reading. It is copied unfiltered, so it includes any motion as well as
     * gravity.
     */
    private val gravity = FloatArray(3) // 重力加速度
    private var firstSample = true

    private lateinit var sensorManager: SensorManager
    private var sensor: Sensor? = null // 设备加速度计传感器
    private var lastAngle = -1f
    /**
     * Starting at -1 makes the first delta of 0 differ by 1 ≥ 0.3, so the acceleration text is set
     * on the first reading.
     */
    private var lastAccel = -1f
    /**
     * Counts consecutive readings whose change is below noiseThreshold. Any larger change resets
     * it to 0.
     */
    private var stableCount = 0
    private val lastGravity = FloatArray(3) // 上次重力加速度
    private val stableLimit = 8 // 稳定阈值
    private val noiseThreshold = 0.02f // 噪声
    private val angleTolerance = 1.0f // 角度
    private val accelTolerance = 0.3f // 加速度

    /** 初始化绑定布局的id值 */
    override fun initBindLayout(): Int {                                                           /// 绑定布局
        return R.layout.uni_activity_gradienter
    }

    /** 初始化P层 */
    override fun initPresenter(): MVPContract.Presenter<M, V, I> {                              // P层
        return BasePresenter(context)                                                  // 基础层
    }

    /** 初始化界面 */
    override fun initView() {
        bindingET =
            UniIncludeEscTitleLucencyBinding.bind(binding.root.findViewById<LinearLayout>(com.special.ResideMenu.R.id.titleBar))
        bindingET.image.setOnClickListener(this)
        bindingET.title.text = "水平仪"
        // 控件
        bubbleView = binding.root.findViewById(R.id.bubble)
        angleText = binding.root.findViewById(R.id.tv_angle)
        levelText = binding.root.findViewById(R.id.tv_level)
        accuracyText = binding.root.findViewById(R.id.tv_accuracy)
        accelText = binding.root.findViewById(R.id.tv_accel)
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager // 服务
        // 获取加速度计
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // With no accelerometer, no listener is registered, and the guard in onResume also skips
        // registration, so this message stays.
        if (sensor == null) {
            levelText?.text = "设备不支持水平仪功能"
            Log.e("_Master", "设备不支持加速度计传感器")
        } else {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME) // 注册
            levelText?.text = "正在校准水平仪..."
        }
        // 初始化
        lastAngle = -1f
        lastAccel = -1f
        firstSample = true
        stableCount = 0
    }

    /** 传感器 */
    override fun onSensorChanged(event: SensorEvent?) {                                                 // 传感器
        if (event == null) return
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {  // 获取 x, y, z 轴的值
            System.arraycopy(event.values, 0, gravity, 0, 3) // 重力加速度
        }
        val x = gravity[0].toDouble() // x
        val y = gravity[1].toDouble() // y
        val z = gravity[2].toDouble() // z
        val norm = sqrt(x * x + y * y + z * z)
        val normZ = z / norm
        // The angle is measured from the z axis. For example, x=0, y=4.9, z=8.5 gives a norm of
        // about 9.81, normZ of about 0.866 and an angle of about 30°. Flat face-up gives 0° and
        // face-down gives 180°.
        val angle = Math.toDegrees(acos(normZ)).toFloat() // 角度
        val pitch = Math.toDegrees(atan2(x / norm, normZ)).toFloat() // 俯仰角
        // With the same numbers, pitch is atan2(0, 0.866) = 0° and roll is atan2(0.5, 0.866) ≈
        // 30°. That moves the bubble by translationY ≈ -30·500/90 ≈ -167 px. The offset is not
        // clamped, so angles beyond 90° go past 500 px.
        val roll = Math.toDegrees(atan2(y / norm, normZ)).toFloat() // 滚转角
        // lastAngle starts at -1, so the first reading always passes. Later readings changing
        // under 1° keep the bubble, the angle and the level text, but still reach the stillness
        // counter and the acceleration text.
        val angleChanged = abs(angle - lastAngle) >= angleTolerance // 角度有显著变化
        if (angleChanged) {
            bubbleView?.animate()
                ?.translationX(pitch * 500f / 90f) // 满量程 90°
                ?.translationY(-roll * 500f / 90f)
                ?.setDuration(200)
                ?.start()
            angleText?.text = String.format("%.1f", angle) + "°" // 更新角度显示
        }
        // 计算加速度变化量, 检测设备是否静止
        var delta: Float
        if (firstSample) {  // 首次采样
            System.arraycopy(gravity, 0, lastGravity, 0, 3)
            firstSample = false
            delta = 0f // 初始假设为静止
        } else {
            val dx = gravity[0] - lastGravity[0]
            val dy = gravity[1] - lastGravity[1]
            val dz = gravity[2] - lastGravity[2]
            // This is the size of the change between consecutive readings. For example, going from
            // (0,0,9.81) to (0.1,0,9.81) gives 0.1, which is above 0.02, so stableCount resets.
            delta = sqrt(dx * dx + dy * dy + dz * dz)
            // 静止检测
            if (delta < noiseThreshold) {
                stableCount++
            } else {
                stableCount = 0
            }
            System.arraycopy(gravity, 0, lastGravity, 0, 3)
            // 静止时 = 0
            if (stableCount >= stableLimit) {
                delta = 0f
            }
        }
        // 变化超过阈值时更新加速度显示
        if (abs(delta - lastAccel) >= accelTolerance) {
            accelText?.text = String.format("%.2f", delta) + " m/s²" // 更新加速度显示
            lastAccel = delta
        }
        if (delta == 0f && lastAccel != 0f) {
            accelText?.text = "0.00 m/s²"
            lastAccel = 0f
        }
        if (stableCount >= stableLimit && lastAccel != 0f) {
            accelText?.text = "0.00 m/s²"
            lastAccel = 0f
        }
        // lastAngle is only updated below this return, so each reading is compared with the last
        // accepted angle rather than the previous reading. Slow drift is therefore picked up once
        // it adds up to 1°.
        if (!angleChanged) return
        // 水平判断
        if (angle < 1f) {
            levelText?.text = "水平"
        } else if (angle < 5f) {
            levelText?.text = "接近水平"
        } else {
            levelText?.text = "倾斜"
        }
        lastAngle = angle
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        val accuracyTxt = when (accuracy) {
            SensorManager.SENSOR_STATUS_UNRELIABLE -> "不可靠"
            SensorManager.SENSOR_STATUS_ACCURACY_LOW -> "低"
            SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM -> "中"
            SensorManager.SENSOR_STATUS_ACCURACY_HIGH -> "高"
            else -> "未知"
        }
        accuracyText?.text = accuracyTxt // 更新精度显示
        // Replaces the level text until the next reading whose angle changes by 1° or more.
        levelText?.text = "水平仪精度：$accuracyTxt"
    }

    /**
     * Only the title bar image is handled, and it closes the screen.
     */
    override fun onClick(v: View?) {
        when (v) {
            bindingET.image -> finishMVPActivity()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        sensorManager.unregisterListener(this) // 取消注册传感器
    }

    override fun onPause() {
        super.onPause()
        // Readings stop while the screen is not in the foreground. onResume registers the listener
        // again.
        sensorManager.unregisterListener(this) // 取消注册传感器
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are forwarded to the shared Permission helper after the default handling.
        Permission.getInstance()
            .onRequestPermissionsResult(
                this,
                requestCode,
                permissions,
                grantResults
            )                 // 权限
    }

    override fun onResume() {
        super.onResume()
        Tool.setFullScreen(this, true)                                                        // 全屏
        // isInitialized covers onResume running before initView has set sensorManager. lastAngle
        // keeps its old value here, so if the device has not turned by 1°, the calibrating text
        // stays until it does.
        if (::sensorManager.isInitialized && sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)// 注册监听器
            levelText?.text = "正在校准水平仪..."
        }
    }
}
