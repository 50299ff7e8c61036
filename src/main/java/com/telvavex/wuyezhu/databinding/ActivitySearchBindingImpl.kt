/*
 * Binds the search screen layout to typed view references, with no layout variables or
 * expressions. The secondary constructor walks the inflated tree with mapBindings. That call
 * returns an array with the root at index 0 and each registered view at the index given in
 * sViewsWithIds. The private constructor casts indices 1 to 8 and passes them to the parent. The
 * dirty-flag methods only track whether a rebind was requested, since executeBindings has nothing
 * to write to the views.
 */
package com.telvavex.wuyezhu.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telvavex.wuyezhu.R

class ActivitySearchBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
    : ActivitySearchBinding(bindingComponent, root, 0
    , bindings[1] as ImageView
    , bindings[2] as EditText
    , bindings[3] as TextView
    , bindings[4] as LinearLayout
    , bindings[5] as ImageView
    , bindings[6] as RecyclerView
    , bindings[7] as SmartRefreshLayout
    , bindings[8] as RecyclerView
)
{
    constructor(bindingComponent: DataBindingComponent?, root: View)
        : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds))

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
            sViewsWithIds.put(R.id.esc, 1)
            sViewsWithIds.put(R.id.name, 2)
            sViewsWithIds.put(R.id.search, 3)
            sViewsWithIds.put(R.id.history, 4)
            sViewsWithIds.put(R.id.delete, 5)
            sViewsWithIds.put(R.id.recycler_view_history, 6)
            sViewsWithIds.put(R.id.smart_refresh_layout, 7)
            sViewsWithIds.put(R.id.recycler_view, 8)
        }
    }

    init {
        this.root.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
