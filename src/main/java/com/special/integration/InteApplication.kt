package com.special.integration

import android.app.Application
import com.alibaba.android.arouter.core.RouteRegister
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 应用入口：注册路由表后启动 ARouter
 */
class InteApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        RouteRegister.register()
        ARouter.init(this)
    }
}
