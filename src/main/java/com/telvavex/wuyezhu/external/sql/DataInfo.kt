/*
 * One datainfo table row, as read and written by DataService.
 */
package com.telvavex.wuyezhu.external.sql

import com.special.synthesize.layer.blayer.assist.BaseInfo

class DataInfo(
    val url: String?, val data: String, val exittime: Long
) : BaseInfo()
