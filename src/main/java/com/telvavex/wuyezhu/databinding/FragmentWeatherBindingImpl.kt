/*
 * Binds a WeatherInfo.Lives object to a weather layout: weather, temperature, humidity and kqzl go
 * to text views, icon goes to an image and province goes to title. setInfo and invalidateAll mark
 * bits in mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under
 * the lock and, if either of the low two bits is set, copies every field into its view. Changes
 * inside the info object itself are not watched, so the views refresh only through setInfo or
 * invalidateAll.
 */
package com.telvavex.wuyezhu.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.telvavex.wuyezhu.R
import com.telvavex.wuyezhu.layer.clayer.weather.join.WeatherInfo

/**
 * The mapped views at slots 8, 7 and 1 are passed to the base class; the one at slot 1 is reached
 * here as title.
 */
class FragmentWeatherBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
    : FragmentWeatherBinding(bindingComponent, root, 0
    , bindings[8] as TextView
    , bindings[7] as LinearLayout
    , bindings[1] as TextView
)
{
    /**
     * mapBindings collects the layout into nine slots; sViewsWithIds fixes TextViewTxz at slot 7
     * and ShowBtn at slot 8.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View)
        : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds))

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Flags are copied and zeroed in one locked step, so a setInfo made during the binding
        // sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val infoClass = mInfo
        val weatherStr: String?
        val temperatureStr: String?
        val iconInt: Int
        val humidityStr: String?
        val kqzlStr: String?
        val provinceStr: String?
        if (dirtyFlags and 0x3L != 0L) {
            // read info.weather
            weatherStr = if (infoClass != null) infoClass.weather else null
            // read info.temperature
            temperatureStr = if (infoClass != null) infoClass.temperature else null
            // read info.icon
            iconInt = if (infoClass != null) infoClass.icon else 0
            // read info.humidity
            humidityStr = if (infoClass != null) infoClass.humidity else null
            // read info.kqzl
            kqzlStr = if (infoClass != null) infoClass.kqzl else null
            // read info.province
            provinceStr = if (infoClass != null) infoClass.province else null
        }
        else {
            // Never applied to the views, because the second check below uses the same mask; these
            // defaults only give every val a value.
            weatherStr = null
            temperatureStr = null
            iconInt = 0
            humidityStr = null
            kqzlStr = null
            provinceStr = null
        }
        // Example: after setInfo from a clean state the flags are 0x1, and 0x1 and 0x3 gives 0x1,
        // so all six views are rewritten; a null info writes null text and icon resource 0.
        if (dirtyFlags and 0x3L != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, weatherStr)
            TextViewBindingAdapter.setText(this.mboundView3, temperatureStr)
            this.mboundView4.setImageResource(iconInt)
            TextViewBindingAdapter.setText(this.mboundView5, humidityStr)
            TextViewBindingAdapter.setText(this.mboundView6, kqzlStr)
            TextViewBindingAdapter.setText(this.title, provinceStr)
        }
    }
    // dirty flag
    private var mDirtyFlags = -1L
    /**
     * True right after construction, since mDirtyFlags is nonzero then, and stays true until
     * executeBindings zeros it.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of adding to them; 0x2 alone still passes the
                // 0x3 mask, so every view is rebound.
                mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?) : Boolean {
        var variableSet = true
        // 1 is the id of the "info" variable
        if (1 == variableId) {
            // Any value other than a WeatherInfo.Lives or null fails this cast; other ids return
            // false and change nothing.
            setInfo(variable as WeatherInfo.Lives?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setInfo(Info: WeatherInfo.Lives?) {
        this.mInfo = Info
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // The info bit is set before the rebind request so that the next executeBindings sees it.
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray?

        init {
            sIncludes = null
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.TextViewTxz, 7)
            sViewsWithIds.put(R.id.ShowBtn, 8)
        }
    }

    private val mboundView0: LinearLayout
    private val mboundView2: TextView
    private val mboundView3: TextView
    private val mboundView4: ImageView
    private val mboundView5: TextView
    private val mboundView6: TextView

    init {
        this.mboundView0 = bindings[0] as LinearLayout
        this.mboundView0.setTag(null)
        this.mboundView2 = bindings[2] as TextView
        this.mboundView2.setTag(null)
        this.mboundView3 = bindings[3] as TextView
        this.mboundView3.setTag(null)
        this.mboundView4 = bindings[4] as ImageView
        this.mboundView4.setTag(null)
        this.mboundView5 = bindings[5] as TextView
        this.mboundView5.setTag(null)
        this.mboundView6 = bindings[6] as TextView
        this.mboundView6.setTag(null)
        // The bound views have their tags cleared once mapped; invalidateAll runs last, after
        // every view field is assigned, and leaves the flags at 0x2.
        this.title.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
