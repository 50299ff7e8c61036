/*
 * Typed handle for the edit layout, exposing its one EditText as a non-null final field set by the
 * protected constructor. inflate creates R.layout.uni_activity_edit and bind wraps a view already
 * inflated from it. Both hand the layout id to DataBindingUtil's default component, which picks
 * the concrete binding.
 */
package com.special.purpose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.special.purpose.R;

public abstract class UniActivityEditBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;

    protected UniActivityEditBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }

    @NonNull
    public static UniActivityEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the caller adds the view
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.uni_activity_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UniActivityEditBinding bind(@NonNull View view) {
        return (UniActivityEditBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.uni_activity_edit);
    }
}
