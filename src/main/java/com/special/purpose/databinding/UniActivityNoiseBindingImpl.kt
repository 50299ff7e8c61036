/*
 * Builds UniActivityNoiseBinding from the inflated noise layout. mapBindings walks the root into a
 * seven-slot array, with slot 0 the root and slots 1 to 6 placed by sViewsWithIds. The private
 * constructor casts them in that order, slot 2 into the ECGView. There are no variables or
 * observed fields, so a pass writes nothing; mDirtyFlags only marks a pass as pending between
 * invalidateAll and executeBindings.
 */
package com.special.purpose.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.special.purpose.R
import com.special.universal.layer.dlayer.noise.ECGView

/**
 * The casts run as superclass-call arguments, so a view with id ecgView that is not an ECGView
 * throws ClassCastException before any field is set.
 */
class UniActivityNoiseBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
    : UniActivityNoiseBinding(bindingComponent, root, 0
    , bindings[1] as TextView
    , bindings[2] as ECGView
    , bindings[3] as TextView
    , bindings[4] as TextView
    , bindings[5] as TextView
    , bindings[6] as TextView
)
{
    /**
     * Seven slots: slot 0 for the root plus the six ids registered below.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View)
        : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds))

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
            sViewsWithIds.put(R.id.decibel, 1)
            sViewsWithIds.put(R.id.ecgView, 2)
            sViewsWithIds.put(R.id.level, 3)
            sViewsWithIds.put(R.id.status, 4)
            sViewsWithIds.put(R.id.tip, 5)
            sViewsWithIds.put(R.id.tvInstantNumber, 6)
        }
    }

    /**
     * Comes after the mDirtyFlags initializer, so the 0x1 from invalidateAll is not overwritten by
     * -1L.
     */
    init {
        this.root.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
