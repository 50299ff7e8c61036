package com.special.synthesize.common.http.assist.model.join

/**
 * Request settings: a URL that starts with origin is sent to host instead.
 */
class Configuration(val origin: String, val host: String) {

    fun resolve(url: String) = if (url.startsWith(origin)) host + url.substring(origin.length) else url
}
