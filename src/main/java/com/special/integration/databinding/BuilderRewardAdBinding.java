/*
 * View binding for the builder_reward_ad layout. inflate creates the view tree, bind looks up each
 * of the five child views by id and keeps them in final fields, and getRoot returns the root of
 * that tree.
 */
package com.special.integration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.special.integration.R;

public final class BuilderRewardAdBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnValid;

    @NonNull
    public final LinearLayout llCountTime;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private BuilderRewardAdBinding(@NonNull View rootView, @NonNull TextView btnCancel, @NonNull TextView btnValid, @NonNull LinearLayout llCountTime, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnValid = btnValid;
        this.llCountTime = llCountTime;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BuilderRewardAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BuilderRewardAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false still lets parent supply layout params, and
        // the view is then added by hand. Because of this, attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.builder_reward_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BuilderRewardAdBinding bind(@NonNull View rootView) {
        // find's type is inferred from each constructor parameter, so a view of the wrong class
        // under an id fails here with ClassCastException rather than inside find.
        return new BuilderRewardAdBinding(rootView, find(rootView, R.id.btn_cancel), find(rootView, R.id.btn_valid), find(rootView, R.id.ll_count_time), find(rootView, R.id.tv_desc), find(rootView, R.id.tv_title));
    }

    /** A missing view throws, naming its id. */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric id into its full resource name for the message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
