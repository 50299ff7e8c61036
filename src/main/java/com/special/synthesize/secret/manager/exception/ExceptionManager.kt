/*
 * Logs first, under tag _Master, then posts on EventBus with name as the path, so a receiver
 * filtering on that path gets layer, lifecycle step and exception as an ExceptionInfo.
 */
package com.special.synthesize.secret.manager.exception

import android.util.Log
import com.special.synthesize.essential.EventAny
import com.special.synthesize.secret.manager.exception.assist.ExceptionContract
import com.special.synthesize.secret.manager.exception.assist.ExceptionInfo

/**
 * 异常管理：记录宿主在生命周期中抛出的异常，并以 "Exception" 事件发给该宿主
 */
class ExceptionManager {

    fun report(name: String, layer: ExceptionContract.Layer, lifecycle: ExceptionContract.Lifecycle, e: Exception) {
        Log.e("_Master", "$name $layer $lifecycle", e)
        EventAny.post(name, "Exception", ExceptionInfo(name, layer, lifecycle, e))
    }
}
