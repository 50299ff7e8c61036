package com.special.integration.external.ad

import android.app.Activity
import android.widget.FrameLayout

/**
 * 广告请求：activity 为展示广告的页面，frameLayout 为广告的容器，pageName 为来源页面的路由
 */
class ADInfo(val activity: Activity, val frameLayout: FrameLayout, val pageName: String)
