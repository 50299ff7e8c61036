/*
 * Binds the fragment_tool layout and exposes its RecyclerView as a final field fixed at
 * construction. Both factories use the default DataBindingComponent, and a subclass passes in the
 * view it found.
 */
package com.telvavex.wuyezhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.telvavex.wuyezhu.R;

public abstract class FragmentToolBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected FragmentToolBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The list view is set once here and never reassigned for the life of the binding.
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id picks the concrete binding that inflateInternal creates for fragment_tool.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentToolBinding bind(@NonNull View view) {
        // Casting to this type requires a view inflated from fragment_tool.
        return (FragmentToolBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_tool);
    }
}
