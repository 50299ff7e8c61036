/*
 * Typed handle for the memo fragment layout: the TextViews allNull and memoAdd and a RecyclerView,
 * each a non-null final field set once by the protected constructor. inflate creates
 * R.layout.uni_fragment_memo and bind wraps a view already inflated from it. Both go through
 * DataBindingUtil's default component.
 */
package com.special.purpose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.special.purpose.R;

public abstract class UniFragmentMemoBinding extends ViewDataBinding {
    @NonNull
    public final TextView allNull;

    @NonNull
    public final TextView memoAdd;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * UniFragmentMemoBindingImpl supplies these from slots 1 to 3, in this argument order, with 0
     * observable fields.
     */
    protected UniFragmentMemoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView allNull, TextView memoAdd, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allNull = allNull;
        this.memoAdd = memoAdd;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static UniFragmentMemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.uni_fragment_memo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UniFragmentMemoBinding bind(@NonNull View view) {
        return (UniFragmentMemoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.uni_fragment_memo);
    }
}
