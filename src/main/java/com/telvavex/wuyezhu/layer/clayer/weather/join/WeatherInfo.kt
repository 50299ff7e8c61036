/*
 * Holds live weather entries as a BaseInfo; in each entry, province, icon and kqzl are var and can
 * be reassigned after creation.
 */
package com.telvavex.wuyezhu.layer.clayer.weather.join

import com.special.synthesize.layer.blayer.assist.BaseInfo

import java.util.Stack

class WeatherInfo(
    val lives: Stack<Lives>
) : BaseInfo() {
    class Lives(
        var province:String,
        val city:String,
        val weather:String,
        val temperature:String,
        val humidity:String,
        var icon:Int,
        var kqzl:String
    )
}
