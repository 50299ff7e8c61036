/*
 * Exposes the fragment_nearby layout's search text, SmartRefreshLayout and RecyclerView as final
 * fields set once in the constructor. Instances come from inflate or bind, and both go through the
 * default DataBindingComponent. A subclass supplies the concrete views it has looked up in the
 * tree.
 */
package com.telvavex.wuyezhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telvavex.wuyezhu.R;

public abstract class FragmentNearbyBinding extends ViewDataBinding {
    @NonNull
    public final TextView search;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The three views are stored once and never reassigned, so a binding stays tied to the tree it
     * was built from. A different tree needs a new binding.
     */
    protected FragmentNearbyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView search, SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.search = search;
        this.smartRefreshLayout = smartRefreshLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id selects which binding class inflateInternal builds, and that class fills
        // the three view fields.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nearby, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNearbyBinding bind(@NonNull View view) {
        // The view must come from fragment_nearby, because the returned binding is cast to this
        // type.
        return (FragmentNearbyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_nearby);
    }
}
