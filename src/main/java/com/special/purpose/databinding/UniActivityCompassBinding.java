/*
 * Abstract data binding for uni_activity_compass that exposes its dial image and its degree and
 * direction texts. inflate and bind both go through ViewDataBinding with the default component,
 * and a layout mapper supplies the concrete class.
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

public abstract class UniActivityCompassBinding extends ViewDataBinding {
    @NonNull
    public final ImageView dial;

    @NonNull
    public final TextView tvDegree;

    @NonNull
    public final TextView tvDirection;

    protected UniActivityCompassBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView dial, TextView tvDegree, TextView tvDirection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dial = dial;
        this.tvDegree = tvDegree;
        this.tvDirection = tvDirection;
    }

    @NonNull
    public static UniActivityCompassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.uni_activity_compass, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UniActivityCompassBinding bind(@NonNull View view) {
        // The layout id lets the mapper check the view's tag. In the com.special.purpose mapper
        // this is case 8, which builds UniActivityCompassBindingImpl or throws on a wrong tag.
        return (UniActivityCompassBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.uni_activity_compass);
    }
}
