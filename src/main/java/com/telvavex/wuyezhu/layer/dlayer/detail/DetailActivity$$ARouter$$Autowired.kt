/*
 * Fills DetailActivity's info field from its launching intent, as the router's autowiring
 * injector.
 */
package com.telvavex.wuyezhu.layer.dlayer.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.telvavex.wuyezhu.layer.clayer.nearby.join.NearbyInfo

class `DetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        // The serialization service is looked up again on every inject call.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // This cast throws ClassCastException if target is not a DetailActivity.
        val substitute = target as DetailActivity<*, *, *, *, *>
        // Yields null when the intent has no "info" extra; an extra of another type throws
        // ClassCastException.
        substitute.info =
            substitute.intent.getSerializableExtra("info") as NearbyInfo.Pois?
    }
}
