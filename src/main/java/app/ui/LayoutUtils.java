/*
 * Static helpers for creating an Android layout with a given id and appending hex text.
 */
package app.ui;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class LayoutUtils {

    public static LinearLayout createLayout(Context context, int id) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(id);
        return linearLayout;
    }

    /**
     * Appends unsigned, unpadded hex (255 gives ff, -1 gives ffffffff), then returns the builder's
     * full text, not just the appended part.
     */
    public static String appendHex(StringBuilder res, int i) {
        res.append(Integer.toHexString(i));
        return res.toString();
    }
}
