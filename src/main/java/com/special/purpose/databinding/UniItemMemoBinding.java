/*
 * Typed handle for one memo list item: the TextViews delete and end, a module LinearLayout and the
 * Memo currently shown, held in mInfo. setInfo is abstract; UniItemMemoBindingImpl implements it
 * to store the Memo and schedule a pass that copies its name and value into two more TextViews.
 * inflate and bind go through DataBindingUtil's default component for R.layout.uni_item_memo.
 */
package com.special.purpose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.special.purpose.R;
import com.special.universal.layer.clayer.memo.join.Memo;

public abstract class UniItemMemoBinding extends ViewDataBinding {
    @NonNull
    public final TextView delete;

    @NonNull
    public final TextView end;

    @NonNull
    public final LinearLayout module;

    @Bindable
    protected Memo mInfo;

    protected UniItemMemoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView delete, TextView end, LinearLayout module) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delete = delete;
        this.end = end;
        this.module = module;
    }

    public abstract void setInfo(@Nullable Memo info);

    @Nullable
    public Memo getInfo() {
        // Null until setInfo is first called, and null again after setInfo(null).
        return mInfo;
    }

    @NonNull
    public static UniItemMemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.uni_item_memo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UniItemMemoBinding bind(@NonNull View view) {
        return (UniItemMemoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.uni_item_memo);
    }
}
