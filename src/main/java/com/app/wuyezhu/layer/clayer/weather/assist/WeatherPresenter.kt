/*
 * Fetches weather data through chained lookups that share one pattern: build the request
 * parameters, use the built URL as the key into DataService, replay a stored reply younger than
 * one hour through the same callback, or else drop the stale row and call the endpoint. getAdcode
 * resolves a city through the IP endpoint and getDistrict resolves a typed place name; both end in
 * getData, which posts the parsed WeatherInfo to viewModel.info. Each callback acts only on code 1
 * and saves the raw JSON first, so a repeat call within the hour skips the network.
 */
package com.app.wuyezhu.layer.clayer.weather.assist

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.special.integration.essential.InteAPI
import com.special.synthesize.common.http.HttpUtils
import com.special.synthesize.common.http.assist.model.join.HttpParams
import com.special.synthesize.common.http.assist.view.HttpCommonView
import com.special.synthesize.common.http.assist.view.join.HeadInfo
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.assist.MVPPresenter
import com.telvavex.wuyezhu.external.json.DoubleDefault0Adapter
import com.telvavex.wuyezhu.external.json.IntegerDefault0Adapter
import com.telvavex.wuyezhu.external.json.LongDefault0Adapter
import com.telvavex.wuyezhu.external.sql.DataInfo
import com.telvavex.wuyezhu.external.sql.DataService
import com.telvavex.wuyezhu.layer.clayer.weather.join.AdcodeInfo
import com.telvavex.wuyezhu.layer.clayer.weather.join.DistrictInfo
import com.telvavex.wuyezhu.layer.clayer.weather.join.WeatherInfo
import com.telvavex.wuyezhu.layer.dlayer.location.LocationActivity

open class WeatherPresenter<M : WeatherContract.Model?, V, I : WeatherInfo>(context: Context?) : MVPPresenter<M, V, I>(context), WeatherContract.Presenter<M, V, I> {

    /**
     * Starts the chain from the IP lookup: the returned city is passed to getData and also stored
     * in LocationActivity.noLocationHint.
     */
    fun getAdcode(activity: FragmentActivity) {
        val callback = object : HttpCommonView<AdcodeInfo>() {
                    override fun onFailure(errorCode: Int, subCode: Int, message: String, data: String) {
                        Log.i("_Master", "getAdcode_onFailure" + data)
                    }

                    override fun onSuccess(message: String, data: String, code: Int, response: Any?) {
                        val info = response as AdcodeInfo?
                        if (1 == code) {
                            val service = DataService(activity)
                            val params = HttpParams()
                            params.addParam("key", InteAPI.KEY)
                            params.addParam("extensions", "base")
                            params.addParam("output", "JSON")
                            val url: String = HttpParams.buildUrl("https://restapi.amap.com/v3/ip", params)
                            // A row is written only when none exists for this URL, which is why
                            // the stale branch below deletes the old row before requesting again.
                            if (service.findByUrl(url) == null) service.insert(DataInfo(url, data, System.currentTimeMillis()))
                            Log.i("_Master", "Save")
                            getData(activity, info!!.city)
                            LocationActivity.noLocationHint = info.city
                        }
                    }
                }

        // These parameters must match the ones in the callback, since the URL built from them is
        // the only link between a saved reply and a later lookup.
        val params = HttpParams()
        params.addParam("key", InteAPI.KEY)
        params.addParam("extensions", "base")
        params.addParam("output", "JSON")
        val service = DataService(activity)
        val url: String = HttpParams.buildUrl("https://restapi.amap.com/v3/ip", params)
        val info = service.findByUrl(url)
        // Example: a row saved 3,500,000 ms ago is replayed; one saved 3,700,000 ms ago is past
        // the 3,600,000 ms limit, so it is deleted and fetched again. Exactly 3,600,000 ms still
        // counts as fresh.
        if (info != null) {
            // cached responses are reused for one hour
            if (System.currentTimeMillis() - info.exittime > 3600000L) {
                service.delete(url)
                Log.i("_Master", "WEATHER_IP=1")
                Log.i("_Master", "WeatherApi外")
                HttpUtils.request("https://restapi.amap.com/v3/ip", params, HeadInfo("status", "info", ""),
                        AdcodeInfo::class.java, callback)
            } else {
                val data = info.data
                // Parses the cached JSON with the project's Int, Double and Long adapters
                // registered for both boxed and primitive types; getDistrict parses its cache with
                // a plain Gson instead.
                val gson: Gson = GsonBuilder()
                        .registerTypeAdapter(Int::class.java, IntegerDefault0Adapter())
                        .registerTypeAdapter(Int::class.javaPrimitiveType, IntegerDefault0Adapter())
                        .registerTypeAdapter(Double::class.java, DoubleDefault0Adapter())
                        .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleDefault0Adapter())
                        .registerTypeAdapter(Long::class.java, LongDefault0Adapter())
                        .registerTypeAdapter(Long::class.javaPrimitiveType, LongDefault0Adapter())
                        .create()
                val adcodeInfo = gson.fromJson(data, AdcodeInfo::class.java)
                Log.i("_Master", "WEATHER_IP=0")
                // The cached reply goes through the same callback with code 1 and a placeholder
                // message, so cached and network paths both end in getData.
                callback.onSuccess("message", data, 1, adcodeInfo)
            }
        } else {
            // With no row at all, the callback saves the network reply on success; a failure only
            // logs, so nothing is stored or posted.
            Log.i("_Master", "WEATHER_IP=1")
            HttpUtils.request("https://restapi.amap.com/v3/ip", params, HeadInfo("status", "info", ""),
                    AdcodeInfo::class.java, callback)
        }
    }

    /**
     * Loads the weather for the given city string with the same one-hour cache as getAdcode,
     * ending by posting the result to viewModel.info.
     */
    fun getData(activity: Activity, city: String)
    {
        val callback = object : HttpCommonView<WeatherInfo>() {
                    override fun onFailure(errorCode: Int, subCode: Int, message: String, data: String) {
                        Log.i("_Master", "getAdcode_onFailure" + data)
                    }

                    override fun onSuccess(message: String, data: String, code: Int, response: Any?) {
                        val info = response as WeatherInfo?
                        if (1 == code) {
                            val service = DataService(activity)
                            val params = HttpParams()
                            params.addParam("key", InteAPI.KEY)
                            params.addParam("city", city)
                            params.addParam("extensions", "base")
                            params.addParam("output", "JSON")
                            val url: String = HttpParams.buildUrl("https://restapi.amap.com/v3/weather/weatherInfo", params)
                            // Same insert-if-absent rule as in getAdcode, keyed on a URL that
                            // includes the city, so each city gets its own cached row.
                            if (service.findByUrl(url) == null) service.insert(DataInfo(url, data, System.currentTimeMillis()))
                            Log.i("_Master", "Save")
                            viewModel.info.postValue(info as I)
                        }
                    }
                }

        val params = HttpParams()
        params.addParam("key", InteAPI.KEY)
        params.addParam("city", city)
        params.addParam("extensions", "base")
        params.addParam("output", "JSON")
        val service = DataService(activity)
        val url: String = HttpParams.buildUrl("https://restapi.amap.com/v3/weather/weatherInfo", params)
        val info = service.findByUrl(url)
        if (info != null) {
            // cached responses are reused for one hour
            if (System.currentTimeMillis() - info.exittime > 3600000L) {
                // Deleting first lets the callback's insert-if-absent store the new reply instead
                // of keeping the expired one.
                service.delete(url)
                Log.i("_Master", "WEATHER_INFO=1")
                Log.i("_Master", "WeatherINFO外")
                HttpUtils.request("https://restapi.amap.com/v3/weather/weatherInfo", params,
                        HeadInfo("status", "info", ""), WeatherInfo::class.java, callback)
            } else {
                val data = info.data
                val gson: Gson = GsonBuilder()
                        .registerTypeAdapter(Int::class.java, IntegerDefault0Adapter())
                        .registerTypeAdapter(Int::class.javaPrimitiveType, IntegerDefault0Adapter())
                        .registerTypeAdapter(Double::class.java, DoubleDefault0Adapter())
                        .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleDefault0Adapter())
                        .registerTypeAdapter(Long::class.java, LongDefault0Adapter())
                        .registerTypeAdapter(Long::class.javaPrimitiveType, LongDefault0Adapter())
                        .create()
                val weatherInfo = gson.fromJson(data, WeatherInfo::class.java)
                Log.i("_Master", "WEATHER_INFO=0")
                callback.onSuccess("message", data, 1, weatherInfo)
            }
        } else {
            Log.i("_Master", "WEATHER_INFO=1")
            HttpUtils.request("https://restapi.amap.com/v3/weather/weatherInfo", params,
                    HeadInfo("status", "info", ""), WeatherInfo::class.java, callback)
        }
    }

    /**
     * Looks the chosen name up as a district (cached for one hour like the others); the callback
     * shows the weather of the first match.
     */
    fun getDistrict(activity: FragmentActivity, keywords: String) {
        // WeatherDistrictCallback takes the presenter with fixed type arguments, so this presenter
        // is cast to that form before being handed over.
        val callback = WeatherDistrictCallback(activity, keywords, this as WeatherPresenter<WeatherContract.Model, Any, WeatherInfo>)
        val params = HttpParams()
        params.addParam("key", InteAPI.KEY)
        params.addParam("keywords", keywords)
        params.addParam("output", "JSON")
        val service = DataService(activity)
        val url: String = HttpParams.buildUrl("https://restapi.amap.com/v3/config/district", params)
        val info = service.findByUrl(url)
        // Unlike the other two methods, the age check sits in one condition: a row at most
        // 3,600,000 ms old is replayed, anything older or missing goes to the network.
        if (info != null && System.currentTimeMillis() - info.exittime <= 3600000L) {
            callback.onSuccess("message", info.data, 1, Gson().fromJson(info.data, DistrictInfo::class.java))
        } else {
            // A stale row is removed before the request so the callback, which inserts only when
            // no row exists, can save the fresh reply.
            if (info != null) service.delete(url)
            HttpUtils.request("https://restapi.amap.com/v3/config/district", params,
                    HeadInfo("status", "info", ""), DistrictInfo::class.java, callback)
        }
    }

    /**
     * Returns a new WeatherModel as this presenter's model; being final, subclasses cannot swap it
     * out.
     */
    final override fun initModel(): MVPContract.Model? {
        return WeatherModel()
    }
}
