package com.special.synthesize.common.http.assist.view

/**
 * A request's result, on the main thread. onSuccess: the message and status named by HeadInfo,
 * data as text and parsed; onFailure: HttpTool's error code, the HTTP code (0 when none).
 */
abstract class HttpCommonView<T> {

    abstract fun onSuccess(message: String, data: String, code: Int, response: Any?)

    abstract fun onFailure(errorCode: Int, subCode: Int, message: String, data: String)
}
