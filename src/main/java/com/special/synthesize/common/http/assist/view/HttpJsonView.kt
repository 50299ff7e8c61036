/*
 * Delivers each finished exchange to view on the main thread. onResponse checks the code, parses
 * the body as a JSON object, takes the fields HeadInfo names and converts the data part into clazz
 * with Gson; any exception there, and onError, goes through fail to onFailure.
 */
package com.special.synthesize.common.http.assist.view

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.special.synthesize.common.http.assist.view.join.HeadInfo
import com.special.synthesize.common.http.assist.view.join.Headers
import com.special.synthesize.common.http.assist.view.join.HttpTool
import java.io.IOException

/**
 * Reads a JSON response by HeadInfo, parses it into clazz and hands it to view on the main thread.
 */
class HttpJsonView<T>(private val clazz: Class<T>?, private val view: HttpCommonView<*>?) {

    private val handler = Handler(Looper.getMainLooper())

    fun onResponse(code: Int, headers: Headers, body: ByteArray, headInfo: HeadInfo) {
        val text = String(body, Charsets.UTF_8)
        try {
            // Anything outside 200 to 299 becomes an IOException, so HttpTool gives -1: a 404
            // reaches onFailure as (-1, 404, "HTTP 404", body text).
            if (code !in 200..299) throw IOException("HTTP $code")
            val json = JsonParser.parseString(text).asJsonObject
            val data = if (headInfo.data.isEmpty()) text else json.get(headInfo.data).toString()
            // Missing status or message fields fall back to 0 and an empty string instead of
            // failing.
            val status = json.get(headInfo.status)?.asInt ?: 0
            val message = json.get(headInfo.info)?.asString ?: ""
            val response = Gson().fromJson(data, clazz)
            handler.post { view?.onSuccess(message, data, status, response) }
        } catch (e: Exception) {
            fail(HttpTool.errorCode(e), code, e, text)
        }
    }

    fun onError(errorCode: Int, headers: Headers, body: ByteArray, e: Exception) {
        fail(errorCode, 0, e, String(body, Charsets.UTF_8))
    }

    private fun fail(errorCode: Int, subCode: Int, e: Exception, data: String) {
        handler.post { view?.onFailure(errorCode, subCode, e.message ?: e.toString(), data) }
    }
}
