/*
 * Binds a ToolInfo to an item view. setInfo and invalidateAll set bits in mDirtyFlags and request
 * a rebind. executeBindings later reads and clears those bits under the object lock, then pushes
 * the info's icon resource and title onto the inner LinearLayout and TextView. The three views
 * come from the bindings array built by mapBindings, with index 0 as the root.
 */
package com.special.purpose.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.special.universal.layer.clayer.tool.join.ToolInfo

class UniItemToolBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : UniItemToolBinding(bindingComponent, root, 0, bindings[0] as LinearLayout) {

    /**
     * Bit 1 is set by setInfo and bit 2 by invalidateAll. Reading and zeroing it in one locked
     * step keeps a change made during binding for the next pass.
     */
    private var mDirtyFlags: Long
    private val mboundView1: LinearLayout
    private val mboundView2: TextView

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds))

    init {
        this.mDirtyFlags = -1L
        this.mboundView1 = bindings[1] as LinearLayout
        this.mboundView1.setTag(null)
        this.mboundView2 = bindings[2] as TextView
        this.mboundView2.setTag(null)
        this.root.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val info = this.mInfo
        var iconResId = 0
        var infoTitle: String? = null
        // Mask 3 catches either bit: after setInfo alone the flags are 1, and 1 and 3 gives 1, so
        // the views update.
        val dirtyFlagsAndInfo = dirtyFlags and 3L
        if (dirtyFlagsAndInfo != 0L && info != null) {
            iconResId = info.iconResId
            infoTitle = info.title
        }
        // With a null info the views still get resource 0 and a null title, which clears the
        // previous icon and text.
        if (dirtyFlagsAndInfo != 0L) {
            this.mboundView1.setBackgroundResource(iconResId)
            TextViewBindingAdapter.setText(this.mboundView2, infoTitle)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setInfo(info: ToolInfo?) {
        this.mInfo = info
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (1 != variableId) {
            return false
        }
        setInfo(value as ToolInfo?)
        return true
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
