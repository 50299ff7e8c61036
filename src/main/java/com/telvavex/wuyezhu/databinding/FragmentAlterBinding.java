/*
 * Exposes a text view, a button and a seek bar from fragment_alter as final fields that the
 * generated subclass fills once. inflate creates the layout through the default binding component,
 * optionally attaching it to the given parent; bind wraps a view already inflated from the same
 * layout.
 */
package com.telvavex.wuyezhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telvavex.wuyezhu.R;

public abstract class FragmentAlterBinding extends ViewDataBinding {
    @NonNull
    public final TextView multiple;

    @NonNull
    public final Button ok;

    @NonNull
    public final SeekBar seekbar;

    protected FragmentAlterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView multiple, Button ok, SeekBar seekbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.multiple = multiple;
        this.ok = ok;
        this.seekbar = seekbar;
    }

    @NonNull
    public static FragmentAlterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; with a null root the tree stays
        // detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_alter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAlterBinding bind(@NonNull View view) {
        return (FragmentAlterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_alter);
    }
}
