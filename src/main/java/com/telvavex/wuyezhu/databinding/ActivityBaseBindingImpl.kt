/*
 * Concrete binding for activity_base that fills its three fields from a four-slot mapBindings
 * array. Slots 1 and 3 are cast to FrameLayout. Slot 2 holds a raw ViewStub, which is wrapped in a
 * new ViewStubProxy that the init block links back to this binding.
 */
package com.telvavex.wuyezhu.databinding

import android.util.SparseIntArray
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import com.telvavex.wuyezhu.R

class ActivityBaseBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
    : ActivityBaseBinding(bindingComponent, root, 0
    , bindings[1] as FrameLayout
    , ViewStubProxy(bindings[2] as ViewStub)
    , bindings[3] as FrameLayout
)
{
    constructor(bindingComponent: DataBindingComponent?, root: View)
        : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds))

    override fun executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0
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

    /**
     * Writing 0x1L replaces every bit that was set, including the initial -1L. requestRebind then
     * leads to executeBindings, which clears the flag.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?) : Boolean {
        return false
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray?

        init {
            sIncludes = null
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.ad, 1)
            sViewsWithIds.put(R.id.base_view_stub, 2)
            sViewsWithIds.put(R.id.fl_ad, 3)
        }
    }

    init {
        // Runs before invalidateAll, so the proxy already knows its containing binding when the
        // first rebind is requested.
        this.baseViewStub.setContainingBinding(this)
        this.root.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
