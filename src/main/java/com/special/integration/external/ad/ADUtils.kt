/*
 * Shows a non-cancelable waiting dialog while a banner and a full-screen interstitial load, and
 * dismisses it once both ad callbacks have reported. When the stored "TTAd" value is "1" and the
 * host is a MainActivity, finishing that interstitial starts a main-looper loop. Every 20 s the
 * loop either waits, if an ad is on screen or the app is in the background, or requests another
 * interstitial and reschedules when that one finishes. The companion fields activity,
 * adInProgress, adShownCount and mainAdPending tie showAD, the handler and scheduleAdCheck
 * together. showADReward plays a rewarded video and either posts a PERMIT event or offers a prompt
 * dialog.
 */
package com.special.integration.external.ad

import android.app.Activity
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.special.integration.R
import com.special.integration.databinding.BuilderRewardAdBinding
import com.special.integration.external.view.Popup
import com.special.integration.layer.alayer.main.MainActivity
import com.special.integration.layer.alayer.welcome.join.WelcomeApi
import com.special.synthesize.common.ReadAndWrite
import com.special.synthesize.essential.ActivityManager
import com.special.synthesize.essential.EventAny

abstract class ADUtils {
    companion object {
        /**
         * Last MainActivity passed to showAD; other activities leave it unchanged, and the
         * periodic handler uses it both for the foreground check and as the interstitial context.
         */
        var activity: Activity? = null
            private set
        /**
         * Starts true and is flipped on the first qualifying interstitial completion, so that
         * branch starts the periodic loop at most once per process.
         */
        var mainAdPending = true
        /**
         * Counted in the handler's onAdShow and reset by showAD's completion callback once it
         * reaches 3.
         */
        private var adShownCount = 0
        private var popupDialog: AlertDialog? = null
        /**
         * True from showAD's interstitial onAdShow until its invoke; while set, each handler round
         * only reschedules.
         */
        private var adInProgress = false
        /**
         * Prompt dialog built by showADReward; nulled whenever it is dismissed so a stale one is
         * not dismissed twice.
         */
        private var rewardDialog: AlertDialog? = null

        fun showAD(activity: Activity, frameLayout: FrameLayout, pageName: String) {
            if (activity is MainActivity<*, *, *, *, *>)
                this.activity = activity
            // Captured by both callbacks below: whichever callback sets the second flag dismisses
            // the popup. Example: banner invoke sets bannerAdLoaded while fullVideoAdLoaded is
            // false, so nothing happens; the interstitial's onAdShow then sees bannerAdLoaded true
            // and dismisses.
            var fullVideoAdLoaded = false
            var bannerAdLoaded = false
            Log.i("_Master", "Popup_show")
            // Popup.sPopup is shared across calls and built only when absent.
            if (Popup.sPopup == null) {
                val popView =
                    LayoutInflater.from(activity).inflate(R.layout.popup_ad_hint, null)
                val textView = popView.findViewById<TextView>(R.id.tv_title)
                textView.text = "启动关键组件中，请等待几秒"
                val dialogBuilder = AlertDialog.Builder(activity)
                dialogBuilder.setCancelable(false)
                dialogBuilder.setView(popView)
                Popup.sPopup = dialogBuilder.create()
            }
            // If showing or sizing the cached dialog throws, it is discarded, rebuilt against the
            // current activity, then shown and sized the same way.
            try {
                Popup.sPopup?.show()
                val window = Popup.sPopup!!.window
                window?.setGravity(Gravity.CENTER)
                // Removes the window's default background and, below, stretches the dialog to the
                // full display width.
                window?.setBackgroundDrawable(null)
                val wm = activity.windowManager
                val d = wm.defaultDisplay
                val params = window!!.attributes
                params.width = d.width//宽度设置为屏幕宽度
                window.attributes = params
            } catch (e: Exception) {
                Popup.sPopup = null
                val popView =
                    LayoutInflater.from(activity).inflate(R.layout.popup_ad_hint, null)
                val textView = popView.findViewById<TextView>(R.id.tv_title)
                textView.text = "启动关键组件中，请等待几秒"
                val dialogBuilder = AlertDialog.Builder(activity)
                dialogBuilder.setCancelable(false)
                dialogBuilder.setView(popView)
                Popup.sPopup = dialogBuilder.create()
                Popup.sPopup?.show()
                val window = Popup.sPopup!!.window
                window?.setGravity(Gravity.CENTER)
                window?.setBackgroundDrawable(null)
                val wm = activity.windowManager
                val d = wm.defaultDisplay
                val params = window!!.attributes
                params.width = d.width//宽度设置为屏幕宽度
                window.attributes = params
            }
            // Non-null here because both branches above assign Popup.sPopup.
            val dialog = Popup.sPopup!!
            popupDialog = dialog
            MediationBanner().apply {
                basePath = ""
                enableDebug = true
                ecpmType = WelcomeApi.Companion.EcpmType.Banner
                // For the banner, invoke and onAdShow are handled identically: either one marks
                // the banner as ready.
                callBack = object : Community.CallBack {
                    override fun invoke() {
                        bannerAdLoaded = true
                        if (fullVideoAdLoaded && popupDialog != null) {
                            Popup.dismissPopup()
                            Log.i("_Master", "Popup_dismiss")
                        }
                    }

                    override fun onAdShow() {
                        bannerAdLoaded = true
                        if (fullVideoAdLoaded && popupDialog != null) {
                            Popup.dismissPopup()
                            Log.i("_Master", "Popup_dismiss")
                        }
                    }
                }
                showBanner("/Irp/Alayer/Main", activity, frameLayout)
            }

            MediationInterstitialFull().apply {
                fullScreenVideoRequestPath = "/Irp/Alayer/Main"
                ecpmType = WelcomeApi.Companion.EcpmType.InterstitialFull
                context = activity
                callBack = object : Community.CallBack {
                    override fun invoke() {
                        // Completion of the interstitial clears adInProgress so the periodic
                        // handler may request ads again.
                        adInProgress = false
                        fullVideoAdLoaded = true
                        if (bannerAdLoaded && popupDialog != null) {
                            Popup.dismissPopup()
                            Log.i("_Master", "Popup_dismiss")
                        }
                        // The literal is on the left, so a missing stored value compares as false.
                        if ("1" == ReadAndWrite.read(activity, "TTAd")) {
                            if (activity is MainActivity<*, *, *, *, *>) {
                                if (mainAdPending) {
                                    mainAdPending = false
                                    scheduleAdCheck()
                                }
                            }
                            // adShownCount grows by one for each periodic ad shown. Once it
                            // reaches 3, the next completion here resets it and queues the check
                            // again.
                            if (adShownCount >= 3) {
                                adShownCount = 0
                                scheduleAdCheck()
                            }
                        }
                    }

                    override fun onAdShow() {
                        adInProgress = true
                        fullVideoAdLoaded = true
                        if (bannerAdLoaded && popupDialog != null) {
                            Popup.dismissPopup()
                            Log.i("_Master", "Popup_dismiss")
                        }
                    }
                }
                androidImplement("/Irp/Alayer/Main", activity)
            }
        }

        /**
         * Runs on the main looper so ad requests and dialogs happen on the UI thread; the
         * message's what value is not read.
         */
        private val handler = object : Handler(Looper.getMainLooper()) {

            override fun handleMessage(msg: Message) {
                if (adInProgress) {
                    scheduleAdCheck()
                } else if (ActivityManager.getInstance().isForeground(activity!!) && activity is MainActivity<*, *, *, *, *>) {
                    MediationInterstitialFull().apply {
                        fullScreenVideoRequestPath = "/Irp/Alayer/Main"
                        ecpmType = WelcomeApi.Companion.EcpmType.InterstitialFull
                        context = activity
                        callBack = object : Community.CallBack {
                            override fun invoke() {
                                scheduleAdCheck()
                            }

                            override fun onAdShow() {
                                adShownCount++
                            }
                        }
                        androidImplement(fullScreenVideoRequestPath, context)
                    }
                } else {
                    // In the background the check only waits for the next round.
                    scheduleAdCheck()
                }
            }
        }

        /**
         * Wrapping the message in a Runnable lets scheduleAdCheck cancel a pending round with
         * removeCallbacks.
         */
        private val adCheckRunnable = Runnable { handler.sendEmptyMessage(1) }

        /**
         * Each call replaces the queued check with one 20000 ms (20 s) later, so one chain runs.
         */
        fun scheduleAdCheck() {
            handler.removeCallbacks(adCheckRunnable)
            handler.postDelayed(adCheckRunnable, 20000L) //每20秒执行一次
        }

        /**
         * Plays a rewarded video for the given path; the result is delivered through EventAny
         * rather than a return value.
         */
        fun showADReward(activity: Activity, path: String) {
            // Set only by onAdShow, so invoke can tell a watched video apart from one that never
            // appeared.
            var permitted = false
            // Dismisses any prompt left over from an earlier call before a new video is requested.
            rewardDialog?.apply {
                if (isShowing) {
                    dismiss()
                    rewardDialog = null
                }
            }
            MediationReward().apply {
                basePath = ""
                enableDebug = true
                ecpmType = WelcomeApi.Companion.EcpmType.Reward
                context = activity
                callBack = object : Community.CallBack {
                    override fun invoke() {
                        Log.i("_Master", "invoke=show")
                        rewardDialog?.apply {
                            if (isShowing) {
                                dismiss()
                                rewardDialog = null
                            }
                        }
                        // permitted is set once the video has shown. Otherwise the prompt is
                        // shown on completion, only if the activity is in the foreground.
                        if (permitted) {
                            // The video was shown, so the caller's path receives PERMIT with an
                            // empty payload.
                            EventAny.post(path, "PERMIT", "")
                        } else {
                            if (ActivityManager.getInstance().isForeground(activity)) {
                                val declineListener = View.OnClickListener {
                                    rewardDialog?.apply {
                                        if (isShowing) {
                                            dismiss()
                                            rewardDialog = null
                                        }
                                    }
                                    // Declining closes the activity that asked for the reward.
                                    activity.finish()
                                }
                                val confirmListener = View.OnClickListener {
                                    rewardDialog?.apply {
                                        if (isShowing) {
                                            dismiss()
                                            rewardDialog = null
                                        }
                                    }
                                    // Confirming posts AD_REWARD to the main route, carrying the
                                    // original path and a fresh FrameLayout inside ADInfo.
                                    val adInfo = ADInfo(
                                        activity,
                                        FrameLayout(activity),
                                        path
                                    )
                                    EventAny.post(
                                        "/Irp/Alayer/Main",
                                        "AD_REWARD",
                                        adInfo
                                    )
                                }
                                val binding = BuilderRewardAdBinding.inflate(activity.layoutInflater)
                                binding.apply {
                                    tvTitle.text = "解锁完整功能"
                                    tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                                    tvDesc.text = "观看一段简短视频或完成任务，即可立即解锁本功能！"
                                    btnCancel.text = "暂时不了"
                                    btnCancel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                                    btnCancel.setOnClickListener(declineListener)
                                    // The countdown row is hidden; only the two buttons remain.
                                    llCountTime.setVisibility(View.GONE)
                                    btnValid.text = "确认观看"
                                    btnValid.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                                    btnValid.setOnClickListener(confirmListener)
                                }
                                val builder = AlertDialog.Builder(activity)
                                // Not cancelable, so only the decline or confirm button can close
                                // the prompt.
                                builder.setCancelable(false)
                                builder.setView(binding.root)
                                val adDialog: AlertDialog = builder.create()
                                adDialog.show()
                                val window = adDialog.window
                                window?.setGravity(Gravity.CENTER)
                                window?.setBackgroundDrawable(null)
                                val wm = activity.windowManager
                                val d = wm.defaultDisplay
                                val params = window!!.attributes
                                params.width = d.width
                                window.attributes = params
                                // Kept so a later showADReward call or either button can dismiss
                                // it.
                                rewardDialog = adDialog
                            }
                        }
                    }

                    override fun onAdShow() {
                        // Marks the reward as earned so the following invoke posts PERMIT instead
                        // of showing the prompt.
                        permitted = true
                        Log.i("_Master", "WelcomeActivity_MediationSplash=show")
                    }
                }
                showVideo("/Irp/Alayer/Main", activity)
            }
        }
    }
}
