/*
 * Typed handle for one tool list item: a tool LinearLayout and a bindable ToolInfo held in mInfo,
 * with setInfo left abstract for the concrete binding. inflate creates R.layout.uni_item_tool and
 * bind wraps a view already inflated from it. Both go through DataBindingUtil's default component
 * and cast its result to this type.
 */
package com.special.purpose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.special.purpose.R;
import com.special.universal.layer.clayer.tool.join.ToolInfo;

public abstract class UniItemToolBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout tool;

    @Bindable
    protected ToolInfo mInfo;

    protected UniItemToolBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout tool) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tool = tool;
    }

    public abstract void setInfo(@Nullable ToolInfo info);

    @Nullable
    public ToolInfo getInfo() {
        // Returns whatever mInfo holds, which is null until something assigns it.
        return mInfo;
    }

    @NonNull
    public static UniItemToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.uni_item_tool, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UniItemToolBinding bind(@NonNull View view) {
        return (UniItemToolBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.uni_item_tool);
    }
}
