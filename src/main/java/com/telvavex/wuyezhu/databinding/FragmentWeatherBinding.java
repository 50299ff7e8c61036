/*
 * Declares the binding for fragment_weather: three views fixed at construction plus one bindable
 * WeatherInfo.Lives value. Callers pass the value through setInfo, which a subclass implements and
 * which stores it in mInfo. getInfo returns whatever was stored last, or null before any call.
 * Both factories use the default DataBindingComponent.
 */
package com.telvavex.wuyezhu.databinding;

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
import com.telvavex.wuyezhu.R;
import com.telvavex.wuyezhu.layer.clayer.weather.join.WeatherInfo;

public abstract class FragmentWeatherBinding extends ViewDataBinding {
    @NonNull
    public final TextView ShowBtn;

    @NonNull
    public final LinearLayout TextViewTxz;

    @NonNull
    public final TextView title;

    @Bindable
    protected WeatherInfo.Lives mInfo;

    protected FragmentWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ShowBtn, LinearLayout TextViewTxz, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ShowBtn = ShowBtn;
        this.TextViewTxz = TextViewTxz;
        this.title = title;
    }

    /**
     * A null argument is allowed by the annotation, so implementations have to handle a missing
     * value.
     */
    public abstract void setInfo(@Nullable WeatherInfo.Lives info);

    @Nullable
    public WeatherInfo.Lives getInfo() {
        // Returns the stored reference unchanged, so it is null until setInfo has supplied a
        // value.
        return mInfo;
    }

    @NonNull
    public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id makes inflateInternal build the weather binding. With attachToRoot true
        // the tree is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weather, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWeatherBinding bind(@NonNull View view) {
        // Valid only for views from fragment_weather, because the result is cast to this type.
        return (FragmentWeatherBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_weather);
    }
}
