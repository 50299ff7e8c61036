/*
 * Declares the binding for an item_searchhistory row, exposing its name TextView as a final field.
 * Instances are built through inflate or bind with the default DataBindingComponent.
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
import com.telvavex.wuyezhu.R;

public abstract class ItemSearchhistoryBinding extends ViewDataBinding {
    @NonNull
    public final TextView name;

    protected ItemSearchhistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        // The view is assigned once and never changed.
        this.name = name;
    }

    @NonNull
    public static ItemSearchhistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id picks the binding that inflateInternal builds, and the row is attached to
        // root when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_searchhistory, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchhistoryBinding bind(@NonNull View view) {
        // The view must come from item_searchhistory, because the result is cast to this type.
        return (ItemSearchhistoryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_searchhistory);
    }
}
