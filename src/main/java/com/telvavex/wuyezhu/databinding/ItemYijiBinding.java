/*
 * Declares the data-binding class for the item_yiji layout and exposes that layout's four
 * TextViews as final fields. inflate and bind both go through ViewDataBinding with the default
 * binding component and the item_yiji layout id. Callers always get this abstract type back.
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

public abstract class ItemYijiBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvGanzhi;

    @NonNull
    public final TextView tvJiContent;

    @NonNull
    public final TextView tvLunarFullDate;

    @NonNull
    public final TextView tvYiContent;

    /**
     * Protected, so only a subclass supplies the four views after finding them in the root.
     * _localFieldCount is the number of observed fields that subclass tracks; ItemYijiBindingImpl
     * passes 0.
     */
    protected ItemYijiBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvGanzhi, TextView tvJiContent, TextView tvLunarFullDate, TextView tvYiContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvGanzhi = tvGanzhi;
        this.tvJiContent = tvJiContent;
        this.tvLunarFullDate = tvLunarFullDate;
        this.tvYiContent = tvYiContent;
    }

    @NonNull
    public static ItemYijiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_yiji, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemYijiBinding bind(@NonNull View view) {
        // The layout id tells ViewDataBinding which binding to build for an existing root, and the
        // result is cast back to this type.
        return (ItemYijiBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_yiji);
    }
}
