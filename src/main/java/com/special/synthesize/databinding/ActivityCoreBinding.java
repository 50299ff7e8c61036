/*
 * Typed binding for layout activity_core that exposes its FrameLayout as mContent. inflate builds
 * the layout and its binding through the default binding component; bind wraps a view already
 * inflated from activity_core and casts what the library returns.
 */
package com.special.synthesize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.special.synthesize.R;

public abstract class ActivityCoreBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mContent;

    protected ActivityCoreBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout mContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mContent = mContent;
    }

    @NonNull
    public static ActivityCoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_core, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCoreBinding bind(@NonNull View view) {
        return (ActivityCoreBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_core);
    }
}
