// Stand-in for the ad SDK's full-screen (interstitial) ad wrapper (the ad SDK is not rebuilt
// here): it loads no ad and reports back through callBack as a closed ad does (shown first only
// when a test sets plays).
package com.special.integration.external.ad

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.special.integration.layer.alayer.welcome.join.WelcomeApi

class MediationInterstitialFull {
    var fullScreenVideoRequestPath = ""
    var ecpmType: WelcomeApi.Companion.EcpmType? = null
    var context: Context? = null
    var callBack: Community.CallBack? = null

    companion object {
        /** Only a test sets this: the ad then shows (onAdShow) before it closes. */
        var plays = false
    }

    fun androidImplement(path: String, context: Context?) {
        Handler(Looper.getMainLooper()).post {
            if (plays) callBack?.onAdShow()
            callBack?.invoke()
        }
    }
}
