/*
 * Abstract data binding for activity_base. It exposes two FrameLayouts, ad and flAd, plus
 * baseViewStub, which is a ViewStubProxy around a ViewStub in that layout. inflate creates the
 * layout and its binding in one call, while bind attaches a binding to a view already inflated
 * from activity_base.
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

public abstract class ActivityBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout ad;

    /**
     * The views behind baseViewStub exist only after the stub is inflated; until then only the
     * proxy is available.
     */
    @NonNull
    public final ViewStubProxy baseViewStub;

    @NonNull
    public final FrameLayout flAd;

    protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout ad, ViewStubProxy baseViewStub, FrameLayout flAd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ad = ad;
        this.baseViewStub = baseViewStub;
        this.flAd = flAd;
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_base, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseBinding bind(@NonNull View view) {
        return (ActivityBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_base);
    }
}
