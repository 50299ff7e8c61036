/*
 * Typed handle for the sensitometer layout: the TextViews accuracyText, levelText, luxText,
 * luxTips and statusText plus the ImageView lightImage, each a non-null final field set once by
 * the protected constructor. inflate creates R.layout.uni_activity_sensitometer and bind wraps a
 * view already inflated from it. Both route through DataBindingUtil's default component and cast
 * the binding it returns.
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

public abstract class UniActivitySensitometerBinding extends ViewDataBinding {
    @NonNull
    public final TextView accuracyText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final ImageView lightImage;

    @NonNull
    public final TextView luxText;

    @NonNull
    public final TextView luxTips;

    @NonNull
    public final TextView statusText;

    /**
     * The single ImageView is the third argument, between levelText and luxText.
     * UniActivitySensitometerBindingImpl passes slot 3 there, so the argument order and its slot
     * table must change together.
     */
    protected UniActivitySensitometerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView accuracyText, TextView levelText, ImageView lightImage, TextView luxText, TextView luxTips, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accuracyText = accuracyText;
        this.levelText = levelText;
        this.lightImage = lightImage;
        this.luxText = luxText;
        this.luxTips = luxTips;
        this.statusText = statusText;
    }

    @NonNull
    public static UniActivitySensitometerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.uni_activity_sensitometer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UniActivitySensitometerBinding bind(@NonNull View view) {
        return (UniActivitySensitometerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.uni_activity_sensitometer);
    }
}
