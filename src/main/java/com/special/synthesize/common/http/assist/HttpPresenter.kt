/*
 * One instance, created eagerly in the companion, passes each call unchanged to a single
 * HttpModelTurth, so every caller reaches the same model object and whatever initialize gave it.
 */
package com.special.synthesize.common.http.assist

import android.content.Context
import com.special.synthesize.common.http.assist.model.join.Configuration
import com.special.synthesize.common.http.assist.model.join.HttpParams
import com.special.synthesize.common.http.assist.view.HttpJsonView
import com.special.synthesize.common.http.assist.view.join.HeadInfo
import com.special.synthesize.secret.turth.HttpModelTurth
import java.util.concurrent.ConcurrentHashMap

/**
 * The one presenter every request goes through; the Application initializes it.
 */
class HttpPresenter private constructor() {

    companion object {
        private val instance = HttpPresenter()

        fun getInstance() = instance
    }

    private val model: HttpContract.Model = HttpModelTurth()

    fun initialize(context: Context, configuration: Configuration) = model.initialize(context, configuration)

    /**
     * url, params and headInfo may be null at this point; they reach the model as they are.
     */
    fun request(url: String?, params: HttpParams?, headInfo: HeadInfo?, view: HttpJsonView<*>) = model.request(url, params, headInfo, view)

    /**
     * A missing header map becomes a new empty ConcurrentHashMap, so the model never receives null
     * for it.
     */
    fun post(url: String, headerMaps: ConcurrentHashMap<String, String>?, requestContent: String, headInfo: HeadInfo, view: HttpJsonView<*>) =
        model.post(url, headerMaps ?: ConcurrentHashMap(), requestContent, headInfo, view)
}
