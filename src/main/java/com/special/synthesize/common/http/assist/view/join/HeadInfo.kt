package com.special.synthesize.common.http.assist.view.join

/**
 * Names of the response's fields: status (1 = success), message, and data (empty: the whole body).
 */
class HeadInfo(val status: String, val info: String, val data: String)
