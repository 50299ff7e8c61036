/*
 * Holds a city name paired with its adcode string as a BaseInfo.
 */
package com.telvavex.wuyezhu.layer.clayer.weather.join

import com.special.synthesize.layer.blayer.assist.BaseInfo

class AdcodeInfo(
    val city: String,
    val adcode: String
) : BaseInfo()
