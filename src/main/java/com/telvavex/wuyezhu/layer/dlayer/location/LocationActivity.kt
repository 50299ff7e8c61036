/*
 * Shows a city picker. initView wires the close button, the current-site labels and 23 index
 * buttons, then starts a worker thread that reads the bundled locationall.json and parses its
 * "data" array into locationInfos. If parsing raises no JSONException, the worker posts message 1
 * to handler, which runs on the main thread, hides the progress animation and builds
 * SiteSelectAllAdapter over a horizontal RecyclerView. Adapter position 0 is the popular-cities
 * block and position n maps to locationInfos[n - 1], so the index buttons' section numbers 0 to 22
 * and the scroll listener's title logic both depend on that offset.
 */
package com.telvavex.wuyezhu.layer.dlayer.location

import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.databinding.BindingHelpers
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.special.synthesize.common.Permission
import com.special.synthesize.common.Tool
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import com.telvavex.wuyezhu.R
import com.telvavex.wuyezhu.databinding.ActivityLocationBinding
import com.telvavex.wuyezhu.databinding.IncludeEscTitleBinding
import com.telvavex.wuyezhu.external.view.select.LocationAllInfo
import com.telvavex.wuyezhu.external.view.select.SiteSelectAllAdapter
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Stack
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Route(path = "/App/RDLAYER/Location")
class LocationActivity<M : MVPContract.Model, V : MVPContract.View, P : MVPContract
.Presenter<M, V, I>, B : ActivityLocationBinding, I : BaseInfo> : MVPActivity<M, V, P, B, I>
    (), MVPContract.View, Runnable, View.OnClickListener, SiteSelectAllAdapter.Item {

    companion object {
        /**
         * Exposed as a plain static field so Java code can replace the placeholder; initView reads
         * it once, so a change only shows on activities created afterwards.
         */
        @JvmField
        var noLocationHint = "暂无定位，点击定位"
    }

    lateinit var bindingET: IncludeEscTitleBinding
    // Filled by the worker thread in parseLocations in file order, and read on the main thread
    // only after message 1 arrives; the Stack is used purely as an indexed list.
    val locationInfos: Stack<LocationAllInfo> = Stack()

    override fun initPresenter(): MVPContract.Presenter<M, V, I> {
        return BasePresenter(this, 0)
    }

    override fun initView() {
        Tool.setFullScreen(this, true)
        bindingET = IncludeEscTitleBinding.bind(binding.root)
        bindingET.image.setOnClickListener(this)
        bindingET.title.text = ""

        binding.redsite.setOnClickListener(this)
        // Placeholder until a site is chosen; tapping it or redsite asks the weather page to
        // refresh instead of selecting a city.
        binding.site.text = noLocationHint
        binding.site.setOnClickListener(this)

        // The progress bar's background must be an AnimationDrawable; if the cast fails the
        // exception is swallowed and the indicator stays static.
        try {
            val progressDrawable: AnimationDrawable = binding.progressBar.background
                    as AnimationDrawable
            progressDrawable.start()
        } catch (ignore: Exception) {

        }

        // Runs run() on a new thread so reading and parsing the JSON file stays off the main
        // thread; the thread is neither kept nor joined.
        Thread(this).start()

        binding.RM.setOnClickListener(this)
        binding.A.setOnClickListener(this)
        binding.B.setOnClickListener(this)
        binding.C.setOnClickListener(this)
        binding.D.setOnClickListener(this)
        binding.E.setOnClickListener(this)
        binding.F.setOnClickListener(this)
        binding.G.setOnClickListener(this)
        binding.H.setOnClickListener(this)
        binding.J.setOnClickListener(this)
        binding.K.setOnClickListener(this)
        binding.L.setOnClickListener(this)
        binding.M.setOnClickListener(this)
        binding.N.setOnClickListener(this)
        binding.P.setOnClickListener(this)
        binding.Q.setOnClickListener(this)
        binding.RR.setOnClickListener(this)
        binding.S.setOnClickListener(this)
        binding.T.setOnClickListener(this)
        binding.W.setOnClickListener(this)
        binding.X.setOnClickListener(this)
        binding.Y.setOnClickListener(this)
        binding.Z.setOnClickListener(this)
    }

    // The when has no else, so a title or site tap still falls through to the id checks below,
    // which match none of those views.
    override fun onClick(view: View?) {
        when (view) {
            bindingET.image -> {
                finishMVPActivity()
            }
            binding.site, binding.redsite -> {
                EventAny.post("/App/Clayer/Weather", "Refresh", "")
                finishMVPActivity()
            }
        }
        // Each index button moves the list to its section before updating the section title
        if (view!!.id == R.id.RM) {
            (BindingHelpers.scrollToSection(binding.recyclerView, 0, this) as ActivityLocationBinding).codeTitle.text = "热门城市"
        }
        // A passes 1, matching the scroll listener, which reads adapter position 1 back as
        // locationInfos[0].code.
        if (view.id == R.id.A) {
            (BindingHelpers.scrollToSection(binding.recyclerView, 1, this) as ActivityLocationBinding).codeTitle.text = "A"
        }
        if (view.id == R.id.B) {
            (BindingHelpers.scrollToSection(binding.recyclerView, 2, this) as ActivityLocationBinding).codeTitle.text = "B"
        }
        if (view.id == R.id.C) {
            (BindingHelpers.scrollToSection(binding.recyclerView, 3, this) as ActivityLocationBinding).codeTitle.text = "C"
        }
        if (view.id == R.id.D) {
            (BindingHelpers.scrollToSection(binding.recyclerView, 4, this) as ActivityLocationBinding).codeTitle.text = "D"
        }
        if (view.id == R.id.E) {
            (BindingHelpers.scrollToSection(binding.recyclerView, 5, this) as ActivityLocationBinding).codeTitle.text = "E"
        }
        if (view.id == R.id.F) {
            (BindingHelpers.scrollToSection(binding.recyclerView, 6, this) as ActivityLocationBinding).codeTitle.text = "F"
        }
        if (view.id == R.id.G) {
            (BindingHelpers.scrollToSection(binding.recyclerView, 7, this) as ActivityLocationBinding).codeTitle.text = "G"
        }
        if (view.id == R.id.H) {
            (BindingHelpers.scrollToSection(binding.recyclerView, 8, this) as ActivityLocationBinding).codeTitle.text = "H"
        }
        if (view.id == R.id.J) {
            (BindingHelpers.scrollToSection(binding.recyclerView, 9, this) as ActivityLocationBinding).codeTitle.text = "J"
        }
        if (view.id == R.id.K) {
            (BindingHelpers.scrollToSection(binding.recyclerView, 10, this) as ActivityLocationBinding).codeTitle.text = "K"
        }
        if (view.id == R.id.L) {
            (BindingHelpers.scrollToSection(binding.recyclerView, 11, this) as ActivityLocationBinding).codeTitle.text = "L"
        }
        if (view.id == R.id.M) {
            (BindingHelpers.scrollToSection(binding.recyclerView, 12, this) as ActivityLocationBinding).codeTitle.text = "M"
        }
        if (view.id == R.id.N) {
            (BindingHelpers.scrollToSection(binding.recyclerView, 13, this) as ActivityLocationBinding).codeTitle.text = "N"
        }
        if (view.id == R.id.P) {
            (BindingHelpers.scrollToSection(binding.recyclerView, 14, this) as ActivityLocationBinding).codeTitle.text = "P"
        }
        if (view.id == R.id.Q) {
            (BindingHelpers.scrollToSection(binding.recyclerView, 15, this) as ActivityLocationBinding).codeTitle.text = "Q"
        }
        // The RR button sets the title to the letter R.
        if (view.id == R.id.RR) {
            (BindingHelpers.scrollToSection(binding.recyclerView, 16, this) as ActivityLocationBinding).codeTitle.text = "R"
        }
        if (view.id == R.id.S) {
            (BindingHelpers.scrollToSection(binding.recyclerView, 17, this) as ActivityLocationBinding).codeTitle.text = "S"
        }
        if (view.id == R.id.T) {
            (BindingHelpers.scrollToSection(binding.recyclerView, 18, this) as ActivityLocationBinding).codeTitle.text = "T"
        }
        if (view.id == R.id.W) {
            (BindingHelpers.scrollToSection(binding.recyclerView, 19, this) as ActivityLocationBinding).codeTitle.text = "W"
        }
        if (view.id == R.id.X) {
            (BindingHelpers.scrollToSection(binding.recyclerView, 20, this) as ActivityLocationBinding).codeTitle.text = "X"
        }
        if (view.id == R.id.Y) {
            (BindingHelpers.scrollToSection(binding.recyclerView, 21, this) as ActivityLocationBinding).codeTitle.text = "Y"
        }
        if (view.id == R.id.Z) {
            (BindingHelpers.scrollToSection(binding.recyclerView, 22, this) as ActivityLocationBinding).codeTitle.text = "Z"
        }
    }

    // 选中城市：通知天气页后关闭
    override fun onClick(name: String) {
        // The city name arrives through the SiteSelectAllAdapter.Item callback; the "SiteSelect"
        // key carries it, unlike the site labels' "Refresh" event, which sends an empty string.
        EventAny.post("/App/Clayer/Weather", "SiteSelect", name)
        finishMVPActivity()
    }

    // Runs on the worker thread started in initView, so it touches no views; it only fills
    // locationInfos and then signals the main thread through handler.
    override fun run() {
        var locationString: String? = ""
        val inputStream = this.context.javaClass.classLoader.getResourceAsStream("locationall.json")
        try {
            //   new InputStreamReader 是将字节的通道转换为字符的通道的桥梁
            //   BufferedReader 从字符输入流中读取文本，缓冲各个字符
            val bufferedReader = BufferedReader(InputStreamReader(inputStream, "utf-8"))
            val stringBuffer = StringBuffer()
            // Reads line by line and appends a newline after each line, so the lines "{" and "}"
            // become "{\n}\n", which the JSON parser accepts.
            locationString = bufferedReader.readLine()
            while (locationString != null) {
                stringBuffer.append(locationString)
                stringBuffer.append("\n")
                locationString = bufferedReader.readLine()
            }
            // From here locationString holds the whole file; if an IOException interrupts the
            // loop, it keeps the last line read or the initial empty string.
            locationString = stringBuffer.toString() // 装载location
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            inputStream?.close()
        }

        // The file must be an object whose "data" array holds one object per section; a
        // JSONException here, such as a missing "data" key, is only logged and no message is sent,
        // so the progress bar keeps running and the list is never made visible.
        try {
            // parseLocations catches its own JSONException, so a bad section stops parsing there,
            // but the sections already added are kept and the message is still sent.
            parseLocations(JSONObject(locationString).getJSONArray("data"))
            val message = Message()
            message.what = 1
            handler.sendMessage(message)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    // The no-argument Handler binds to the looper of the thread that constructs it; as a property
    // initializer that is the thread creating the activity, so handleMessage runs on the main
    // thread.
    val handler = object : Handler() {
        override fun handleMessage(message: Message) {
            if (message.what == 1) {
                binding.progressBar.visibility = View.GONE
                val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding.recyclerView.layoutManager = linearLayoutManager
                // The adapter receives the same locationInfos instance, filled before the message
                // was sent; it is never passed to setAdapter here, and the recycler view goes to
                // its constructor instead.
                val siteSelectAllAdapter = SiteSelectAllAdapter(binding.recyclerView, this@LocationActivity, locationInfos, this@LocationActivity)
                binding.recyclerView.visibility = View.VISIBLE

                // A new listener is added each time message 1 is handled; the worker sends that
                // message once per activity.
                binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // The title updates on scroll-state changes, not on every onScrolled; if
                        // the scroll settles with position 3 first visible, the title becomes
                        // locationInfos[2].code.
                        val firstVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        if (firstVisibleItemPosition == 0) {
                            binding.codeTitle.text = "热门城市"
                        } else {
                            binding.codeTitle.text = locationInfos[firstVisibleItemPosition - 1].code
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                    }
                })
            }

            // super is called for every message, including what values other than 1, which this
            // handler otherwise ignores.
            super.handleMessage(message)
        }
    }


    // Appends one LocationAllInfo per array element in file order and never clears locationInfos,
    // so a second call would duplicate every section.
    fun parseLocations(jsonArray: JSONArray) {
        try {
            for (i in 0 until (jsonArray.length())) {
                val jsonObject = jsonArray.getJSONObject(i)
                // "code" is the section label shown in codeTitle; each "cityList" entry is turned
                // into a string with toString, so a number entry becomes its decimal text.
                val code = jsonObject.getString("code")
                val cityList: ArrayList<String> = ArrayList()

                val cityListArrays = jsonObject.getJSONArray("cityList")

                for (j in 0 until cityListArrays.length()) {
                    cityList.add(cityListArrays[j].toString())
                }
                val locationAllInfo = LocationAllInfo()
                locationAllInfo.code = code
                locationAllInfo.cityList = cityList
                locationInfos.add(locationAllInfo)
            }
        } catch (e: JSONException) {
            // Only logged; elements before the failing index stay in locationInfos.
            e.printStackTrace()
        }
    }

    override fun initBindLayout(): Int {
        return R.layout.activity_location
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The base class runs first, then the shared Permission instance gets the same result
        // together with this activity.
        Permission.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }
}
