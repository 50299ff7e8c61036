/*
 * Typed handle for the gradienter layout: a bubble ImageView and the TextViews tvAccel,
 * tvAccuracy, tvAngle and tvLevel, each a non-null final field set once by the protected
 * constructor. inflate creates R.layout.uni_activity_gradienter and bind wraps a view already
 * inflated from it. Both go through DataBindingUtil's default component and cast its result to
 * this type.
 */
package com.special.purpose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.special.purpose.R;

public abstract class UniActivityGradienterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bubble;

    @NonNull
    public final TextView tvAccel;

    @NonNull
    public final TextView tvAccuracy;

    @NonNull
    public final TextView tvAngle;

    @NonNull
    public final TextView tvLevel;

    /**
     * _localFieldCount is how many observable fields the concrete binding tracks;
     * UniActivityGradienterBindingImpl passes 0.
     */
    protected UniActivityGradienterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bubble, TextView tvAccel, TextView tvAccuracy, TextView tvAngle, TextView tvLevel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubble = bubble;
        this.tvAccel = tvAccel;
        this.tvAccuracy = tvAccuracy;
        this.tvAngle = tvAngle;
        this.tvLevel = tvLevel;
    }

    @NonNull
    public static UniActivityGradienterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.uni_activity_gradienter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UniActivityGradienterBinding bind(@NonNull View view) {
        return (UniActivityGradienterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.uni_activity_gradienter);
    }
}
