/*
 * Gives typed access to the nine TextViews of the item_siteselectall_top layout, and the field
 * siteViewN holds the view with id site_viewN. inflate creates the layout and hands its root to
 * bind. bind looks up the nine ids under that root in argument order and stops at the first
 * missing one. So no binding is ever built with a null field, and getRoot returns the root that
 * was bound.
 */
package com.telvavex.wuyezhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavex.wuyezhu.R;

public final class ItemSiteselectallTopBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView siteView1;

    @NonNull
    public final TextView siteView2;

    @NonNull
    public final TextView siteView3;

    @NonNull
    public final TextView siteView4;

    @NonNull
    public final TextView siteView5;

    @NonNull
    public final TextView siteView6;

    @NonNull
    public final TextView siteView7;

    @NonNull
    public final TextView siteView8;

    @NonNull
    public final TextView siteView9;

    /**
     * Private, so instances come only from bind, which has already found every view; that is why
     * each field can be marked non-null.
     */
    private ItemSiteselectallTopBinding(@NonNull View rootView, @NonNull TextView siteView1, @NonNull TextView siteView2, @NonNull TextView siteView3, @NonNull TextView siteView4, @NonNull TextView siteView5, @NonNull TextView siteView6, @NonNull TextView siteView7, @NonNull TextView siteView8, @NonNull TextView siteView9) {
        this.rootView = rootView;
        this.siteView1 = siteView1;
        this.siteView2 = siteView2;
        this.siteView3 = siteView3;
        this.siteView4 = siteView4;
        this.siteView5 = siteView5;
        this.siteView6 = siteView6;
        this.siteView7 = siteView7;
        this.siteView8 = siteView8;
        this.siteView9 = siteView9;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSiteselectallTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the root take the parent's layout
        // params. Adding the root to the parent is left to the check below.
        View root = inflater.inflate(R.layout.item_siteselectall_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSiteselectallTopBinding bind(@NonNull View rootView) {
        // Java evaluates the arguments left to right, so the ids are resolved from 1 to 9. When
        // several views are missing, the exception names the lowest-numbered one.
        return new ItemSiteselectallTopBinding(rootView, find(rootView, R.id.site_view1), find(rootView, R.id.site_view2), find(rootView, R.id.site_view3), find(rootView, R.id.site_view4), find(rootView, R.id.site_view5), find(rootView, R.id.site_view6), find(rootView, R.id.site_view7), find(rootView, R.id.site_view8), find(rootView, R.id.site_view9));
    }

    /** A missing view throws, naming its id. */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
