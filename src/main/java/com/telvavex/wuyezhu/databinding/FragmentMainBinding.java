/*
 * Exposes two FrameLayouts from fragment_main, fragmentContent and mContent, as final fields set
 * once by the generated subclass. inflate creates the layout with the default binding component,
 * and bind wraps a view already inflated from it.
 */
package com.telvavex.wuyezhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telvavex.wuyezhu.R;

public abstract class FragmentMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContent;

    @NonNull
    public final FrameLayout mContent;

    /**
     * Parameter order must match the subclass call: slot 1 becomes fragmentContent and slot 2
     * becomes mContent.
     */
    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragmentContent, FrameLayout mContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContent = fragmentContent;
        this.mContent = mContent;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View view) {
        return (FragmentMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_main);
    }
}
