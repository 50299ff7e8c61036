/*
 * OkHttp-backed HTTP model: initialize builds the single client, then post sends a JSON body with
 * caller headers and request sends a plain GET, both asynchronously. Responses go to an OnCallback
 * tied to the given view and head info. Exceptions thrown while building or enqueuing are reported
 * at once through view.onError with an empty header stack and empty body.
 */
package com.special.synthesize.secret.turth

import android.content.Context
import com.special.synthesize.common.http.assist.HttpContract
import com.special.synthesize.common.http.assist.model.join.Configuration
import com.special.synthesize.common.http.assist.model.join.HttpParams
import com.special.synthesize.common.http.assist.view.HttpJsonView
import com.special.synthesize.common.http.assist.view.join.HeadInfo
import com.special.synthesize.common.http.assist.view.join.Headers
import com.special.synthesize.common.http.assist.view.join.HttpTool
import java.util.Stack
import java.util.concurrent.ConcurrentHashMap
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class HttpModelTurth : HttpContract.Model {

    /**
     * Stays null until initialize runs. Before that, post and request fail at client!!, and the
     * failure is reported through onError.
     */
    var client: OkHttpClient? = null

    override fun initialize(context: Context, configuration: Configuration) {
        // The interceptor rewrites every outgoing URL, so the address actually sent is whatever
        // configuration.resolve returns for the one given, for post and request alike.
        client = OkHttpClient().newBuilder()
            .addInterceptor { it.proceed(it.request().newBuilder().url(configuration.resolve(it.request().url().toString())).build()) }
            .build()
    }

    override fun post(
        base: String,
        headerMaps: ConcurrentHashMap<String, String>,
        contentJson: String,
        requestHeadInfo: HeadInfo,
        view: HttpJsonView<*>
    ) {
        val JSON: MediaType? =
            MediaType.parse("application/json; charset=utf-8")
        val requestBody: RequestBody = RequestBody.create(JSON, contentJson)
        try {
            // An invalid URL makes Request.Builder.url throw IllegalArgumentException, which the
            // catch turns into an onError call.
            val requestBuilder = Request.Builder().url(base)
            for ((key, value) in headerMaps) {
                requestBuilder.addHeader(key, value)
            }
            val request = requestBuilder
                .post(requestBody)
                .build()
            client!!
                .newCall(request)
                .enqueue(OnCallback(view, requestHeadInfo))
        } catch (e: Exception) {
            val errorCode = HttpTool.errorCode(e)
            // HttpTool derives the error code from the exception; there is no response here, so
            // headers and body are empty.
            view.onError(errorCode, Headers(Stack()), ByteArray(0), e)
        }
    }

    override fun request(
        base: String,
        params: HttpParams,
        requestHeadInfo: HeadInfo,
        view: HttpJsonView<*>
    ) {
        try {
            // Query parameters are carried in the URL. request sends no extra headers.
            val url = HttpParams.buildUrl(base, params)
            val requestBuilder = Request.Builder().url(url)
            val request = requestBuilder.build()
            // Without a post call the builder defaults to GET.
            client!!.newCall(request)
                .enqueue(OnCallback(view, requestHeadInfo))
        } catch (e: Exception) {
            val errorCode = HttpTool.errorCode(e)
            view.onError(errorCode, Headers(Stack()), ByteArray(0), e)
        }
    }
}
