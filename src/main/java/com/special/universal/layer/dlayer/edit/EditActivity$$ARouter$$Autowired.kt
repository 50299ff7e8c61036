/*
 * Copies the fileID extra of EditActivity's launching intent into its fileID field when ARouter
 * injects the activity, casting the target to EditActivity first.
 */
package com.special.universal.layer.dlayer.edit

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EditActivity$$ARouter$$Autowired` : ISyringe {                                                              // 注解
    private var serializationService: SerializationService? = null            // 变量
    override fun inject(target: Any?) {                                             // 覆写
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: EditActivity<*, *, *, *, *> = target as EditActivity<*, *, *, *, *>
        // Bundle.getString's default and the elvis both fall back to the current fileID: the first
        // when the key is missing, the second when there are no extras.
        substitute.fileID = substitute.intent.extras?.run {
            getString("fileID", substitute.fileID)
        } ?: substitute.fileID
    }
}
