package com.telvavex.wuyezhu.external.view.select

/**
 * One letter of the city list and its cities.
 */
class LocationAllInfo {
    var code: String = ""
    var cityList: List<String> = ArrayList()
}
