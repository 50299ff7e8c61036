/*
 * Maps layout ids and tags to binding classes for the data binding runtime; only
 * R.layout.activity_core is registered, and it is built as ActivityCoreBindingImpl. Three static
 * tables map layout id to index, tag to layout id, and variable id to name, and the lookup methods
 * only read them. collectDependencies adds the library's base adapters mapper so its mappings are
 * consulted as well.
 */
package com.special.synthesize;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.special.synthesize.databinding.ActivityCoreBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray layoutIdToIndex = new SparseIntArray(1);
    private static final HashMap<String, Integer> layoutIdToTag = new HashMap<>(1);
    private static final SparseArray<String> brIdToName = new SparseArray<>(2);

    static {
        layoutIdToIndex.put(R.layout.activity_core, 1);
        layoutIdToTag.put("layout/activity_core_0", R.layout.activity_core);
        brIdToName.put(0, "_all");
        brIdToName.put(1, "info");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an unknown id, so index > 0 means the layout is
        // registered; any other layout id yields null.
        int index = layoutIdToIndex.get(layoutId);
        if (index > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (index) {
                case 1:
                    // A registered layout id with a root tagged otherwise is rejected rather than
                    // bound.
                    if (!"layout/activity_core_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_core is invalid. Received: " + tag);
                    }
                    return new ActivityCoreBindingImpl(dataBindingComponent, view);
                default:
                    break;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Returns null for no views, an unregistered layout or a tagged first view. Only a
        // registered layout whose first view lacks a tag reaches the throw.
        if (views == null || views.length == 0 || layoutIdToIndex.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        // Null or unknown tags map to 0, and the null check before unboxing avoids a
        // NullPointerException.
        Integer id = tag == null ? null : layoutIdToTag.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // 0 gives "_all", 1 gives "info", and any other id gives null.
        return brIdToName.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
