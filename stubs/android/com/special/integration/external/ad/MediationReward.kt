// Stand-in for the ad SDK's rewarded video wrapper (the ad SDK is not rebuilt here): it loads no
// ad and reports back through callBack as a closed ad does; unless a test sets plays, the video
// never shows, so no reward is granted.
package com.special.integration.external.ad

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.special.integration.layer.alayer.welcome.join.WelcomeApi

class MediationReward {
    var basePath = ""
    var enableDebug = false
    var ecpmType: WelcomeApi.Companion.EcpmType? = null
    var context: Context? = null
    var callBack: Community.CallBack? = null

    companion object {
        /** Only a test sets this: the ad then shows (onAdShow) before it closes. */
        var plays = false
    }

    fun showVideo(path: String, activity: Activity) {
        Handler(Looper.getMainLooper()).post {
            if (plays) callBack?.onAdShow()
            callBack?.invoke()
        }
    }
}
