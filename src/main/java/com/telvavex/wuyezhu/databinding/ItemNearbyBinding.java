/*
 * Declares the binding for an item_nearby row: one ImageView and four TextViews, fixed at
 * construction. No variables are declared, so callers write to these views directly. inflate and
 * bind go through the default DataBindingComponent, and the subclass looks up the concrete views.
 */
package com.telvavex.wuyezhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telvavex.wuyezhu.R;

public abstract class ItemNearbyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView photo;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView rating;

    @NonNull
    public final TextView cost;

    @NonNull
    public final TextView distance;

    /**
     * The five views are assigned once, so a binding stays tied to the row tree it was created
     * from.
     */
    protected ItemNearbyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView photo, TextView name, TextView rating, TextView cost, TextView distance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photo = photo;
        this.name = name;
        this.rating = rating;
        this.cost = cost;
        this.distance = distance;
    }

    @NonNull
    public static ItemNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id chooses the row binding that inflateInternal builds. The row is added to
        // root when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_nearby, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNearbyBinding bind(@NonNull View view) {
        // Valid only for a view inflated from item_nearby, because the result is cast to this
        // type.
        return (ItemNearbyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_nearby);
    }
}
