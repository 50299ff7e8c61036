/*
 * Binds include_navigationbar to a RadioGroup and four RadioButtons through plain view binding.
 * inflate creates the layout detached, attaches it if requested, and binds from its root. bind
 * resolves all five ids through find, so a missing view stops construction with an exception.
 * Every field on an instance therefore refers to a view that exists.
 */
package com.telvavex.wuyezhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavex.wuyezhu.R;

public final class IncludeNavigationbarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RadioGroup group;

    @NonNull
    public final RadioButton button;

    @NonNull
    public final RadioButton button2;

    @NonNull
    public final RadioButton button3;

    @NonNull
    public final RadioButton button4;

    private IncludeNavigationbarBinding(@NonNull View rootView, @NonNull RadioGroup group, @NonNull RadioButton button, @NonNull RadioButton button2, @NonNull RadioButton button3, @NonNull RadioButton button4) {
        this.rootView = rootView;
        this.group = group;
        this.button = button;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeNavigationbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is false here so the layout's own root is returned. Binding from parent
        // instead would search the parent's whole subtree.
        View root = inflater.inflate(R.layout.include_navigationbar, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must not be null because addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeNavigationbarBinding bind(@NonNull View rootView) {
        // The five lookups run in argument order: group first, then button through button4. The
        // first missing id throws, and later ids are not checked. The buttons are searched from
        // rootView rather than from group, so any button in the subtree is found whether or not it
        // sits inside the group.
        return new IncludeNavigationbarBinding(rootView, find(rootView, R.id.group), find(rootView, R.id.button), find(rootView, R.id.button2), find(rootView, R.id.button3), find(rootView, R.id.button4));
    }

    /** A missing view throws, naming its id. */
    private static <T extends View> T find(View rootView, int id) {
        // Returns the first view in rootView's subtree with this id. Its type is cast to what the
        // caller's parameter expects.
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
