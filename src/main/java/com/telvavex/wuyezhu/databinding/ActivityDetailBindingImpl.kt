/*
 * Concrete binding for activity_detail. mapBindings returns a thirteen-slot array. Slots 1 to 12
 * are cast in order to the Banner, the name TextView, five CheckBoxes and five more TextViews, and
 * the superclass stores them. After that the class only tracks a dirty flag, because the layout
 * declares no variables and no observable fields.
 */
package com.telvavex.wuyezhu.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.telvavex.wuyezhu.R
import com.youth.banner.Banner

class ActivityDetailBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
    : ActivityDetailBinding(bindingComponent, root, 0
    , bindings[1] as Banner<*, *>
    , bindings[2] as TextView
    , bindings[3] as CheckBox
    , bindings[4] as CheckBox
    , bindings[5] as CheckBox
    , bindings[6] as CheckBox
    , bindings[7] as CheckBox
    , bindings[8] as TextView
    , bindings[9] as TextView
    , bindings[10] as TextView
    , bindings[11] as TextView
    , bindings[12] as TextView
)
{
    /**
     * Thirteen is one more than the twelve ids in sViewsWithIds, whose indices run from 1 to 12.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View)
        : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds))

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
            // Each index here must equal the position of the matching cast in the primary
            // constructor. Adding a view therefore needs a new id entry, a new cast and a slot
            // count raised by one.
            sViewsWithIds.put(R.id.banner, 1)
            sViewsWithIds.put(R.id.name, 2)
            sViewsWithIds.put(R.id.checkbox1, 3)
            sViewsWithIds.put(R.id.checkbox2, 4)
            sViewsWithIds.put(R.id.checkbox3, 5)
            sViewsWithIds.put(R.id.checkbox4, 6)
            sViewsWithIds.put(R.id.checkbox5, 7)
            sViewsWithIds.put(R.id.rating, 8)
            sViewsWithIds.put(R.id.cost, 9)
            sViewsWithIds.put(R.id.distance, 10)
            sViewsWithIds.put(R.id.address, 11)
            sViewsWithIds.put(R.id.thecall, 12)
        }
    }

    init {
        this.root.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
