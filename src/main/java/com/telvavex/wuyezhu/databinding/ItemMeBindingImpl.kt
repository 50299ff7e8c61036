/*
 * Binds a MeInfo to a list row: icon goes to the image at slot 1, and name and detail go to the
 * text views at slots 2 and 3. The rightImage view, mapped by id to slot 4, and the root
 * LinearLayout at slot 0 are handed to the base class and not written here. setInfo marks bit 0x1
 * and invalidateAll marks 0x2. executeBindings takes and clears the flags under the lock and
 * rewrites all three views when either bit is set.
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
import com.telvavex.wuyezhu.layer.clayer.me.join.MeInfo

class ItemMeBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
    : ItemMeBinding(bindingComponent, root, 0
    , bindings[4] as ImageView
    , bindings[0] as LinearLayout
)
{
    /**
     * mapBindings fills five slots, with rightImage fixed at slot 4 by sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View)
        : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds))

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Copying and zeroing in one step means a setInfo arriving during a pass leaves its
            // bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val infoClass = mInfo
        val detailStr: String?
        val nameStr: String?
        val iconInt: Int
        if (dirtyFlags and 0x3L != 0L) {
            // read info.detail
            detailStr = if (infoClass != null) infoClass.detail else null
            // read info.name
            nameStr = if (infoClass != null) infoClass.name else null
            // read info.icon
            iconInt = if (infoClass != null) infoClass.icon else 0
        }
        else {
            // Reached only when no bit is set, and then the views are not touched, so these values
            // are never shown.
            detailStr = null
            nameStr = null
            iconInt = 0
        }
        if (dirtyFlags and 0x3L != 0L) {
            // A null info passes null text and icon resource 0 to the views.
            this.mboundView1.setImageResource(iconInt)
            TextViewBindingAdapter.setText(this.mboundView2, nameStr)
            TextViewBindingAdapter.setText(this.mboundView3, detailStr)
        }
    }
    // dirty flag
    private var mDirtyFlags = -1L
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                // True from construction, when the flags are -1 and then 0x2, until
                // executeBindings zeros them.
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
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
            // Returns true only for id 1; a value that is neither a MeInfo nor null fails this
            // cast.
            setInfo(variable as MeInfo?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setInfo(Info: MeInfo?) {
        this.mInfo = Info
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray?

        init {
            sIncludes = null
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.rightImage, 4)
        }
    }

    private val mboundView1: ImageView
    private val mboundView2: TextView
    private val mboundView3: TextView

    init {
        this.mboundView1 = bindings[1] as ImageView
        this.mboundView1.setTag(null)
        this.mboundView2 = bindings[2] as TextView
        this.mboundView2.setTag(null)
        this.mboundView3 = bindings[3] as TextView
        this.mboundView3.setTag(null)
        this.root.setTag(null)
        setRootTag(root)
        // Called last so that the three view fields are assigned before the rebind it requests.
        invalidateAll()
    }
}
