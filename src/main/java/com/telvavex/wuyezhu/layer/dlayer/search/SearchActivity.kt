/*
 * Searches nearby places by keyword around the device's position and keeps a local history of
 * submitted keywords. A submitted keyword is moved to the newest row of the searchhistory table
 * and starts an auto refresh that runs searchByLocation. If no position is stored yet, that path
 * asks for location permission and starts updates, and each update stores "longitude,latitude" in
 * NearbyFragment.location and searches again. Results return through onViewModelCallBack, which
 * either replaces or extends the shared results stack, as chosen by the refreshing flag and page
 * counter set before each presenter call.
 */
package com.telvavex.wuyezhu.layer.dlayer.search

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.special.synthesize.common.Permission
import com.special.synthesize.common.Tool
import com.special.synthesize.custom.view.Hint
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.telvavex.wuyezhu.R
import com.telvavex.wuyezhu.databinding.ActivitySearchBinding
import com.telvavex.wuyezhu.external.sql.DBOH
import com.telvavex.wuyezhu.external.sql.SearchHistoryInfo
import com.telvavex.wuyezhu.external.sql.SearchHistoryService
import com.telvavex.wuyezhu.external.view.Popup
import com.telvavex.wuyezhu.layer.clayer.nearby.NearbyFragment
import com.app.wuyezhu.layer.clayer.nearby.assist.NearbyContract
import com.app.wuyezhu.layer.clayer.nearby.assist.NearbyPresenter
import com.telvavex.wuyezhu.layer.clayer.nearby.join.NearbyInfo
import com.telvavex.wuyezhu.layer.dlayer.search.join.SearchAdapter
import com.telvavex.wuyezhu.layer.dlayer.search.join.SearchHistoryAdapter
import search.SearchEnterListener
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.Stack
import java.util.concurrent.TimeUnit

@Route(path = "/App/Alayer/Search")
class SearchActivity<
        M : NearbyContract.Model,
        V : Any,
        P : NearbyContract.Presenter<M, V, I>,
        B : ActivitySearchBinding,
        I : NearbyInfo>
    : MVPActivity<M, V, P, B, I>(),
    MVPContract.View,
    SearchHistoryAdapter.Item,
    View.OnClickListener, SearchAdapter.Item {
    /**
     * Set only by loadSearchHistory, which initView calls; submitSearch and the delete click
     * dereference it with !!, so they depend on initView having run first.
     */
    var historyService : SearchHistoryService? = null
    /**
     * Assigned in requestLocationPermission, which is why onDestroy checks isInitialized before
     * removing updates.
     */
    lateinit var locationManager : LocationManager
    /**
     * True means the next result replaces the list as page 1; false means it is appended as a
     * further page. It is set just before each loadNearby call.
     */
    var refreshing = true
    /**
     * Reset to 1 by searchByLocation and raised by one on each load more, then sent to the
     * presenter as a string.
     */
    var page : Int = 1
    /**
     * This same stack instance is handed to SearchAdapter in initView, so changes made here show
     * after notifyDataSetChanged.
     */
    val results : Stack<NearbyInfo.Pois> = Stack<NearbyInfo.Pois>()

    override fun initBindLayout(): Int = R.layout.activity_search

    /**
     * Every event path, this screen's own route included, leads to an empty branch.
     */
    override fun onEvent(any: EventAny?) = when (any!!.path) {
        "/App/Alayer/Search" -> {
        }
        else -> { }
    }

    fun loadSearchHistory() {
        historyService = SearchHistoryService().apply { dbHelper = DBOH(this@SearchActivity) }
        val histories = Stack<SearchHistoryInfo>()
        val stored = Stack<SearchHistoryInfo>()
        // Reads every stored keyword into stored, in the order the query returns them.
        val cursor: Cursor = historyService!!.dbHelper!!.readableDatabase.rawQuery("select * from searchhistory", null)
        while (cursor.moveToNext()) {
            val name: String = cursor.getString(cursor.getColumnIndex("name"))
            stored.add(SearchHistoryInfo(name))
        }
        cursor.close()
        // Newest entries first
        for (index in 0 until stored.size) {
            // Reverses the order; for example, stored [a, b, c] gives stored[2] first, so
            // histories becomes [c, b, a].
            histories.add(stored[stored.size - 1 - index])
        }
        // The history panel is hidden when no keyword is stored, for example right after the
        // delete button clears the table.
        when (histories.size) {
            0 -> {
                binding.history.visibility = View.GONE
            }
            else -> {
                binding.history.visibility = View.VISIBLE
            }
        }
        // A new adapter is built on each call, which is how the list is refreshed after a clear.
        SearchHistoryAdapter(this@SearchActivity, binding.recyclerViewHistory, histories,
            this@SearchActivity)
    }

    @SuppressLint("MissingPermission")
    fun requestLocationPermission() {
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val locationPermissions : Array<String> = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        Permission.getInstance().request(this, locationPermissions, object :
            Permission.PermissionResult {
            override fun onAllGranted() {
                Popup.dismissPermissionExplanation()
                // With both providers off, only a toast is shown and no updates are requested, so
                // the location stays unset and the next refresh or load more asks again.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                    Toast.makeText(this@SearchActivity, "定位功能不可用，请开启定位服务", Toast.LENGTH_SHORT).show()
                else {
                    // Updates come at most once a minute (60000 ms) and only after a move of at
                    // least 10 m, from the network provider, or from GPS where it is the only one on.
                    locationManager.requestLocationUpdates(if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) LocationManager.NETWORK_PROVIDER
                        else LocationManager.GPS_PROVIDER, TimeUnit.MINUTES.toMillis(1), 10f, locationListener)
                }
            }

            // Shows the explanation and asks the system again with request code 100; the answer
            // arrives in onRequestPermissionsResult, which forwards it to Permission.
            override fun onPermissionsDenied(context : Activity, permissions: ArrayList<String>) {
                Popup.showPermissionExplanation(context)
                ActivityCompat.requestPermissions(context, permissions.toTypedArray(), 100)
            }

            override fun onResult(context: Activity, permissions: Array<out String>, grantResults: IntArray) {
                Popup.dismissPermissionExplanation()
                Popup.showPermissionDeniedDialog(context)
            }
        })
    }

    /**
     * The same instance must reach both requestLocationUpdates and removeUpdates in onDestroy, or
     * updates would not stop.
     */
    val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            // Keeps up to six decimals and drops trailing zeros, e.g. 121.47370123 becomes
            // "121.473701" and 31.2300 becomes "31.23", with a decimal point in every locale.
            val formatter = DecimalFormat("#.######", DecimalFormatSymbols(Locale.US))
            val latitude = formatter.format(location.latitude)
            val longitude = formatter.format(location.longitude)
            // Longitude comes first, e.g. "121.473701,31.23"; searchByLocation and load more read
            // this field to decide whether a position exists.
            NearbyFragment.location = "$longitude,$latitude"
            searchByLocation()
        }

        override fun onProviderDisabled(provider: String) {
            Hint.show(this@SearchActivity, 0, "定位功能已禁用，请开启定位服务")
        }

        override fun onProviderEnabled(provider: String) {
        }

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }
    }

    /**
     * Wires the buttons, pull to refresh, load more, the results list and the history list;
     * onClick and the refresh listeners rely on this wiring.
     */
    override fun initView() {
        Tool.setFullScreen(this, false)
        binding.esc.setOnClickListener(this)
        binding.search.setOnClickListener(this)
        binding.delete.setOnClickListener(this)
        binding.smartRefreshLayout.apply {
            setRefreshHeader(ClassicsHeader(this@SearchActivity.context, null))
            setRefreshFooter(ClassicsFooter(this@SearchActivity.context, null))
            setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Pulling down starts a fresh page-1 search with the keyword currently in the
                    // field.
                    searchByLocation()
                }
            })
            setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Without a position, the spinner stops after a 1000 ms delay and location is
                    // requested instead of loading the next page.
                    if (NearbyFragment.location == null || NearbyFragment.location!!.isEmpty()) {
                        binding.smartRefreshLayout.finishLoadMore(1000)
                        requestLocationPermission()
                    } else {
                        page++
                        refreshing = false
                        (presenter as NearbyPresenter).loadNearby(binding.name.text.toString(),
                            NearbyFragment.location!!, page.toString())
                    }
                }

            })
        }
        // Load more stays off until a non-empty keyword is submitted, so an empty screen cannot
        // page.
        binding.smartRefreshLayout.setEnableLoadMore(false)
        SearchAdapter(this, binding.recyclerView, results, this)
        // Enter actions on the keyword field are handled by SearchEnterListener, which is given
        // this activity.
        binding.name.setOnEditorActionListener(SearchEnterListener(this))
        loadSearchHistory()
    }

    /**
     * Starts a new search at page 1. Without a position it stops the refresh animation after 1000
     * ms and requests location; once a fix arrives, the listener calls this method again.
     */
    fun searchByLocation() {
        if (NearbyFragment.location == null || NearbyFragment.location!!.isEmpty()) {
            binding.smartRefreshLayout.finishRefresh(1000)
            requestLocationPermission()
        } else {
            page = 1
            refreshing = true
            (presenter as NearbyPresenter).loadNearby(binding.name.text.toString(),
                NearbyFragment.location!!, page.toString())
        }
    }

    fun submitSearch() {
        binding.history.visibility = View.GONE
        val keyword = binding.name.text.toString()
        // An empty keyword only shows a hint, so no search runs and no history row is written.
        if (keyword.isEmpty())
            Hint.show(this, 1, "请输入搜索关键字")
        else {
            binding.smartRefreshLayout.setEnableLoadMore(true)
            // autoRefresh fires the refresh listener, which runs searchByLocation with the keyword
            // read from the field.
            binding.smartRefreshLayout.autoRefresh()
            val manager : InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(binding.name.windowToken, 0)
            binding.name.clearFocus()
            val db = historyService!!.dbHelper!!.readableDatabase
            // A parameterized query that checks whether this exact keyword is already stored.
            val cursor: Cursor = db.rawQuery("select * from searchhistory where name=?", arrayOf(keyword))
            val myHistory: SearchHistoryInfo? = if (!cursor.moveToFirst()) {
                cursor.close()
                null
            } else {
                val columnIndex: Int = cursor.getColumnIndex("name")
                val name: String = cursor.getString(columnIndex)
                cursor.close()
                SearchHistoryInfo(name)
            }
            // An existing entry is deleted and then inserted again so that it becomes the newest
            // row; submitting "cafe" twice leaves one "cafe" at the top on the next load.
            if (myHistory != null)
                historyService!!.delete(keyword)
            val writableDb = historyService!!.dbHelper!!.writableDatabase
            val values = ContentValues()
            values.put("name", keyword)
            writableDb.insert("searchhistory", null, values)
            writableDb.close()
        }
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.esc -> finishMVPActivity()
            R.id.search -> submitSearch()
            R.id.delete -> {
                val db = historyService!!.dbHelper!!.writableDatabase
                // A null where clause removes every row; the reload below then hides the empty
                // history panel.
                db.delete("searchhistory", null, null)
                db.close()
                loadSearchHistory()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewModelCallBack(info: I) {
        super.onViewModelCallBack(info)
        // A refresh clears the list before adding, while load more appends. For example, 20
        // results on page 1 plus 20 on page 2 give 40 rows.
        if (refreshing) {
            binding.smartRefreshLayout.finishRefresh(1000)
            results.clear()
        }
        else binding.smartRefreshLayout.finishLoadMore(1000)
        for (poi in info.pois)
            results.add(poi)
        // The whole list may have changed, so the adapter is told to redraw everything.
        binding.recyclerView.adapter!!.notifyDataSetChanged()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Any touch down hides the keyboard for the focused view, and the event is still
        // dispatched normally below.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            currentFocus?.run {
                val manager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Updates stop with the screen; they would otherwise keep it and start searches.
        if (::locationManager.isInitialized) locationManager.removeUpdates(locationListener)
    }

    override fun initPresenter(): P {
        // An unchecked cast to P; searchByLocation and load more cast it back to NearbyPresenter
        // to call loadNearby.
        return NearbyPresenter(context) as P
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so that Permission can run the onAllGranted, onPermissionsDenied or onResult
        // callbacks given in requestLocationPermission.
        Permission.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }
}
