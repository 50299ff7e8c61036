/*
 * Binds include_esc_title to its image and title views with plain view binding, without data
 * binding. inflate creates the tree and optionally attaches it, then hands the tree's own root to
 * bind. bind looks up each view by id through find, so a layout missing either view fails at bind
 * time instead of leaving a null field.
 */
package com.telvavex.wuyezhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavex.wuyezhu.R;

public final class IncludeEscTitleBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    private IncludeEscTitleBinding(@NonNull View rootView, @NonNull ImageView image, @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeEscTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false, so the returned view is the layout's
        // root. Inflating with attach set to true would return parent, and bind would then search
        // the wrong tree.
        View root = inflater.inflate(R.layout.include_esc_title, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeEscTitleBinding bind(@NonNull View rootView) {
        // Lookups run in argument order. If image is missing, the exception names it and title is
        // never searched.
        return new IncludeEscTitleBinding(rootView, find(rootView, R.id.image), find(rootView, R.id.title));
    }

    /** A missing view throws, naming its id. */
    private static <T extends View> T find(View rootView, int id) {
        // findViewById searches rootView and all of its descendants and returns the first match
        // for the id.
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
