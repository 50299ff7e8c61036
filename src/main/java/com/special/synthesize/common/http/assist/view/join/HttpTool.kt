package com.special.synthesize.common.http.assist.view.join

import java.io.IOException
import java.net.SocketTimeoutException

object HttpTool {

    /** -2 timeout, -1 other network failure, -3 anything else (bad URL, unreadable body). */
    fun errorCode(e: Exception) = when (e) {
        is SocketTimeoutException -> -2
        is IOException -> -1
        else -> -3
    }
}
