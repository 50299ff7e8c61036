/*
 * Wraps the compass layout's dial image and its degree and direction texts in the fields of
 * UniActivityCompassBinding; the binding has no variables or observed fields, so a pass never
 * writes to a view. The public constructor has mapBindings walk the root into a four-slot array,
 * with slot 0 the root and slots 1 to 3 placed by sViewsWithIds. The private constructor casts
 * those slots into the superclass. mDirtyFlags only marks a pending pass: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package com.special.purpose.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.special.purpose.R

class UniActivityCompassBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
    : UniActivityCompassBinding(bindingComponent, root, 0
    , bindings[1] as ImageView
    , bindings[2] as TextView
    , bindings[3] as TextView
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
            sViewsWithIds.put(R.id.dial, 1)
            sViewsWithIds.put(R.id.tv_degree, 2)
            sViewsWithIds.put(R.id.tv_direction, 3)
        }
    }

    /**
     * Runs after mDirtyFlags gets its -1L initializer, so the 0x1 written by invalidateAll stands.
     */
    init {
        this.root.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
