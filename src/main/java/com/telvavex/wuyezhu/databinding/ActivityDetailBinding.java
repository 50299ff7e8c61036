/*
 * Abstract data binding for activity_detail, holding twelve view references: a Banner, five
 * CheckBoxes and six TextViews. The protected constructor only stores what its subclass passes in,
 * in parameter order. The static inflate and bind methods go through DataBindingUtil's default
 * component, so callers receive the concrete binding typed as this class.
 */
package com.telvavex.wuyezhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telvavex.wuyezhu.R;
import com.youth.banner.Banner;

public abstract class ActivityDetailBinding extends ViewDataBinding {
    /**
     * Declared with the raw Banner type, while the subclass casts its slot to Banner with star
     * projections.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final TextView name;

    @NonNull
    public final CheckBox checkbox1;

    /**
     * checkbox1 through checkbox5 are separate fields rather than an array; each is filled from
     * its own slot, 3 to 7.
     */
    @NonNull
    public final CheckBox checkbox2;

    @NonNull
    public final CheckBox checkbox3;

    @NonNull
    public final CheckBox checkbox4;

    @NonNull
    public final CheckBox checkbox5;

    @NonNull
    public final TextView rating;

    @NonNull
    public final TextView cost;

    @NonNull
    public final TextView distance;

    @NonNull
    public final TextView address;

    @NonNull
    public final TextView thecall;

    /**
     * Parameter order must match the casts of slots 1 to 12 in the subclass. Swapping two views of
     * the same type, such as two CheckBoxes, would still compile but bind the wrong widgets.
     */
    protected ActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner, TextView name, CheckBox checkbox1, CheckBox checkbox2, CheckBox checkbox3, CheckBox checkbox4, CheckBox checkbox5, TextView rating, TextView cost, TextView distance, TextView address, TextView thecall) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.name = name;
        this.checkbox1 = checkbox1;
        this.checkbox2 = checkbox2;
        this.checkbox3 = checkbox3;
        this.checkbox4 = checkbox4;
        this.checkbox5 = checkbox5;
        this.rating = rating;
        this.cost = cost;
        this.distance = distance;
        this.address = address;
        this.thecall = thecall;
    }

    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDetailBinding bind(@NonNull View view) {
        return (ActivityDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_detail);
    }
}
