/*
 * Concrete binding for activity_location. The public constructor asks mapBindings for a 29-slot
 * array, using the id table built in the companion object. The private constructor casts slots 1
 * to 28 to the ImageView, two TextViews, the RecyclerView, the ProgressBar and twenty-three more
 * TextViews, then passes them up. With no variables or observed fields, the rest of the class only
 * keeps a dirty flag under the instance lock.
 */
package com.telvavex.wuyezhu.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.telvavex.wuyezhu.R

class ActivityLocationBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
    : ActivityLocationBinding(bindingComponent, root, 0
    , bindings[1] as ImageView
    , bindings[2] as TextView
    , bindings[3] as TextView
    , bindings[4] as RecyclerView
    , bindings[5] as ProgressBar
    , bindings[6] as TextView
    , bindings[7] as TextView
    , bindings[8] as TextView
    , bindings[9] as TextView
    , bindings[10] as TextView
    , bindings[11] as TextView
    , bindings[12] as TextView
    , bindings[13] as TextView
    , bindings[14] as TextView
    , bindings[15] as TextView
    , bindings[16] as TextView
    , bindings[17] as TextView
    , bindings[18] as TextView
    , bindings[19] as TextView
    , bindings[20] as TextView
    , bindings[21] as TextView
    , bindings[22] as TextView
    , bindings[23] as TextView
    , bindings[24] as TextView
    , bindings[25] as TextView
    , bindings[26] as TextView
    , bindings[27] as TextView
    , bindings[28] as TextView
)
{
    /**
     * 29 is the 28 ids listed in sViewsWithIds plus slot 0, which the private constructor never
     * reads.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View)
        : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds))

    override fun executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0
        }
    }
    // dirty flag
    private var mDirtyFlags = -1L
    /**
     * Returns true from creation until executeBindings stores 0. For example, it reads -1L at
     * first and 0x1L after invalidateAll.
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
            // Keys are view ids and values are slot indices. The letter ids run from 7 for A to 28
            // for Z and match the casts above entry by entry.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.redsite, 1)
            sViewsWithIds.put(R.id.site, 2)
            sViewsWithIds.put(R.id.code_title, 3)
            sViewsWithIds.put(R.id.recycler_view, 4)
            sViewsWithIds.put(R.id.progress_bar, 5)
            sViewsWithIds.put(R.id.RM, 6)
            sViewsWithIds.put(R.id.A, 7)
            sViewsWithIds.put(R.id.B, 8)
            sViewsWithIds.put(R.id.C, 9)
            sViewsWithIds.put(R.id.D, 10)
            sViewsWithIds.put(R.id.E, 11)
            sViewsWithIds.put(R.id.F, 12)
            sViewsWithIds.put(R.id.G, 13)
            sViewsWithIds.put(R.id.H, 14)
            sViewsWithIds.put(R.id.J, 15)
            sViewsWithIds.put(R.id.K, 16)
            sViewsWithIds.put(R.id.L, 17)
            sViewsWithIds.put(R.id.M, 18)
            sViewsWithIds.put(R.id.N, 19)
            sViewsWithIds.put(R.id.P, 20)
            sViewsWithIds.put(R.id.Q, 21)
            sViewsWithIds.put(R.id.RR, 22)
            sViewsWithIds.put(R.id.S, 23)
            sViewsWithIds.put(R.id.T, 24)
            sViewsWithIds.put(R.id.W, 25)
            sViewsWithIds.put(R.id.X, 26)
            sViewsWithIds.put(R.id.Y, 27)
            sViewsWithIds.put(R.id.Z, 28)
        }
    }

    /**
     * setTag(null) clears the root's tag before setRootTag attaches this binding to the root;
     * invalidateAll then requests the first rebind.
     */
    init {
        this.root.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
