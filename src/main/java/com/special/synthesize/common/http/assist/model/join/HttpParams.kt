/*
 * Holds query parameters in a thread-safe map and turns them into a query string appended to a
 * URL.
 */
package com.special.synthesize.common.http.assist.model.join

import okhttp3.RequestBody
import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap

/**
 * Http请求参数
 */
class HttpParams : Serializable {

    private val params: ConcurrentHashMap<String, String> = ConcurrentHashMap()

    private val RBParams: ConcurrentHashMap<String, RequestBody> = ConcurrentHashMap()


    companion object {

        // An empty map returns url as is. Otherwise each pair becomes key=value, with only the
        // value URL-encoded as UTF-8, and pairs are joined by &. For url u and {q: "a b"} the
        // result is u?q=a+b. Order follows the map's iteration, not insertion.
        @Throws(UnsupportedEncodingException::class)
        fun buildUrl(url: String, params: HttpParams): String {
            return if (0 >= params.getParams().size) {
                url
            } else {
                val stringBuilder = StringBuilder()
                var i = 0
                for ((key, value) in params.getParams()) {
                    if (i++ > 0) {
                        stringBuilder.append("&")
                    }
                    stringBuilder.append("$key=${URLEncoder.encode(value, "utf-8")}")
                }
                String.format("%s?%s", url, stringBuilder.toString())
            }
        }
    }

    fun getParams() = params

    /**
     * A repeated key replaces the earlier value.
     */
    fun addParam(key: String, value: String) {
        params[key] = value
    }
}
