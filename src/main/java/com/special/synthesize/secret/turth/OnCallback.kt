/*
 * Adapts OkHttp's callback to HttpJsonView: a failure becomes onError with HttpTool's code and
 * empty headers and body; a response becomes "name: value" header lines and body bytes for
 * onResponse, with the HeadInfo given here.
 */
package com.special.synthesize.secret.turth

import com.special.synthesize.common.http.assist.view.HttpJsonView
import com.special.synthesize.common.http.assist.view.join.HeadInfo
import com.special.synthesize.common.http.assist.view.join.Headers
import com.special.synthesize.common.http.assist.view.join.HttpTool
import java.io.IOException
import java.util.Stack
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Hands an enqueued call's response or failure to the view (on OkHttp's thread).
 */
class OnCallback(private val view: HttpJsonView<*>, private val headInfo: HeadInfo) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        view.onError(HttpTool.errorCode(e), Headers(Stack()), ByteArray(0), e)
    }

    override fun onResponse(call: Call, response: Response) {
        val headers = Headers(Stack<String>().apply { response.headers().names().forEach { add(it + ": " + response.header(it)) } })
        try {
            view.onResponse(response.code(), headers, response.body()!!.bytes(), headInfo)
        } catch (e: IOException) {
            // Reading the body can fail partway; it then takes the failure route, -2 for a
            // timeout, else -1.
            onFailure(call, e)
        }
    }
}
