/*
 * Binds item_calendar_day to its four TextViews: dayNumber, eventText, lunarDay and yiText.
 * inflate creates the row detached, optionally attaches it to parent, and passes its root to bind.
 * bind resolves each id through find, so a row missing any of the four views throws rather than
 * producing a partly filled binding. The fields are final and non-null for the life of the
 * binding.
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

public final class ItemCalendarDayBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView dayNumber;

    @NonNull
    public final TextView eventText;

    @NonNull
    public final TextView lunarDay;

    @NonNull
    public final TextView yiText;

    private ItemCalendarDayBinding(@NonNull View rootView, @NonNull TextView dayNumber, @NonNull TextView eventText, @NonNull TextView lunarDay, @NonNull TextView yiText) {
        this.rootView = rootView;
        this.dayNumber = dayNumber;
        this.eventText = eventText;
        this.lunarDay = lunarDay;
        this.yiText = yiText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated detached so root is the item's own view. Attaching it here would
        // return parent and change the search scope.
        View root = inflater.inflate(R.layout.item_calendar_day, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCalendarDayBinding bind(@NonNull View rootView) {
        // Lookups happen in argument order: day_number, event_text, lunar_day, yi_text. For
        // example, a layout lacking lunar_day throws after the first two succeed, and yi_text is
        // never checked.
        return new ItemCalendarDayBinding(rootView, find(rootView, R.id.day_number), find(rootView, R.id.event_text), find(rootView, R.id.lunar_day), find(rootView, R.id.yi_text));
    }

    /** A missing view throws, naming its id. */
    private static <T extends View> T find(View rootView, int id) {
        // Searches rootView and its subtree and returns the first view carrying this id.
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
