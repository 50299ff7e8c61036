/*
 * Starts the app process: it fills ARouter's route index, starts ARouter, then configures the
 * shared HTTP presenter.
 */
package com.special.integration

import android.app.Application
import com.alibaba.android.arouter.core.RouteRegister
import com.alibaba.android.arouter.launcher.ARouter
import com.special.synthesize.common.http.assist.HttpPresenter
import com.special.synthesize.common.http.assist.model.join.Configuration

/**
 * 应用入口：注册路由表后启动 ARouter 与 Http（系统属性 amap.host 把高德的请求发到别处）
 */
class InteApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        RouteRegister.register()
        ARouter.init(this)
        // System.getProperty falls back to its second argument, so when amap.host is unset both
        // addresses given to Configuration are the same.
        HttpPresenter.getInstance().initialize(this, Configuration("https://restapi.amap.com", System.getProperty("amap.host", "https://restapi.amap.com")))
    }
}
