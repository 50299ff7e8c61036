/*
 * Typed handle for the noise layout: the TextViews decibel, level, status, tip and tvInstantNumber
 * plus an ECGView, each a non-null final field assigned once by the protected constructor. inflate
 * creates R.layout.uni_activity_noise and bind wraps a view already inflated from it. Both ask
 * DataBindingUtil's default component for the concrete binding and cast the result to this type.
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
import com.special.purpose.R;
import com.special.universal.layer.dlayer.noise.ECGView;

public abstract class UniActivityNoiseBinding extends ViewDataBinding {
    @NonNull
    public final TextView decibel;

    @NonNull
    public final ECGView ecgView;

    @NonNull
    public final TextView level;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView tip;

    @NonNull
    public final TextView tvInstantNumber;

    /**
     * Arguments follow the field order, which UniActivityNoiseBindingImpl fills from slots 1 to 6
     * of its mapped array. Swapping two TextView arguments would still compile but would attach
     * the wrong views.
     */
    protected UniActivityNoiseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView decibel, ECGView ecgView, TextView level, TextView status, TextView tip, TextView tvInstantNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.decibel = decibel;
        this.ecgView = ecgView;
        this.level = level;
        this.status = status;
        this.tip = tip;
        this.tvInstantNumber = tvInstantNumber;
    }

    @NonNull
    public static UniActivityNoiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.uni_activity_noise, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UniActivityNoiseBinding bind(@NonNull View view) {
        return (UniActivityNoiseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.uni_activity_noise);
    }
}
