package androidx.databinding;

import java.util.HashMap;

/**
 * Helpers shared by the generated mappers.
 */
public final class a_2 {

    private a_2() {
    }

    /** Puts two layout tags with their layout ids into the lookup map. */
    public static void x(int id, HashMap map, String tag, int id2, String tag2) {
        map.put(tag, id);
        map.put(tag2, id2);
    }

    /** The error message for an invalid tag: the message followed by the tag received. */
    public static String l(Object tag, String message) {
        return message + tag;
    }
}
