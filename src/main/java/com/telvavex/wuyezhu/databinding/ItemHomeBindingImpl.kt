/*
 * Binds a HomeInfo to a list item. The root LinearLayout is passed to the base class, and the
 * inner LinearLayout at slot 1 takes info.homeId as its background resource. setInfo sets bit 0x1
 * and invalidateAll sets 0x2. executeBindings clears the flags under the lock and rebinds when
 * either bit is set, using 0 when info is null.
 */
package com.telvavex.wuyezhu.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.app.wuyezhu.layer.clayer.home.join.HomeInfo

class ItemHomeBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
    : ItemHomeBinding(bindingComponent, root, 0
    , bindings[0] as LinearLayout
)
{
    /**
     * mapBindings fills two slots, and none of them is mapped by id, since sViewsWithIds is null.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View)
        : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds))

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val infoClass = mInfo
        val homeIdInt: Int
        if (dirtyFlags and 0x3L != 0L) {
            // read info.homeId
            homeIdInt = if (infoClass != null) infoClass.homeId else 0
        }
        else {
            homeIdInt = 0
        }
        if (dirtyFlags and 0x3L != 0L) {
            // homeId is passed straight in as a drawable resource id, so it must name a resource;
            // it is 0 when info is null.
            this.mboundView1.setBackgroundResource(homeIdInt)
        }
    }
    // dirty flag
    private var mDirtyFlags = -1L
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
                // This overwrites any pending 0x1 bit, but 0x2 alone still passes the 0x3 mask in
                // executeBindings.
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
            // Returns true only for id 1; a value that is neither a HomeInfo nor null fails the
            // cast.
            setInfo(variable as HomeInfo?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setInfo(Info: HomeInfo?) {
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
            sViewsWithIds = null
        }
    }

    private val mboundView1: LinearLayout

    init {
        this.mboundView1 = bindings[1] as LinearLayout
        this.mboundView1.setTag(null)
        this.root.setTag(null)
        setRootTag(root)
        // Runs after mDirtyFlags has been set to -1, so the flags end at 0x2 and the first pass
        // binds the background.
        invalidateAll()
    }
}
