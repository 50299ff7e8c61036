package androidx.databinding;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * Helpers shared by the generated mappers and the bound city list.
 */
public final class BindingHelpers {

    private BindingHelpers() {
    }

    /** Puts two layout tags with their layout ids into the lookup map. */
    public static void putTags(int id, HashMap map, String tag, int id2, String tag2) {
        map.put(tag, id);
        map.put(tag2, id2);
    }

    /** The error message for an invalid tag: the message followed by the tag received. */
    public static String invalidTagMessage(Object tag, String message) {
        return message + tag;
    }

    /** Scrolls list so that row position is at its top; returns the binding of the layout holding list. */
    public static ViewDataBinding scrollToSection(RecyclerView list, int position, Object owner) {
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        return DataBindingUtil.findBinding(list);
    }
}
