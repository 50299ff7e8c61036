/*
 * Holds a stack of districts, each with a name, adcode and center string, as a BaseInfo.
 */
package com.telvavex.wuyezhu.layer.clayer.weather.join

import com.special.synthesize.layer.blayer.assist.BaseInfo

import java.util.Stack

class DistrictInfo(
    val districts: Stack<Districts>
) : BaseInfo() {
    class Districts(
        val name:String,
        val adcode:String,
        val center:String
    )
}
