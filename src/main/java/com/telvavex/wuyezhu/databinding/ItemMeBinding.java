/*
 * Declares the data binding for item_me, exposing rightImage and the me LinearLayout alongside a
 * bindable MeInfo value. A subclass implements setInfo and stores the value in mInfo, and getInfo
 * returns that value. inflate and bind both use the default DataBindingComponent.
 */
package com.telvavex.wuyezhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telvavex.wuyezhu.R;
import com.telvavex.wuyezhu.layer.clayer.me.join.MeInfo;

public abstract class ItemMeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final LinearLayout me;

    @Bindable
    protected MeInfo mInfo;

    protected ItemMeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView rightImage, LinearLayout me) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rightImage = rightImage;
        this.me = me;
    }

    /**
     * A null argument is allowed, so implementations must handle a missing value.
     */
    public abstract void setInfo(@Nullable MeInfo info);

    @Nullable
    public MeInfo getInfo() {
        // Returns the last value given to setInfo, or null if none has been given.
        return mInfo;
    }

    @NonNull
    public static ItemMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Builds the item_me binding selected by this layout id, adding the row to root when
        // attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_me, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMeBinding bind(@NonNull View view) {
        // The view passed in must belong to item_me, because the binding returned is cast to this
        // type.
        return (ItemMeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_me);
    }
}
