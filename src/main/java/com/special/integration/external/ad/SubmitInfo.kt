package com.special.integration.external.ad

import com.special.integration.layer.alayer.welcome.join.WelcomeApi

/**
 * 上报的 ecpm：ecpm 为价格，ecpmType 为广告类型，remark 为备注
 */
class SubmitInfo(val ecpm: String, val ecpmType: WelcomeApi.Companion.EcpmType, val remark: String)
