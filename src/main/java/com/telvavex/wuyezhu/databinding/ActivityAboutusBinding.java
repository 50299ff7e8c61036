/*
 * Abstract data binding for the activity_aboutus layout, holding its two TextViews, name and
 * version, as final fields. Callers get an instance in one of two ways: inflate builds the layout
 * and its binding together, and bind wraps a view that was already inflated. Both use
 * DataBindingUtil's default component and return the concrete binding for this layout.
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

public abstract class ActivityAboutusBinding extends ViewDataBinding {
    @NonNull
    public final TextView name;

    @NonNull
    public final TextView version;

    protected ActivityAboutusBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView name, TextView version) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
        this.version = version;
    }

    @NonNull
    public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_aboutus, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutusBinding bind(@NonNull View view) {
        // The result is cast to this type, so the view must have been inflated from
        // activity_aboutus.
        return (ActivityAboutusBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_aboutus);
    }
}
