/*
 * Abstract data binding for activity_main with a single field, mContent, a FrameLayout. inflate
 * builds the layout and its binding together, whereas bind wraps a view already inflated from
 * activity_main. Both use DataBindingUtil's default component.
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

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mContent;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout mContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mContent = mContent;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        // The call names activity_main and casts the result to this type, so the view must come
        // from that layout.
        return (ActivityMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
    }
}
