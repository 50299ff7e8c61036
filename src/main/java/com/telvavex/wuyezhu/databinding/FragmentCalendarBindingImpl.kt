/*
 * Binds the calendar fragment layout together with the item_yiji layout it includes, keeping the
 * child binding in step with the parent. The companion's IncludedLayouts tells mapBindings to
 * build a child binding in slot 1, and the private constructor casts slots 1 to 5. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each forward to itemYiji.
 * onFieldChange marks this binding dirty when the child reports a change.
 */
package com.telvavex.wuyezhu.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.telvavex.wuyezhu.R

class FragmentCalendarBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
    : FragmentCalendarBinding(bindingComponent, root, 1
    , bindings[1] as ItemYijiBinding
    , bindings[2] as TextView
    , bindings[3] as TextView
    , bindings[4] as TextView
    , bindings[5] as ViewPager2
)
{
    constructor(bindingComponent: DataBindingComponent?, root: View)
        : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds))

    override fun executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0
        }
        ViewDataBinding.executeBindingsOn(itemYiji)
    }
    // dirty flag
    private var mDirtyFlags = -1L
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (itemYiji.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 because bit 0x1 is the one onChangeItemYiji sets for changes
                // reported by the included child.
                mDirtyFlags = 0x2L
        }
        itemYiji.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeItemYiji(`object` as ItemYijiBinding?, fieldId)
        }
        return false
    }

    private fun onChangeItemYiji(ItemYiji: ItemYijiBinding?, fieldId: Int): Boolean {
        // Only field id 0 marks the child dirty by setting bit 0x1; any other field id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?) : Boolean {
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        itemYiji.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray?

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(6)
            // The include sits in slot 0, the root; its tag item_yiji maps to binding slot 1 and
            // to the item_yiji layout.
            sIncludes.setIncludes(0, arrayOf("item_yiji"), intArrayOf(1), intArrayOf(R.layout.item_yiji))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.tv_lunar_month, 2)
            sViewsWithIds.put(R.id.tv_lunar_year_zodiac, 3)
            sViewsWithIds.put(R.id.tv_solar_year_month, 4)
            sViewsWithIds.put(R.id.vp_calendar_month, 5)
        }
    }

    init {
        this.root.setTag(null)
        setContainedBinding(this.itemYiji)
        setRootTag(root)
        invalidateAll()
    }
}
