/*
 * Gives typed access to the content LinearLayout of fragment_me, stored once by the generated
 * subclass. inflate creates the layout with the default binding component and can attach it to a
 * parent; bind wraps a view already inflated from that layout.
 */
package com.telvavex.wuyezhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telvavex.wuyezhu.R;

public abstract class FragmentMeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout content;

    protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeBinding bind(@NonNull View view) {
        // The cast holds only for views inflated from fragment_me.
        return (FragmentMeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_me);
    }
}
