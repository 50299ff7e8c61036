/*
 * Requests points of interest around a location from the AMap place-around service and publishes
 * the parsed result. loadNearby builds the query and HttpUtils sends it, then hands the answer to
 * an HttpCommonView callback. That callback posts a NearbyInfo to viewModel.info only when the
 * reported code is 1, and failures are only logged.
 */
package com.app.wuyezhu.layer.clayer.nearby.assist

import android.content.Context
import android.util.Log
import com.special.integration.essential.InteAPI
import com.special.synthesize.common.http.HttpUtils
import com.special.synthesize.common.http.assist.model.join.HttpParams
import com.special.synthesize.common.http.assist.view.HttpCommonView
import com.special.synthesize.common.http.assist.view.join.HeadInfo
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.assist.MVPPresenter
import com.telvavex.wuyezhu.layer.clayer.nearby.join.NearbyInfo

/**
 * The view type is Any, so results reach the screen through viewModel rather than through view
 * callbacks.
 */
class NearbyPresenter(context: Context?) : MVPPresenter<NearbyContract.Model, Any, NearbyInfo>(context),
    NearbyContract.Presenter<NearbyContract.Model, Any, NearbyInfo> {

    /**
     * Food places (type 050000) around location ("lng,lat") matching keywords, ten a page from
     * page 1; the answer goes to the view model.
     */
    fun loadNearby(keywords: String, location: String, page: String) {
        val params = HttpParams()
        params.addParam("key", InteAPI.KEY)
        params.addParam("keywords", keywords)
        params.addParam("types", "050000")
        params.addParam("location", location)
        params.addParam("offset", "10")
        params.addParam("page", page)
        params.addParam("extensions", "all")
        params.addParam("output", "JSON")
        HttpUtils.request("https://restapi.amap.com/v3/place/around", params, HeadInfo("status", "info", ""),
            NearbyInfo::class.java, object : HttpCommonView<NearbyInfo>() {
                override fun onFailure(errorCode: Int, subCode: Int, message: String, data: String) {
                    Log.i("_Master", "loadNearby_onFailure$data")
                }

                override fun onSuccess(message: String, data: String, code: Int, response: Any?) {
                    // Any other code is dropped without notice. A null response with code 1 makes
                    // the cast throw, because NearbyInfo is a non-null type.
                    if (1 == code) viewModel.info.postValue(response as NearbyInfo)
                }
            })
    }

    override fun initModel(): MVPContract.Model {
        return NearbyModel()
    }
}
