/*
 * Static entry points for HTTP calls. Each method wraps the caller's HttpCommonView and target
 * class in a new HttpJsonView and hands the call to the shared HttpPresenter instance.
 */
package com.special.synthesize.common.http

import com.special.synthesize.common.http.assist.HttpPresenter
import com.special.synthesize.common.http.assist.model.join.HttpParams
import com.special.synthesize.common.http.assist.view.HttpCommonView
import com.special.synthesize.common.http.assist.view.HttpJsonView
import com.special.synthesize.common.http.assist.view.join.HeadInfo
import java.util.concurrent.ConcurrentHashMap

class HttpUtils {

    companion object {

        /**
         * All arguments may be null and are passed on unchanged; post requires non-null values
         * except headerMaps.
         */
        fun request(url: String?, params: HttpParams?, headInfo: HeadInfo?, clazz: Class<*>?, view: HttpCommonView<*>?) {
            HttpPresenter.getInstance().request(url, params, headInfo, HttpJsonView(clazz, view))
        }

        fun post(url: String, headerMaps: ConcurrentHashMap<String, String>?, requestContent: String, headInfo: HeadInfo, info: Class<*>, httpCommonView: HttpCommonView<*>) {
            HttpPresenter.getInstance().post(url, headerMaps, requestContent, headInfo, HttpJsonView(info, httpCommonView))
        }

    }
}
