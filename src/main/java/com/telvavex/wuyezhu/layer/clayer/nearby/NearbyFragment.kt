/*
 * Shows a pull-to-refresh, paged list of places near the device, fetched through NearbyPresenter
 * once a position is known. Creating the view asks for location permission and subscribes to
 * updates; the first fix fills the shared location string and loads page 1. Refresh and load-more
 * both call loadNearby, and the result comes back in onInfoChanged, which replaces or appends the
 * items according to the refreshing flag. Without a position, either gesture just closes its
 * spinner and asks for location again.
 */
package com.telvavex.wuyezhu.layer.clayer.nearby

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.special.synthesize.common.Permission
import com.special.synthesize.common.Tool
import com.special.synthesize.custom.view.Hint
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.clayer.MVPFragment
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.telvavex.wuyezhu.R
import com.telvavex.wuyezhu.databinding.FragmentNearbyBinding
import com.telvavex.wuyezhu.databinding.IncludeTitleBinding
import com.telvavex.wuyezhu.external.view.Popup
import com.app.wuyezhu.layer.clayer.nearby.assist.NearbyContract
import com.app.wuyezhu.layer.clayer.nearby.assist.NearbyPresenter
import com.telvavex.wuyezhu.layer.clayer.nearby.join.NearbyAdapter
import com.telvavex.wuyezhu.layer.clayer.nearby.join.NearbyInfo
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.Stack
import java.util.concurrent.TimeUnit

@Route(path = "/App/Clayer/Nearby")
class NearbyFragment<M : NearbyContract.Model, V, P : NearbyContract.Presenter<M, V, I>, B : FragmentNearbyBinding, I : NearbyInfo> : MVPFragment<M, V, P, B, I>(),
    MVPContract.View, View.OnClickListener, NearbyAdapter.Item {
    private lateinit var locationManager: LocationManager
    /**
     * Set just before each request so onInfoChanged knows whether to replace the list (true) or
     * append to it (false).
     */
    private var refreshing = true
    /**
     * One-based page number, sent as a string: reset to 1 on refresh and incremented before each
     * load-more, so after two load-mores the request carries "3".
     */
    private var page = 1
    /**
     * Passed to NearbyAdapter; onInfoChanged changes it in place and then notifies the recycler
     * view's adapter.
     */
    private val items = Stack<Any>()

    /**
     * Kept in the companion, so every instance shares it and it outlives the view;
     * onLocationChanged only writes it while it is empty.
     */
    companion object {
        // Last position as "longitude,latitude"; empty until the first fix arrives
        var location = ""
    }

    override fun initBindLayout(): Int {
        return R.layout.fragment_nearby
    }

    override fun initView() {
        binding.apply {
            IncludeTitleBinding.bind(root).titleView.text = "附近美食"
            search.setOnClickListener(this@NearbyFragment)
        }
        binding.smartRefreshLayout.apply {
            setRefreshHeader(ClassicsHeader(this@NearbyFragment.context))
            setRefreshFooter(ClassicsFooter(this@NearbyFragment.context))
            setOnRefreshListener { loadNearbyFoods() }
            // With a position, the next page is fetched in append mode.
            setOnLoadMoreListener {
                if (location.isNotEmpty()) {
                    page++
                    refreshing = false
                    (presenter as NearbyPresenter).loadNearby("", location, page.toString())
                } else {
                    // No position yet, so the footer spinner closes after a 1000 ms delay and
                    // location is requested again; the first fix then loads page 1 through the
                    // location listener.
                    binding.smartRefreshLayout.finishLoadMore(1000)
                    requestLocation()
                }
            }
        }
        binding.recyclerView.apply {
            NearbyAdapter(this@NearbyFragment, this, items, this@NearbyFragment)
        }
        requestLocation()
    }

    /**
     * A refresh response clears the old items first, while a load-more response only appends, so
     * the pages pile up in order.
     */
    override fun onInfoChanged(value: I) {
        if (refreshing) {
            binding.smartRefreshLayout.finishRefresh(1000)
            items.clear()
        } else {
            binding.smartRefreshLayout.finishLoadMore(1000)
        }
        items.addAll(value.pois)
        binding.recyclerView.adapter!!.notifyDataSetChanged()
    }

    override fun createPresenter(): MVPContract.Presenter<*, *, *> {
        return NearbyPresenter(requireActivity())
    }

    private val locationListener = object: LocationListener{
        override fun onLocationChanged(l: Location) {
            // Only the first fix is used; later updates leave location and the list unchanged, so
            // moving does not reload anything.
            if (location.isEmpty()) {
                // Up to six decimals with trailing zeros dropped, e.g. 116.4000001 becomes
                // "116.4"; always with a decimal point, whatever the device's locale.
                DecimalFormat("#.######", DecimalFormatSymbols(Locale.US)).run {
                    val latitude = format(l.latitude)
                    val longitude = format(l.longitude)
                    location = "$longitude,$latitude"
                    Log.i("_Master", "latitude=$latitude")
                    Log.i("_Master", "longitude=$longitude")
                }
                loadNearbyFoods()
            }
        }

        override fun onProviderDisabled(provider: String) {
            Hint.show(
                requireContext(),
                0,
                "定位功能已禁用，请开启定位服务"
            )
        }

        override fun onProviderEnabled(provider: String) {}

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    }

    private fun requestLocation() {
        // Assigned on each call, before the permission callback that reads it can run.
        locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        Permission.getInstance().request(requireActivity(), arrayOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        ), object : Permission.PermissionResult {
            @SuppressLint("MissingPermission")
            override fun onAllGranted() {
                Popup.dismissPermissionExplanation()
                // Subscribes only when at least one of the two providers is on; otherwise the user
                // gets a toast and nothing is loaded.
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(
                        LocationManager.NETWORK_PROVIDER)) {
                    // Updates arrive at most once a minute and only after a move of at least 10
                    // metres.
                    // From the network provider, or from GPS where it is the only one on.
                    locationManager.requestLocationUpdates(
                        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) LocationManager.NETWORK_PROVIDER
                        else LocationManager.GPS_PROVIDER, TimeUnit.MINUTES.toMillis(1), 10f, locationListener
                    )
                } else {
                    Toast.makeText(requireContext(), "定位功能不可用，请开启定位服务", Toast.LENGTH_SHORT).show()
                }
            }

            // Shows the explanation popup and asks the system again for only the denied
            // permissions, with request code 100.
            override fun onPermissionsDenied(activity: Activity, deniedPermissions: ArrayList<String>) {
                Popup.showPermissionExplanation(activity)
                ActivityCompat.requestPermissions(
                    activity, deniedPermissions.toTypedArray(), 100
                )
            }

            // Shows the denied dialog whatever grantResults contains.
            override fun onResult(activity: Activity, permissions: Array<out String>, grantResults: IntArray) {
                Popup.dismissPermissionExplanation()
                Popup.showPermissionDeniedDialog(activity)
            }
        })
    }

    /**
     * Restarts from page 1 in replace mode; without a position it closes the header spinner after
     * 1000 ms and asks for location instead.
     */
    private fun loadNearbyFoods() {
        if (location.isNotEmpty()) {
            page = 1
            refreshing = true
            (presenter as NearbyPresenter).loadNearby("", location, page.toString())
        } else {
            binding.smartRefreshLayout.finishRefresh(1000)
            requestLocation()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only the search view is registered with this listener, so that is the only id
            // handled.
            R.id.search -> merge.navigate(this, "/App/Alayer/Search", 0)
        }
    }

    override fun onEvent(e: EventAny?) {
        when (e!!.path) {
            "/App/Clayer/Me" -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the non-full-screen state is set again whenever the fragment
        // comes back.
        Tool.setFullScreen(requireActivity(), false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // initView asks again with a new view; the listener would otherwise keep this fragment
        // and reach for its context after it is gone.
        if (::locationManager.isInitialized) locationManager.removeUpdates(locationListener)
    }
}
