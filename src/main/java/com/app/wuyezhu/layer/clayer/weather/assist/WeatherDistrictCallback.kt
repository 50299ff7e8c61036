/*
 * Handles the reply to the district lookup from WeatherPresenter.getDistrict, whether it comes
 * from the network or from that method's one-hour cache. On code 1 it saves the raw JSON under the
 * request URL if no row exists, then asks the presenter for the first district's weather or shows
 * a hint when nothing matched.
 */
package com.app.wuyezhu.layer.clayer.weather.assist

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.special.integration.essential.InteAPI
import com.special.synthesize.common.http.assist.model.join.HttpParams
import com.special.synthesize.common.http.assist.view.HttpCommonView
import com.special.synthesize.custom.view.Hint
import com.telvavex.wuyezhu.external.sql.DataInfo
import com.telvavex.wuyezhu.external.sql.DataService
import com.telvavex.wuyezhu.layer.clayer.weather.join.DistrictInfo
import com.telvavex.wuyezhu.layer.clayer.weather.join.WeatherInfo

class WeatherDistrictCallback(private val activity: FragmentActivity,
                              private val keywords: String,
                              private val presenter: WeatherPresenter<WeatherContract.Model, Any, WeatherInfo>)
    : HttpCommonView<DistrictInfo>() {
    override fun onFailure(errorCode: Int, subCode: Int, message: String, data: String) {
        Log.i("_Master", "getAdcode_onFailure" + data)
    }

    override fun onSuccess(message: String, data: String, code: Int, response: Any?) {
        val info = response as DistrictInfo?
        Log.i("_Master", "getDistrict=" + data)
        if (1 == code) {
            val service = DataService(activity)
            val params = HttpParams()
            params.addParam("key", InteAPI.KEY)
            params.addParam("keywords", keywords)
            params.addParam("output", "JSON")
            val url: String = HttpParams.buildUrl("https://restapi.amap.com/v3/config/district", params)
            // The URL is rebuilt from the same three parameters as in getDistrict so it matches
            // the cache key; a replayed cache hit finds its row and writes nothing.
            if (service.findByUrl(url) == null) service.insert(DataInfo(url, data, System.currentTimeMillis()))
            val adcode: String?
            val name: String
            if (info!!.districts.size > 0) {
                name = info.districts[0].name
                adcode = info.districts[0].adcode
            } else {
                name = ""
                adcode = ""
            }
            // An empty district list leaves adcode empty, so only a match with a non-empty adcode
            // leads to a weather request, and its name, not its adcode, is what gets passed on.
            if (adcode.isNullOrEmpty().not()) presenter.getData(activity, name) else Hint.show(presenter.getContext(), 1, "无该地区数据")
        }
    }

}
