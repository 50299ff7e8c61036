/*
 * Maps the eight uni_ layouts of this module to their binding classes. layoutIdToIndex turns a
 * layout id into a case number. getDataBinder checks the root view's tag against the expected
 * "layout/<name>_0" string and builds the matching binding. getLayoutId maps such a tag back to
 * its layout id. Unknown ids give null or 0, so a merged mapper can try others.
 */
package com.special.purpose;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.special.purpose.databinding.UniActivityCompassBindingImpl;
import com.special.purpose.databinding.UniActivityEditBindingImpl;
import com.special.purpose.databinding.UniActivityGradienterBindingImpl;
import com.special.purpose.databinding.UniActivityNoiseBindingImpl;
import com.special.purpose.databinding.UniActivitySensitometerBindingImpl;
import com.special.purpose.databinding.UniFragmentMemoBindingImpl;
import com.special.purpose.databinding.UniItemMemoBindingImpl;
import com.special.purpose.databinding.UniItemToolBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout id to a case number from 1 to 8. SparseIntArray.get returns 0 for a missing
     * key, which is why 0 means the layout is not one of this module's.
     */
    private static final SparseIntArray layoutIdToIndex = new SparseIntArray(7);
    /**
     * Keyed by the root tag string, such as "layout/uni_item_tool_0", with the layout id as its
     * value; getLayoutId reads it.
     */
    private static final HashMap<String, Integer> layoutIdToTag = new HashMap<>(7);
    /**
     * Binding variable ids to names, read by convertBrIdToString.
     */
    private static final SparseArray<String> brIdToName = new SparseArray<>(2);

    static {
        // The case numbers here must match the switch in getDataBinder; changing one without the
        // other builds the wrong binding or returns null.
        layoutIdToIndex.put(R.layout.uni_activity_edit, 1);
        layoutIdToIndex.put(R.layout.uni_activity_gradienter, 2);
        layoutIdToIndex.put(R.layout.uni_activity_noise, 3);
        layoutIdToIndex.put(R.layout.uni_activity_sensitometer, 4);
        layoutIdToIndex.put(R.layout.uni_fragment_memo, 5);
        layoutIdToIndex.put(R.layout.uni_item_memo, 6);
        layoutIdToIndex.put(R.layout.uni_item_tool, 7);
        layoutIdToIndex.put(R.layout.uni_activity_compass, 8);
        layoutIdToTag.put("layout/uni_activity_edit_0", R.layout.uni_activity_edit);
        layoutIdToTag.put("layout/uni_activity_gradienter_0", R.layout.uni_activity_gradienter);
        layoutIdToTag.put("layout/uni_activity_noise_0", R.layout.uni_activity_noise);
        layoutIdToTag.put("layout/uni_activity_sensitometer_0", R.layout.uni_activity_sensitometer);
        layoutIdToTag.put("layout/uni_fragment_memo_0", R.layout.uni_fragment_memo);
        layoutIdToTag.put("layout/uni_item_memo_0", R.layout.uni_item_memo);
        layoutIdToTag.put("layout/uni_item_tool_0", R.layout.uni_item_tool);
        layoutIdToTag.put("layout/uni_activity_compass_0", R.layout.uni_activity_compass);
        brIdToName.put(0, "_all");
        brIdToName.put(1, "info");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // An id that is not in the table yields 0, skips the block and ends in null.
        int index = layoutIdToIndex.get(layoutId);
        if (index > 0) {
            Object tag = view.getTag();
            // A known layout whose root lacks a tag cannot be checked, so it throws instead of
            // returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Example: uni_item_tool maps to 7, so the tag must equal "layout/uni_item_tool_0" and
            // a UniItemToolBindingImpl is built. A view from another layout carries a different
            // tag and fails with an IllegalArgumentException that names the tag received.
            switch (index) {
                case 1:
                    if (!"layout/uni_activity_edit_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for uni_activity_edit is invalid. Received: " + tag);
                    }
                    // Each binding is constructed with the component passed in and the tagged root
                    // view.
                    return new UniActivityEditBindingImpl(dataBindingComponent, view);
                case 2:
                    if (!"layout/uni_activity_gradienter_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for uni_activity_gradienter is invalid. Received: " + tag);
                    }
                    return new UniActivityGradienterBindingImpl(dataBindingComponent, view);
                case 3:
                    if (!"layout/uni_activity_noise_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for uni_activity_noise is invalid. Received: " + tag);
                    }
                    return new UniActivityNoiseBindingImpl(dataBindingComponent, view);
                case 4:
                    if (!"layout/uni_activity_sensitometer_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for uni_activity_sensitometer is invalid. Received: " + tag);
                    }
                    return new UniActivitySensitometerBindingImpl(dataBindingComponent, view);
                case 5:
                    if (!"layout/uni_fragment_memo_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for uni_fragment_memo is invalid. Received: " + tag);
                    }
                    return new UniFragmentMemoBindingImpl(dataBindingComponent, view);
                case 6:
                    if (!"layout/uni_item_memo_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for uni_item_memo is invalid. Received: " + tag);
                    }
                    return new UniItemMemoBindingImpl(dataBindingComponent, view);
                case 7:
                    if (!"layout/uni_item_tool_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for uni_item_tool is invalid. Received: " + tag);
                    }
                    return new UniItemToolBindingImpl(dataBindingComponent, view);
                case 8:
                    if (!"layout/uni_activity_compass_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for uni_activity_compass is invalid. Received: " + tag);
                    }
                    return new UniActivityCompassBindingImpl(dataBindingComponent, view);
                default:
                    break;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // This variant never builds a binding. It returns null for a null or empty array, an
        // unknown layout, or a tagged first view, and it throws only when a known layout's first
        // view has no tag.
        if (views == null || views.length == 0 || layoutIdToIndex.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without a lookup; the null check on id guards the unboxing to int.
        Integer id = tag == null ? null : layoutIdToTag.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only ids 0 and 1 have names; any other id returns null.
        return brIdToName.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // Pulls in the base adapters mapper so that a merged mapper also consults it.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
