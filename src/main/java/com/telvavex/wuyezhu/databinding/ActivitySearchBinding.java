/*
 * Abstract data binding for activity_search, exposing eight views. They are two ImageViews (esc
 * and delete), an EditText, a TextView, a LinearLayout, a SmartRefreshLayout and two
 * RecyclerViews. The protected constructor stores the references its subclass supplies, and
 * inflate and bind obtain that concrete binding through DataBindingUtil's default component.
 */
package com.telvavex.wuyezhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telvavex.wuyezhu.R;

public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView esc;

    /**
     * Here name is an EditText, unlike the TextView fields called name in the about and detail
     * bindings.
     */
    @NonNull
    public final EditText name;

    @NonNull
    public final TextView search;

    @NonNull
    public final LinearLayout history;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final RecyclerView recyclerViewHistory;

    /**
     * The binding only holds this SmartRefreshLayout reference and sets nothing on it.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameters are stored in the order the subclass passes its slots. Swapping a pair of
     * same-typed views, the two ImageViews or the two RecyclerViews, would compile yet bind the
     * wrong widgets.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView esc, EditText name, TextView search, LinearLayout history, ImageView delete, RecyclerView recyclerViewHistory, SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.esc = esc;
        this.name = name;
        this.search = search;
        this.history = history;
        this.delete = delete;
        this.recyclerViewHistory = recyclerViewHistory;
        this.smartRefreshLayout = smartRefreshLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view) {
        return (ActivitySearchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search);
    }
}
