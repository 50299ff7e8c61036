/*
 * Shows one nearby place, received as a NearbyInfo.Pois in info: photo banner, rating stars, cost
 * per person, name, rating, distance, address and a call button. initView also posts an ad request
 * and fills every view once from info. Clicks on the call button and the address share one
 * SelectLayer: the first lists the place's phone numbers and opens the dialer for the chosen one,
 * the second offers two map apps and opens the chosen one at the place's location. When that map
 * app is not installed, the companion helpers open its store page, then its web page.
 */
package com.telvavex.wuyezhu.layer.dlayer.detail

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.special.integration.external.ad.ADInfo
import com.special.synthesize.common.Tool
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.telvavex.wuyezhu.R
import com.telvavex.wuyezhu.databinding.ActivityDetailBinding
import com.telvavex.wuyezhu.databinding.IncludeEscTitleLucencyBinding
import com.telvavex.wuyezhu.external.view.select.KeyValueInfo
import com.telvavex.wuyezhu.external.view.select.SelectLayer
import com.telvavex.wuyezhu.layer.clayer.nearby.join.NearbyInfo

@Route(path = "/App/Alayer/Detail")
class DetailActivity<M : MVPContract.Model, V : MVPContract.View, P : MVPContract.Presenter<M, V, I>, B : ActivityDetailBinding, I : BaseInfo> :
    MVPActivity<M, V, P, B, I>(), MVPContract.View, View.OnClickListener {
    /**
     * Created on the first call-button or address click and reused for both lists afterwards.
     */
    private var selectLayer: SelectLayer? = null
    private lateinit var titleBinding: IncludeEscTitleLucencyBinding

    @JvmField
    @Autowired(name = "info")
    var info: NearbyInfo.Pois? = null

    /**
     * Returns a plain BasePresenter cast to P; the cast is unchecked because P is erased at run
     * time.
     */
    override fun initPresenter(): P? {
        return BasePresenter<M, V, I>(context) as P
    }

    /**
     * Runs after the base class has resumed, so Tool.setFullScreen(this, false) is applied again
     * on each return, for example from the dialer, a map app or a store page.
     */
    override fun onResume() {
        super.onResume()
        Tool.setFullScreen(this, false)
    }

    override fun initBindLayout(): Int {
        return R.layout.activity_detail
    }

    override fun initView() {
        // The ad container is looked up in the base view, and !! throws if that layout has no
        // R.id.ad view. The ADInfo, tied to this activity and the home route, is posted as an "AD"
        // event to the main route rather than loaded here.
        val adFrameLayout = bindingBaseView.root.findViewById<FrameLayout?>(R.id.ad)
        val adBean = ADInfo(this, adFrameLayout!!, "/App/Clayer/Home")
        EventAny.post("/Irp/Alayer/Main", "AD", adBean)
        // Binds the included title bar inside binding.root; its image acts as the back button
        // handled in onClick.
        titleBinding = IncludeEscTitleLucencyBinding.bind(binding.root)
        titleBinding.title.text = "餐厅详情"
        titleBinding.image.setOnClickListener(this)
        // Everything below runs only when info is set; with null info the page keeps its layout
        // defaults and the phone and address views get no click listeners.
        info?.let {
            Log.i("_Master", it.id.toString())
            val photos =
                info!!.photos
            // Each banner page loads one photo url with Glide into the holder's image view with
            // 1px rounded corners; a null photo entry leaves its page empty. The banner follows
            // this activity's lifecycle and advances every 5 seconds.
            binding.banner.setAdapter(object :
                BannerImageAdapter<NearbyInfo.Pois.Photos>(photos) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: NearbyInfo.Pois.Photos?,
                    position: Int,
                    size: Int
                ) {
                    data?.let {
                        Glide.with(holder.itemView).load(it.url)
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(1)))
                            .into(holder.imageView)
                    }
                }
            })
                .addBannerLifecycleObserver(this)
                .setIndicator(CircleIndicator(this))
                .setLoopTime(5000L)
            // The rating is shown as up to five checked stars
            binding.checkbox1.isChecked = false
            binding.checkbox2.isChecked = false
            binding.checkbox3.isChecked = false
            binding.checkbox4.isChecked = false
            binding.checkbox5.isChecked = false
            // Stars are cleared first, then each one is checked only if every lower one is: a
            // rating of "3.5" gives three stars, "0.8" none, and 5 or more all five. An empty
            // string or a non-String rating leaves all stars cleared.
            if (info!!.biz_ext != null && info!!.biz_ext.rating is String) {
                var rating: String? = info!!.biz_ext.rating.toString()
                if (!(rating == null || rating.isEmpty())) {
                    val score = rating.toDouble()
                    if (score >= 1.0) {
                        binding.checkbox1.isChecked = true
                        if (score >= 2.0) {
                            binding.checkbox2.isChecked = true
                            if (score >= 3.0) {
                                binding.checkbox3.isChecked = true
                                if (score >= 4.0) {
                                    binding.checkbox4.isChecked = true
                                    if (score >= 5.0) {
                                        binding.checkbox5.isChecked = true
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Cost is shown as "¥", the value and "/人", e.g. "¥80/人"; with no biz_ext the cost
            // view keeps its layout visibility.
            if (info!!.biz_ext != null) {
                if (info!!.biz_ext.cost is String) {
                    binding.cost.text =
                        "¥" + info!!.biz_ext.cost + "/人"
                    binding.cost.visibility = View.VISIBLE
                } else {
                    binding.cost.visibility = View.GONE
                }
            }
            // Name, rating and distance are written only when they are Strings; otherwise the
            // layout text stays.
            if (info!!.name is String) {
                binding.name.text =
                    info!!.name.toString()
            }
            if (info!!.biz_ext != null && info!!.biz_ext.rating is String) {
                binding.rating.text =
                    info!!.biz_ext.rating.toString()
            }
            if (info!!.distance is String) {
                binding.distance.text =
                    info!!.distance.toString()
            }

            // The call button is shown only when tel is a String; its listener is still attached
            // below, but a GONE view receives no clicks.
            if (info!!.tel is String) {
                binding.thecall.visibility = View.VISIBLE
            } else {
                binding.thecall.visibility = View.GONE
            }
            // The address is shown with "    >>" appended, and hidden when it is not a String.
            if (info!!.address is String) {
                binding.address.text =
                    info!!.address + "    >>"
                binding.address.visibility = View.VISIBLE
            } else {
                binding.address.visibility = View.GONE
            }
            // Both listeners are attached only here, inside the non-null block, so onClick's
            // info!! never runs for these views while info is null.
            binding.thecall.setOnClickListener(this)
            binding.address.setOnClickListener(this)
        }
    }

    /**
     * Matches the "/App/Alayer/Main" path without acting on it; any other path is ignored, and a
     * null event throws on !!.
     */
    override fun onEvent(any: EventAny?) {
        when (any!!.path) {
            "/App/Alayer/Main" -> {
            }
        }
    }

    /**
     * Dispatches by comparing the clicked view with the title image, the call button and the
     * address view; any other view does nothing.
     */
    override fun onClick(v: View?) {
        if (v == titleBinding.image) {
            finishMVPActivity()
        } else if (v == binding.thecall) {
            // Created lazily and kept, so the phone list and the map list share one SelectLayer
            // over binding.root.
            if (selectLayer == null) {
                selectLayer =
                    SelectLayer(context, binding.root)
            }
            val list = ArrayList<KeyValueInfo>()
            // The tel field can hold several numbers separated by ";", so "123;456" yields two
            // entries. When tel is not a String the list stays empty and show is still called with
            // it.
            if (info!!.tel is String) {
                val tel = info!!.tel.toString()
                val split = tel.split(";")
                val size = split.size
                for (i in 0 until size) {
                    list.add(KeyValueInfo(split[i]))
                }
            }
            // The listener's parameter info is the chosen entry and shadows the activity's info
            // field; its value is what callPhone dials.
            selectLayer!!.show(object : SelectLayer.SelectListener {
                override fun onSelect(info: KeyValueInfo?) {
                    callPhone(this@DetailActivity, info!!.value)
                }
            }, list)
        } else if (v == binding.address) {
            if (selectLayer == null) {
                selectLayer =
                    SelectLayer(context, binding.root)
            }
            val list = ArrayList<KeyValueInfo>()
            // These two labels are the same strings onSelect matches on below, so a change to one
            // label has to be made in both places.
            list.add(KeyValueInfo("高德地图"))
            list.add(KeyValueInfo("百度地图"))
            selectLayer!!.show(object : SelectLayer.SelectListener {
                override fun onSelect(info: KeyValueInfo?) {
                    // location is read as "longitude,latitude": "116.39,39.90" gives lng 116.39
                    // and lat 39.90. A non-String location, or one that does not split into
                    // exactly two parts, makes the selection do nothing.
                    if (this@DetailActivity.info!!.location is String) {
                        val location = this@DetailActivity.info!!.location.toString()
                        val split = location.split(",")
                        if (split.size == 2) {
                            val lng = split[0]
                            val lat = split[1]
                            Log.i("_Master", "lng=$lng")
                            Log.i("_Master", "lat=$lat")
                            // A value matching neither label does nothing.
                            when (info!!.value) {
                                "高德地图" -> {
                                    val latitude = lat.toDouble()
                                    val longitude = lng.toDouble()
                                    try {
                                        // Builds a viewMap URI carrying lat, lon and this app's
                                        // package name as sourceApplication.
                                        val builder = Uri.parse("androidamap://viewMap")
                                            .buildUpon()
                                            .appendQueryParameter("lat", latitude.toString())
                                            .appendQueryParameter("lon", longitude.toString())
                                            .appendQueryParameter(
                                                "sourceApplication",
                                                packageName
                                            )
                                        val intent = Intent(Intent.ACTION_VIEW, builder.build())
                                        // Pinning the intent to the map app's package makes
                                        // resolveActivity return null when that app is absent,
                                        // which sends the user to openAmap instead.
                                        intent.setPackage("com.autonavi.minimap")
                                        if (intent.resolveActivity(packageManager) != null) {
                                            startActivity(intent)
                                        } else {
                                            openAmap(this@DetailActivity)
                                        }
                                    } catch (e: Exception) {
                                        // Any failure while building or starting the intent is
                                        // printed and reported with a short toast.
                                        e.printStackTrace()
                                        Toast.makeText(
                                            this@DetailActivity,
                                            "跳转高德地图失败",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                                "百度地图" -> {
                                    val latitude = lat.toDouble()
                                    val longitude = lng.toDouble()
                                    try {
                                        // This URI puts latitude before longitude, the reverse of
                                        // the stored location string, and asks for a driving route
                                        // with this package as src.
                                        val uri =
                                            Uri.parse(
                                                "baidumap://map/direction?destination=name:目的地|latlng:" +
                                                        latitude + "," + longitude +
                                                        "&mode=driving" +
                                                        "&src=" + packageName
                                            )
                                        val intent = Intent(Intent.ACTION_VIEW, uri)
                                        // Same installed-app check as above; without the app,
                                        // openBaiduMap opens its store page.
                                        intent.setPackage("com.baidu.BaiduMap")
                                        if (intent.resolveActivity(packageManager) != null) {
                                            startActivity(intent)
                                        } else {
                                            openBaiduMap(this@DetailActivity)
                                        }
                                    } catch (e: java.lang.Exception) {
                                        // Failures here show a toast without printing the stack
                                        // trace.
                                        Toast.makeText(
                                            this@DetailActivity,
                                            "跳转百度地图失败",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                    }
                }
            }, list)
        }
    }

    companion object {
        /**
         * ACTION_DIAL opens the dialer with the number filled in and does not place the call
         * itself; when no app handles it, nothing happens.
         */
        private fun callPhone(context: Context, mobile: String) {
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:$mobile")
            intent.data = data
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        }

        // Opens the store page of the map app, trying known store apps and then the web page
        private fun openAmap(context: Context) {
            try {
                var intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("market://details?id=com.autonavi.minimap")
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val pkgList =
                    listOf("com.huawei.appmarket", "com.xiaomi.market", "com.tencent.android.qqdownloader")
                // Tries each store package in the listed order and returns after the first one
                // that starts; a store that is not installed throws, and the loop moves to the
                // next.
                for (pkg in pkgList) {
                    try {
                        val storeIntent = Intent(Intent.ACTION_VIEW)
                        storeIntent.data = Uri.parse("market://details?id=com.autonavi.minimap")
                        storeIntent.setPackage(pkg)
                        context.startActivity(storeIntent)
                        return
                    } catch (ignored: Exception) {

                    }
                }

                // When no listed store could open the page, the app's web page is opened instead.
                val intent =
                    Intent(Intent.ACTION_VIEW)
                intent.data =
                    Uri.parse("https://www.wandoujia.com/apps/com.autonavi.minimap")
                context.startActivity(intent)

            } catch (e: SecurityException) {
                // Reached when the first startActivity throws SecurityException.
                Toast.makeText(context, "权限不足，请检查设置", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Same store-then-web fallback as openAmap, for the other map app's package.
         */
        private fun openBaiduMap(context: Context) {
            try {
                var intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("market://details?id=com.baidu.BaiduMap")
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val pkgList =
                    listOf("com.huawei.appmarket", "com.xiaomi.market", "com.tencent.android.qqdownloader")
                for (pkg in pkgList) {
                    try {
                        val storeIntent = Intent(Intent.ACTION_VIEW)
                        storeIntent.data = Uri.parse("market://details?id=com.baidu.BaiduMap")
                        storeIntent.setPackage(pkg)
                        context.startActivity(storeIntent)
                        return
                    } catch (ignored: Exception) {

                    }
                }

                val intent =
                    Intent(Intent.ACTION_VIEW)
                intent.data =
                    Uri.parse("https://www.wandoujia.com/apps/com.baidu.BaiduMap")
                context.startActivity(intent)

            } catch (e: SecurityException) {
                Toast.makeText(context, "权限不足，请检查设置", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
