/*
 * Maps Android layout resource ids to data-binding objects for the androidx data binding runtime.
 * A layout id is first turned into a small index through layoutIdToIndex. getDataBinder then
 * checks that the root view's tag equals the one tag string expected for that index, and builds
 * the matching binding class. getLayoutId goes the other way, from a tag string to a layout id,
 * through InnerLayoutIdLookup, and convertBrIdToString resolves the two variable ids held in
 * InnerBrLookup. collectDependencies returns four more mapper instances alongside this one.
 */
package com.telvavex.wuyezhu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.BindingHelpers;

import com.telvavex.wuyezhu.databinding.ActivityAboutusBindingImpl;
import com.telvavex.wuyezhu.databinding.ActivityBaseBindingImpl;
import com.telvavex.wuyezhu.databinding.ActivityDetailBindingImpl;
import com.telvavex.wuyezhu.databinding.ActivityFeedbackBindingImpl;
import com.telvavex.wuyezhu.databinding.ActivityLocationBindingImpl;
import com.telvavex.wuyezhu.databinding.ActivityMainBindingImpl;
import com.telvavex.wuyezhu.databinding.ActivityPlatformBindingImpl;
import com.telvavex.wuyezhu.databinding.ActivitySearchBindingImpl;
import com.telvavex.wuyezhu.databinding.ActivityWebBindingImpl;
import com.telvavex.wuyezhu.databinding.ActivityWelcomeBindingImpl;
import com.telvavex.wuyezhu.databinding.DialogAgreementBindingImpl;
import com.telvavex.wuyezhu.databinding.FragmentAlterBindingImpl;
import com.telvavex.wuyezhu.databinding.FragmentBaseBindingImpl;
import com.telvavex.wuyezhu.databinding.FragmentCalendarBindingImpl;
import com.telvavex.wuyezhu.databinding.FragmentHomeBindingImpl;
import com.telvavex.wuyezhu.databinding.FragmentMainBindingImpl;
import com.telvavex.wuyezhu.databinding.FragmentMeBindingImpl;
import com.telvavex.wuyezhu.databinding.FragmentMemoBindingImpl;
import com.telvavex.wuyezhu.databinding.FragmentNearbyBindingImpl;
import com.telvavex.wuyezhu.databinding.FragmentToolBindingImpl;
import com.telvavex.wuyezhu.databinding.FragmentWeatherBindingImpl;
import com.telvavex.wuyezhu.databinding.ItemHomeBindingImpl;
import com.telvavex.wuyezhu.databinding.ItemMeBindingImpl;
import com.telvavex.wuyezhu.databinding.ItemNearbyBindingImpl;
import com.telvavex.wuyezhu.databinding.ItemSearchhistoryBindingImpl;
import com.telvavex.wuyezhu.databinding.ItemYijiBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup tables are static and filled in static initializers, so every instance of this mapper
 * shares the same read-only data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // maps a layout resource id to the binding index used in getDataBinder
    public static final SparseIntArray layoutIdToIndex = new SparseIntArray(26);

    /**
     * Holder class whose static block runs only when the class is first used, which here is the
     * first convertBrIdToString call.
     */
    public abstract static class InnerBrLookup {
        /**
         * The initial capacity of 2 matches the two entries put below.
         */
        public static final SparseArray brIdToName = new SparseArray(2);

        static {
            // Keys 0 and 1 are the only variable ids this mapper can name; any other id comes back
            // as null from convertBrIdToString.
            brIdToName.put(0, "_all");
            brIdToName.put(1, "info");
        }
    }

    /**
     * Like InnerBrLookup, this holder is initialized on first use, which here is the first
     * getLayoutId call, not when the outer class loads.
     */
    public abstract static class InnerLayoutIdLookup {
        /**
         * getLayoutId reads this map with a tag string as the key and casts the value to Integer,
         * so the entries must be stored that way; any other value type would fail that cast.
         */
        public static final HashMap layoutIdToTag = new HashMap(26);

        static {
            // Each call covers two layouts, and together the calls give 26 ids and tags. These are
            // the same 26 ids listed in layoutIdToIndex, so each id with a tag here also has a
            // switch case in getDataBinder.
            BindingHelpers.putTags(2131427356, layoutIdToTag, "layout/activity_aboutus_0", 2131427357, "layout/activity_base_0");
            BindingHelpers.putTags(2131427359, layoutIdToTag, "layout/activity_detail_0", 2131427360, "layout/activity_feedback_0");
            BindingHelpers.putTags(2131427361, layoutIdToTag, "layout/activity_location_0", 2131427362, "layout/activity_main_0");
            BindingHelpers.putTags(2131427365, layoutIdToTag, "layout/activity_platform_0", 2131427367, "layout/activity_search_0");
            BindingHelpers.putTags(2131427371, layoutIdToTag, "layout/activity_web_0", 2131427372, "layout/activity_welcome_0");
            BindingHelpers.putTags(2131427390, layoutIdToTag, "layout/dialog_agreement_0", 2131427395, "layout/fragment_alter_0");
            BindingHelpers.putTags(2131427396, layoutIdToTag, "layout/fragment_base_0", 2131427397, "layout/fragment_calendar_0");
            BindingHelpers.putTags(2131427398, layoutIdToTag, "layout/fragment_home_0", 2131427399, "layout/fragment_main_0");
            BindingHelpers.putTags(2131427400, layoutIdToTag, "layout/fragment_me_0", 2131427401, "layout/fragment_memo_0");
            BindingHelpers.putTags(2131427402, layoutIdToTag, "layout/fragment_nearby_0", 2131427403, "layout/fragment_tool_0");
            BindingHelpers.putTags(2131427405, layoutIdToTag, "layout/fragment_weather_0", 2131427431, "layout/item_home_0");
            BindingHelpers.putTags(2131427432, layoutIdToTag, "layout/item_me_0", 2131427433, "layout/item_nearby_0");
            BindingHelpers.putTags(2131427434, layoutIdToTag, "layout/item_searchhistory_0", 2131427438, "layout/item_yiji_0");
        }
    }

    static {
        // Indices start at 1, not 0, because SparseIntArray.get returns 0 for a missing key;
        // getDataBinder treats 0 as "unknown layout". The initializer on the layoutIdToIndex field
        // runs before this block because it comes first in the source, so the array already exists
        // when these puts run.
        layoutIdToIndex.put(2131427356, 1);
        layoutIdToIndex.put(2131427357, 2);
        layoutIdToIndex.put(2131427359, 3);
        layoutIdToIndex.put(2131427360, 4);
        layoutIdToIndex.put(2131427361, 5);
        layoutIdToIndex.put(2131427362, 6);
        layoutIdToIndex.put(2131427365, 7);
        layoutIdToIndex.put(2131427367, 8);
        layoutIdToIndex.put(2131427371, 9);
        layoutIdToIndex.put(2131427372, 10);
        layoutIdToIndex.put(2131427390, 11);
        layoutIdToIndex.put(2131427395, 12);
        layoutIdToIndex.put(2131427396, 13);
        layoutIdToIndex.put(2131427397, 14);
        layoutIdToIndex.put(2131427398, 15);
        layoutIdToIndex.put(2131427399, 16);
        layoutIdToIndex.put(2131427400, 17);
        layoutIdToIndex.put(2131427401, 18);
        layoutIdToIndex.put(2131427402, 19);
        layoutIdToIndex.put(2131427403, 20);
        layoutIdToIndex.put(2131427405, 21);
        layoutIdToIndex.put(2131427431, 22);
        layoutIdToIndex.put(2131427432, 23);
        layoutIdToIndex.put(2131427433, 24);
        layoutIdToIndex.put(2131427434, 25);
        // The highest index is 26, and it must match the last case in getDataBinder's switch; a
        // new layout needs a new entry here, a new tag in InnerLayoutIdLookup and a new case.
        layoutIdToIndex.put(2131427438, 26);
    }

    /**
     * Returns four mappers: the androidx base adapters one and three from other packages. Each
     * call builds new instances, and the list is sized for exactly those four.
     */
    @Override
    public final List collectDependencies() {
        ArrayList result = new ArrayList(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.special.integration.DataBinderMapperImpl());
        result.add(new com.special.purpose.DataBinderMapperImpl());
        result.add(new com.special.synthesize.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves a variable id to its name using InnerBrLookup. For example, 1 gives "info", 0 gives
     * "_all", and any other id gives null, because SparseArray.get returns null when the key is
     * missing.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        return (String) InnerBrLookup.brIdToName.get(localId);
    }

    /**
     * Builds the binding for a single root view. For example, layoutId 2131427362 maps to index 6,
     * so the view's tag must equal "layout/activity_main_0" and an ActivityMainBindingImpl is
     * returned. A layout id this mapper does not know returns null, with no tag check.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int index = layoutIdToIndex.get(layoutId);
        // A missing key reads as 0, so this guard lets unknown layout ids fall through to the null
        // return before the view is touched.
        if (index > 0) {
            Object tag = view.getTag();
            // A known layout needs a tag on its root view to confirm which layout the view came
            // from. With no tag this throws rather than returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with exactly one string, the "_0" tag for that layout. A
            // tag that is not a String, or names a different layout, fails the equals test and
            // raises IllegalArgumentException. The binding is built only after the check passes.
            switch (index) {
                case 1:
                    // The constant is written first so equals is called on a known String. The tag
                    // cannot be null here because of the earlier check.
                    if (!"layout/activity_aboutus_0".equals(tag)) {
                        throw new IllegalArgumentException(BindingHelpers.invalidTagMessage(tag,
                                "The tag for activity_aboutus is invalid. Received: "));
                    }
                    return new ActivityAboutusBindingImpl(dataBindingComponent, view);
                case 2:
                    if (!"layout/activity_base_0".equals(tag)) {
                        throw new IllegalArgumentException(BindingHelpers.invalidTagMessage(tag,
                                "The tag for activity_base is invalid. Received: "));
                    }
                    return new ActivityBaseBindingImpl(dataBindingComponent, view);
                case 3:
                    if (!"layout/activity_detail_0".equals(tag)) {
                        throw new IllegalArgumentException(BindingHelpers.invalidTagMessage(tag,
                                "The tag for activity_detail is invalid. Received: "));
                    }
                    return new ActivityDetailBindingImpl(dataBindingComponent, view);
                case 4:
                    if (!"layout/activity_feedback_0".equals(tag)) {
                        throw new IllegalArgumentException(BindingHelpers.invalidTagMessage(tag,
                                "The tag for activity_feedback is invalid. Received: "));
                    }
                    return new ActivityFeedbackBindingImpl(dataBindingComponent, view);
                case 5:
                    if (!"layout/activity_location_0".equals(tag)) {
                        throw new IllegalArgumentException(BindingHelpers.invalidTagMessage(tag,
                                "The tag for activity_location is invalid. Received: "));
                    }
                    return new ActivityLocationBindingImpl(dataBindingComponent, view);
                case 6:
                    if (!"layout/activity_main_0".equals(tag)) {
                        throw new IllegalArgumentException(BindingHelpers.invalidTagMessage(tag,
                                "The tag for activity_main is invalid. Received: "));
                    }
                    return new ActivityMainBindingImpl(dataBindingComponent, view);
                case 7:
                    if (!"layout/activity_platform_0".equals(tag)) {
                        throw new IllegalArgumentException(BindingHelpers.invalidTagMessage(tag,
                                "The tag for activity_platform is invalid. Received: "));
                    }
                    return new ActivityPlatformBindingImpl(dataBindingComponent, view);
                case 8:
                    if (!"layout/activity_search_0".equals(tag)) {
                        throw new IllegalArgumentException(BindingHelpers.invalidTagMessage(tag,
                                "The tag for activity_search is invalid. Received: "));
                    }
                    return new ActivitySearchBindingImpl(dataBindingComponent, view);
                case 9:
                    if (!"layout/activity_web_0".equals(tag)) {
                        throw new IllegalArgumentException(BindingHelpers.invalidTagMessage(tag, "The tag for activity_web is invalid. Received: "));
                    }
                    return new ActivityWebBindingImpl(dataBindingComponent, view);
                case 10:
                    if (!"layout/activity_welcome_0".equals(tag)) {
                        throw new IllegalArgumentException(BindingHelpers.invalidTagMessage(tag,
                                "The tag for activity_welcome is invalid. Received: "));
                    }
                    return new ActivityWelcomeBindingImpl(dataBindingComponent, view);
                case 11:
                    if (!"layout/dialog_agreement_0".equals(tag)) {
                        throw new IllegalArgumentException(BindingHelpers.invalidTagMessage(tag,
                                "The tag for dialog_agreement is invalid. Received: "));
                    }
                    return new DialogAgreementBindingImpl(dataBindingComponent, view);
                case 12:
                    if (!"layout/fragment_alter_0".equals(tag)) {
                        throw new IllegalArgumentException(BindingHelpers.invalidTagMessage(tag,
                                "The tag for fragment_alter is invalid. Received: "));
                    }
                    return new FragmentAlterBindingImpl(dataBindingComponent, view);
                case 13:
                    if (!"layout/fragment_base_0".equals(tag)) {
                        throw new IllegalArgumentException(BindingHelpers.invalidTagMessage(tag,
                                "The tag for fragment_base is invalid. Received: "));
                    }
                    return new FragmentBaseBindingImpl(dataBindingComponent, view);
                case 14:
                    if (!"layout/fragment_calendar_0".equals(tag)) {
                        throw new IllegalArgumentException(BindingHelpers.invalidTagMessage(tag,
                                "The tag for fragment_calendar is invalid. Received: "));
                    }
                    return new FragmentCalendarBindingImpl(dataBindingComponent, view);
                case 15:
                    if (!"layout/fragment_home_0".equals(tag)) {
                        throw new IllegalArgumentException(BindingHelpers.invalidTagMessage(tag,
                                "The tag for fragment_home is invalid. Received: "));
                    }
                    return new FragmentHomeBindingImpl(dataBindingComponent, view);
                case 16:
                    if (!"layout/fragment_main_0".equals(tag)) {
                        throw new IllegalArgumentException(BindingHelpers.invalidTagMessage(tag,
                                "The tag for fragment_main is invalid. Received: "));
                    }
                    return new FragmentMainBindingImpl(dataBindingComponent, view);
                case 17:
                    if (!"layout/fragment_me_0".equals(tag)) {
                        throw new IllegalArgumentException(BindingHelpers.invalidTagMessage(tag, "The tag for fragment_me is invalid. Received: "));
                    }
                    return new FragmentMeBindingImpl(dataBindingComponent, view);
                case 18:
                    if (!"layout/fragment_memo_0".equals(tag)) {
                        throw new IllegalArgumentException(BindingHelpers.invalidTagMessage(tag,
                                "The tag for fragment_memo is invalid. Received: "));
                    }
                    return new FragmentMemoBindingImpl(dataBindingComponent, view);
                case 19:
                    if (!"layout/fragment_nearby_0".equals(tag)) {
                        throw new IllegalArgumentException(BindingHelpers.invalidTagMessage(tag,
                                "The tag for fragment_nearby is invalid. Received: "));
                    }
                    return new FragmentNearbyBindingImpl(dataBindingComponent, view);
                case 20:
                    if (!"layout/fragment_tool_0".equals(tag)) {
                        throw new IllegalArgumentException(BindingHelpers.invalidTagMessage(tag,
                                "The tag for fragment_tool is invalid. Received: "));
                    }
                    return new FragmentToolBindingImpl(dataBindingComponent, view);
                case 21:
                    if (!"layout/fragment_weather_0".equals(tag)) {
                        throw new IllegalArgumentException(BindingHelpers.invalidTagMessage(tag,
                                "The tag for fragment_weather is invalid. Received: "));
                    }
                    return new FragmentWeatherBindingImpl(dataBindingComponent, view);
                case 22:
                    if (!"layout/item_home_0".equals(tag)) {
                        throw new IllegalArgumentException(BindingHelpers.invalidTagMessage(tag, "The tag for item_home is invalid. Received: "));
                    }
                    return new ItemHomeBindingImpl(dataBindingComponent, view);
                case 23:
                    if (!"layout/item_me_0".equals(tag)) {
                        throw new IllegalArgumentException(BindingHelpers.invalidTagMessage(tag, "The tag for item_me is invalid. Received: "));
                    }
                    return new ItemMeBindingImpl(dataBindingComponent, view);
                case 24:
                    if (!"layout/item_nearby_0".equals(tag)) {
                        throw new IllegalArgumentException(BindingHelpers.invalidTagMessage(tag, "The tag for item_nearby is invalid. Received: "));
                    }
                    return new ItemNearbyBindingImpl(dataBindingComponent, view);
                case 25:
                    if (!"layout/item_searchhistory_0".equals(tag)) {
                        throw new IllegalArgumentException(BindingHelpers.invalidTagMessage(tag,
                                "The tag for item_searchhistory is invalid. Received: "));
                    }
                    return new ItemSearchhistoryBindingImpl(dataBindingComponent, view);
                case 26:
                    if (!"layout/item_yiji_0".equals(tag)) {
                        throw new IllegalArgumentException(BindingHelpers.invalidTagMessage(tag, "The tag for item_yiji is invalid. Received: "));
                    }
                    return new ItemYijiBindingImpl(dataBindingComponent, view);
                // Not reachable with the current table, since every stored index from 1 to 26 has
                // a case. It would only be hit if an index were added to layoutIdToIndex without a
                // matching case.
                default:
                    break;
            }
        }
        // Reached for a layout id with no index. Callers get null rather than an exception and can
        // then try the mappers from collectDependencies.
        return null;
    }

    /**
     * Multi-view variant: it never builds a binding, and its only outcomes are null or an
     * exception.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Returns null when there are no views or the layout id is unknown. It also returns null
        // when the first view does have a tag. The checks run left to right, so views[0] is read
        // only after the null and empty-array checks have passed.
        if (views == null || views.length == 0 || layoutIdToIndex.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only for a known layout whose first view has no tag, which mirrors the
        // single-view check in getDataBinder.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Reverse lookup from a tag string such as "layout/item_me_0" to its layout id.
     */
    @Override
    public final int getLayoutId(String tag) {
        Integer layoutId;
        // A null tag and an unknown tag both return 0, the same "not found" value used for missing
        // keys elsewhere in this class. The assignment inside the condition runs only when the tag
        // is non-null, because || stops once its left side is true.
        if (tag == null || (layoutId = (Integer) InnerLayoutIdLookup.layoutIdToTag.get(tag)) == null) {
            return 0;
        }
        // Unboxing is safe here because the null case already returned 0 above.
        return layoutId.intValue();
    }
}
