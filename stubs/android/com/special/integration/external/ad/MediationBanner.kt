// Stand-in for the ad SDK's banner wrapper (the ad SDK is not rebuilt here): it loads no ad and
// reports back through callBack as a closed banner does.
package com.special.integration.external.ad

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.special.integration.layer.alayer.welcome.join.WelcomeApi

class MediationBanner {
    var basePath = ""
    var enableDebug = false
    var ecpmType: WelcomeApi.Companion.EcpmType? = null
    var callBack: Community.CallBack? = null

    fun showBanner(path: String, activity: Activity, frameLayout: FrameLayout) {
        Handler(Looper.getMainLooper()).post { callBack?.invoke() }
    }
}
