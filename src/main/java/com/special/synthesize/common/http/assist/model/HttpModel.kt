/*
 * Base implementation of HttpContract.Model whose initialize, request and post do nothing. A
 * caller holding a plain HttpModel sends no request and gets no callback on its HttpJsonView, so a
 * subclass overrides the methods it needs.
 */
package com.special.synthesize.common.http.assist.model

import android.content.Context
import com.special.synthesize.common.http.assist.HttpContract
import com.special.synthesize.common.http.assist.model.join.Configuration
import com.special.synthesize.common.http.assist.model.join.HttpParams
import com.special.synthesize.common.http.assist.view.HttpJsonView
import com.special.synthesize.common.http.assist.view.join.HeadInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * Http请求类
 */
open class HttpModel : HttpContract.Model {

    override fun initialize(context: Context, configuration: Configuration?) {}

    override fun request(url: String?, params: HttpParams?, headInfo: HeadInfo?, view: HttpJsonView<*>?) {}

    override fun post(url: String, headerMaps: ConcurrentHashMap<String, String>?, requestContent: String, headInfo: HeadInfo, view: HttpJsonView<*>?) {}
}
