/*
 * Runs a noise-meter screen that asks for microphone permission, builds an AudioRecord at 44100
 * Hz, mono, 16-bit PCM, and starts a NoiseTask thread on it while the screen is in front. initView
 * sends the permission request. If permission is granted, onAllGranted creates and checks the
 * recorder. If it is refused, explanation and settings dialogs are shown instead. onResume starts
 * recording only when a working recorder exists and recording is false. onPause and onDestroy
 * clear that flag and stop the recorder, and onDestroy also releases it. The system permission
 * prompt pauses and resumes the activity, so a recorder created during that prompt is started by
 * the onResume that follows.
 */
package com.special.universal.layer.dlayer.noise

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Route
import com.special.purpose.R
import com.special.purpose.databinding.UniActivityNoiseBinding
import com.special.purpose.databinding.UniIncludeEscTitleLucencyBinding
import com.special.synthesize.common.Permission
import com.special.synthesize.common.Tool
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import com.special.universal.custom.Popup
import dialogs.AppSettingsClickListener
import dialogs.PopupDismissListener
import noise.NoiseTask

/**
 * Registers the screen under this route path; the type parameters are only passed on to
 * MVPActivity.
 */
@Route(path = "/Uni/RDLAYER/Noise")
class NoiseActivity<M : MVPContract.Model, V : MVPContract.View, P : MVPContract.Presenter<M, V, I>, B : UniActivityNoiseBinding, I : BaseInfo> : MVPActivity<M, V, P, B, I>(), MVPContract.View, View.OnClickListener {

    /**
     * The title bar is an included layout, so it is bound from its topView root rather than
     * through the main binding.
     */
    lateinit var bindingET: UniIncludeEscTitleLucencyBinding

    companion object {
        const val DEFAULT_LEVEL = 0
    }

    var audioRecord: AudioRecord? = null
    /**
     * This shared flag is set true in onResume just before the task thread starts, and set false
     * in onPause and onDestroy.
     */
    var recording = false
    /**
     * getMinBufferSize returns a size in bytes, and the same number is used both as the recorder's
     * buffer size and as the length of the short buffer below.
     */
    val bufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
    val buffer = ShortArray(bufferSize)
    /**
     * The handler is bound to the main looper, so anything posted through it runs on the UI
     * thread.
     */
    val handler = Handler(Looper.getMainLooper())

    var noiseLevel = 0.0

    var lastValue: Double = -1.0

    var tvDecibel: TextView? = null
    var tvTip: TextView? = null
    var tvStatus: TextView? = null
    var tvLevel: TextView? = null
    var ecgView: ECGView? = null

    val ratio = 2.0

    override fun initBindLayout(): Int {
        return R.layout.uni_activity_noise
    }

    override fun initPresenter(): MVPContract.Presenter<*, *, *> {
        return BasePresenter<M, V, I>(context)
    }

    override fun initView() {
        bindingET = UniIncludeEscTitleLucencyBinding.bind(binding.root.findViewById<LinearLayout>(R.id.topView))
        bindingET.image.setOnClickListener(this)
        bindingET.title.text = "噪音检测"

        tvDecibel = binding.root.findViewById(R.id.decibel)
        tvTip = binding.root.findViewById(R.id.tip)
        tvStatus = binding.root.findViewById(R.id.status)
        tvLevel = binding.root.findViewById(R.id.level)
        ecgView = binding.root.findViewById(R.id.ecgView)

        val permissions: Array<String> = arrayOf(Manifest.permission.RECORD_AUDIO)
        Permission.getInstance().request(this, permissions, object : Permission.PermissionResult {
            // Runs on denial. It closes the explanation dialog and points the user to app
            // settings. settingsDialog is built once per screen and reused on later denials.
            override fun onResult(activity: Activity, permission: Array<out String>, grantResult: IntArray) {
                Log.i("_Master", "麦克风权限被拒绝")

                // Closes the full-screen explanation dialog from onPermissionsDenied if it is
                // still open, so it does not stay over the settings prompt.
                if (Popup.permissionDialog != null && Popup.permissionDialog!!.isShowing) {
                    Popup.permissionDialog!!.dismiss()
                    Popup.permissionDialog = null
                }

                tvStatus?.text = "需要麦克风权限才能使用噪音检测功能"
                val packageName = activity.packageName

                // Built again when the one kept was built on an earlier screen.
                if (Popup.settingsDialog == null || Popup.settingsDialog!!.ownerActivity != activity) {
                    Popup.settingsDialog = AlertDialog.Builder(activity).setMessage("已禁用权限，请手动授予").setPositiveButton("设置", AppSettingsClickListener(activity, 0, packageName)).setNegativeButton("取消", PopupDismissListener(0)).create()
                    Popup.settingsDialog!!.setOwnerActivity(activity)
                }
                Popup.settingsDialog!!.show()

                // The window is resized after show: on a 1080-pixel-wide display the width becomes
                // 1026, and alpha 0.8 makes the dialog slightly see-through.
                val window = Popup.settingsDialog!!.window
                val d = activity.windowManager.defaultDisplay
                val p = window!!.attributes
                p.width = (d.width * 0.95).toInt()
                p.gravity = Gravity.CENTER
                p.alpha = 0.8f
                window.attributes = p
            }

            override fun onAllGranted() {
                if (Popup.permissionDialog != null && Popup.permissionDialog!!.isShowing) {
                    Popup.permissionDialog!!.dismiss()
                    Popup.permissionDialog = null
                }
                Log.i("_Master", "麦克风权限获取成功")

                try {
                    // The permission is checked again here because the AudioRecord constructor
                    // needs RECORD_AUDIO at the moment it runs.
                    if (ContextCompat.checkSelfPermission(this@NoiseActivity, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        tvStatus?.text = "需要麦克风权限才能使用噪音检测功能"
                        Log.e("_Master", "麦克风权限未获取")
                        return
                    }
                    audioRecord = AudioRecord(
                        MediaRecorder.AudioSource.MIC,
                        44100,
                        AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT,
                        bufferSize
                    )
                    // A recorder that fails to set up is kept in STATE_UNINITIALIZED rather than
                    // throwing, so this check stops it from being started in onResume.
                    if (audioRecord!!.state != AudioRecord.STATE_INITIALIZED) {
                        tvStatus?.text = "音频录制初始化失败，请检查麦克风权限"
                        Log.e("_Master", "音频录制初始化失败")
                        return
                    }

                    // Recording is not started here; onResume starts it once it sees the
                    // initialized recorder.
                    tvStatus?.text = "正在校准噪音检测..."
                    tvLevel?.text = "高"
                    Log.i("_Master", "音频录制初始化成功")
                } catch (e: Exception) {
                    tvStatus?.text = "音频录制初始化异常，请检查麦克风权限"
                    Log.e("_Master", "音频录制初始化异常: ${e.message}")
                }
            }

            // Shows a full-screen, non-cancelable explanation, then asks again for only the
            // refused permissions with request code 100; the answer comes back through
            // onRequestPermissionsResult.
            override fun onPermissionsDenied(context: Activity, permissionsDenied: ArrayList<String>) {
                val v = context.layoutInflater.inflate(R.layout.uni_alert_permission, null, false)
                // Both text views are required in the inflated layout
                var missingId = R.id.content
                // missingId is changed to title only after content is found, so the exception
                // names the first view that is missing.
                val content = ViewBindings.findChildViewById<TextView>(v, R.id.content)
                if (content != null) {
                    missingId = R.id.title
                    val title = ViewBindings.findChildViewById<TextView>(v, R.id.title)
                    if (title != null) {
                        title.text = "麦克风权限使用说明"
                        content.text = "以获取设备麦克风，用于检测环境噪音强度。"
                        val builder = AlertDialog.Builder(context)
                        builder.setCancelable(false)
                        builder.setView(v)
                        Popup.permissionDialog = builder.create()
                        Popup.permissionDialog?.show()
                        val window = Popup.permissionDialog!!.window
                        window?.setGravity(Gravity.CENTER)
                        window?.setBackgroundDrawable(null)
                        val display = context.windowManager.defaultDisplay
                        val p = window!!.attributes
                        p.width = display.width
                        p.height = display.height
                        window.attributes = p
                        ActivityCompat.requestPermissions(context, permissionsDenied.toTypedArray(), 100)
                        return
                    }
                }
                throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(missingId))
            }
        })

        lastValue = -1.0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the flag comes before stop and release, so the flag shows recording has ended
        // before the recorder is torn down.
        recording = false
        // stop throws on a recorder that never initialized.
        if (audioRecord?.state == AudioRecord.STATE_INITIALIZED) audioRecord?.stop()
        // The field still points to the released recorder afterwards, so it must not be used again
        // after onDestroy.
        audioRecord?.release()
    }

    override fun onPause() {
        super.onPause()
        recording = false
        // The recorder is stopped but not released, so onResume can restart the same instance.
        if (audioRecord?.state == AudioRecord.STATE_INITIALIZED) audioRecord?.stop()
    }

    override fun onResume() {
        super.onResume()
        Tool.setFullScreen(this, true)
        // The recording check keeps a second NoiseTask thread from starting while the flag is
        // still set.
        if (audioRecord != null && audioRecord!!.state == AudioRecord.STATE_INITIALIZED && !recording) {
            recording = true
            audioRecord!!.startRecording()
            // The task runs on its own thread and receives this activity and 0.
            Thread(NoiseTask(this, 0)).start()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            bindingET.image -> finishMVPActivity()
        }
    }

    /**
     * Passes the result to the Permission helper so that it can call the callbacks registered in
     * initView.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Permission.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }
}
