/*
 * Describes the base fragment layout's binding: three FrameLayouts and a ViewStubProxy around a
 * stub that is inflated later. The subclass passes all four through the protected constructor;
 * inflate and bind create or wrap the fragment_base layout with the default binding component.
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
import androidx.databinding.ViewStubProxy;
import com.telvavex.wuyezhu.R;

public abstract class FragmentBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adHolder;

    @NonNull
    public final FrameLayout baseFragmentAdFrame;

    /**
     * Wraps the stub rather than exposing it directly, so the view or binding it produces on
     * inflation stays reachable through the proxy after the stub leaves the tree.
     */
    @NonNull
    public final ViewStubProxy baseViewStub;

    @NonNull
    public final FrameLayout flAdView;

    protected FragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adHolder, FrameLayout baseFragmentAdFrame, ViewStubProxy baseViewStub, FrameLayout flAdView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adHolder = adHolder;
        this.baseFragmentAdFrame = baseFragmentAdFrame;
        this.baseViewStub = baseViewStub;
        this.flAdView = flAdView;
    }

    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_base, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBaseBinding bind(@NonNull View view) {
        return (FragmentBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_base);
    }
}
