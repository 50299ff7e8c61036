/*
 * Binds a Memo to a memo list item. setInfo stores the Memo, sets a dirty bit and schedules a
 * pass; executeBindings then copies the Memo's name and value into two TextViews not listed in
 * sViewsWithIds. Dirty bits are taken and cleared under the lock and the views are updated outside
 * it, so a setInfo arriving during a pass sets a bit again and gets its own pass. Nothing here
 * writes to the delete, end or module views.
 */
package com.special.purpose.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.special.purpose.R
import com.special.universal.layer.clayer.memo.join.Memo

/**
 * Slot 0 is the root, 1 and 2 the name and value texts bound from info, 3 to 5 the views with ids.
 */
class UniItemMemoBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
    : UniItemMemoBinding(bindingComponent, root, 0
    , bindings[3] as TextView
    , bindings[4] as TextView
    , bindings[5] as LinearLayout
)
{
    constructor(bindingComponent: DataBindingComponent?, root: View)
        : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds))

    /**
     * Declared before the init block that clears their tags, so they are initialized before it
     * runs.
     */
    private val mboundView1: TextView = bindings[1] as TextView
    private val mboundView2: TextView = bindings[2] as TextView

    // dirty flag
    private var mDirtyFlags = -1L

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Read once into a local so that name and value come from the same Memo, even if setInfo
        // replaces it mid-pass.
        val info = mInfo
        var infoName: String? = null
        var infoValue: String? = null
        // 0x1 is set by setInfo, 0x2 by invalidateAll
        if (dirtyFlags and 0x3L != 0L) {
            if (info != null) {
                infoName = info.name
                infoValue = info.value
            }
            // Example: right after construction the flags are 0x2, and 0x2 and 0x3 is nonzero, so
            // with no Memo set both texts receive null. After setInfo(memo) the flags are 0x1 and
            // the texts get memo.name and memo.value.
            TextViewBindingAdapter.setText(this.mboundView1, infoName)
            TextViewBindingAdapter.setText(this.mboundView2, infoValue)
        }
    }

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
                mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?) : Boolean {
        // 1 is the id of the "info" variable
        if (1 == variableId) {
            // A value that is not a Memo throws ClassCastException here; null is accepted.
            setInfo(variable as Memo?)
            return true
        }
        return false
    }

    override fun setInfo(Info: Memo?) {
        this.mInfo = Info
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // Tells listeners on this binding that property 1, info, changed, before the pass is
        // queued.
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray?

        init {
            sIncludes = null
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.delete, 3)
            sViewsWithIds.put(R.id.end, 4)
            sViewsWithIds.put(R.id.module, 5)
        }
    }

    /**
     * Runs after mboundView1, mboundView2 and mDirtyFlags are initialized, so the 0x2 set by
     * invalidateAll is not overwritten by -1L.
     */
    init {
        this.mboundView1.setTag(null)
        this.mboundView2.setTag(null)
        this.root.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
