/*
 * Gives typed access to the two views of the item_siteselectall_title layout, a TextView and a
 * RecyclerView. inflate creates the layout and passes its root to bind. bind can also take a root
 * that already exists. It looks up both ids below that root and fails at once if one is absent, so
 * a finished binding never holds a null view.
 */
package com.telvavex.wuyezhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavex.wuyezhu.R;

public final class ItemSiteselectallTitleBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RecyclerView recyclerView;

    private ItemSiteselectallTitleBinding(@NonNull View rootView, @NonNull TextView titleView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSiteselectallTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it. Attaching is done by
        // hand on the next line, so a true attachToParent adds the root to parent before binding.
        View root = inflater.inflate(R.layout.item_siteselectall_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSiteselectallTitleBinding bind(@NonNull View rootView) {
        return new ItemSiteselectallTitleBinding(rootView, find(rootView, R.id.title_view), find(rootView, R.id.recycler_view));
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
