/*
 * Declares the data binding for item_home, holding a LinearLayout named home and a bindable
 * HomeInfo value. setInfo is implemented by a subclass that stores the value in mInfo, and getInfo
 * reads it back. The one factory in this class is inflate, which uses the default
 * DataBindingComponent.
 */
package com.telvavex.wuyezhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.app.wuyezhu.layer.clayer.home.join.HomeInfo;
import com.telvavex.wuyezhu.R;

public abstract class ItemHomeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout home;

    @Bindable
    protected HomeInfo mInfo;

    protected ItemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout home) {
        super(_bindingComponent, _root, _localFieldCount);
        this.home = home;
    }

    public abstract void setInfo(@Nullable HomeInfo info);

    @Nullable
    public HomeInfo getInfo() {
        // Returns null until setInfo has stored a value.
        return mInfo;
    }

    @NonNull
    public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id makes inflateInternal build the item_home binding. With attachToRoot true
        // the row is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
