/*
 * Maps layout resources to the binding classes that wrap their inflated views, and maps the string
 * tags found on root views back to layout ids. getDataBinder first turns an R.layout id into a
 * small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then reads the root view's tag to
 * choose between the portrait and landscape binding classes of that layout. getLayoutId goes the
 * other way, from such a tag to the R.layout id, using InnerLayoutIdLookup. convertBrIdToString
 * names the bindable variable ids, and collectDependencies returns the base adapters library's
 * mapper as the one dependency.
 */
package com.rallemex.lifedots;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallemex.lifedots.databinding.ActivityAboutBindingImpl;
import com.rallemex.lifedots.databinding.ActivityAnalyticsBindingImpl;
import com.rallemex.lifedots.databinding.ActivityBaseBindingImpl;
import com.rallemex.lifedots.databinding.ActivityEditContentBindingImpl;
import com.rallemex.lifedots.databinding.ActivityEventDetailContentBindingImpl;
import com.rallemex.lifedots.databinding.ActivityEventDetailContentBindingLandImpl;
import com.rallemex.lifedots.databinding.ActivityHistoryContentBindingImpl;
import com.rallemex.lifedots.databinding.ActivityHistoryContentBindingLandImpl;
import com.rallemex.lifedots.databinding.ActivityHistoryEntryBindingImpl;
import com.rallemex.lifedots.databinding.ActivityHistoryEntryBindingLandImpl;
import com.rallemex.lifedots.databinding.ActivityMainContentBindingImpl;
import com.rallemex.lifedots.databinding.ActivityMainContentBindingLandImpl;
import com.rallemex.lifedots.databinding.ActivityManageContentBindingImpl;
import com.rallemex.lifedots.databinding.ActivityMapBindingImpl;
import com.rallemex.lifedots.databinding.ActivityPrivacyPolicyBindingImpl;
import com.rallemex.lifedots.databinding.ActivitySettingsBindingImpl;
import com.rallemex.lifedots.databinding.DetailRecyclerItemBindingImpl;
import com.rallemex.lifedots.databinding.FragmentDetailNoteBindingImpl;
import com.rallemex.lifedots.databinding.FragmentDetailPicturesBindingImpl;
import com.rallemex.lifedots.databinding.FragmentDetailStatsBindingImpl;
import com.rallemex.lifedots.databinding.LifedotRowBindingImpl;
import com.rallemex.lifedots.databinding.SelectRecyclerItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds two static lookup tables for layouts and two nested tables for tags and variable names.
 * All four are filled once in static initializers and only read afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Each local number selects exactly one case of the switch in getDataBinder. Adding a layout
     * means a new number here, an entry in the lookup table, a case in the switch and its tags in
     * InnerLayoutIdLookup.
     */
    private static final int LAYOUT_ACTIVITYABOUT = 1;

    private static final int LAYOUT_ACTIVITYANALYTICS = 2;

    private static final int LAYOUT_ACTIVITYBASE = 3;

    private static final int LAYOUT_ACTIVITYEDITCONTENT = 4;

    private static final int LAYOUT_ACTIVITYEVENTDETAILCONTENT = 5;

    private static final int LAYOUT_ACTIVITYHISTORYCONTENT = 6;

    private static final int LAYOUT_ACTIVITYHISTORYENTRY = 7;

    private static final int LAYOUT_ACTIVITYMAINCONTENT = 8;

    private static final int LAYOUT_ACTIVITYMANAGECONTENT = 9;

    private static final int LAYOUT_ACTIVITYMAP = 10;

    private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 11;

    private static final int LAYOUT_ACTIVITYSETTINGS = 12;

    private static final int LAYOUT_DETAILRECYCLERITEM = 13;

    private static final int LAYOUT_FRAGMENTDETAILNOTE = 14;

    private static final int LAYOUT_FRAGMENTDETAILPICTURES = 15;

    private static final int LAYOUT_FRAGMENTDETAILSTATS = 16;

    private static final int LAYOUT_LIFEDOTROW = 17;

    private static final int LAYOUT_SELECTRECYCLERITEM = 18;

    /**
     * Keyed by R.layout id, with a local number as the value. There are 18 entries, one per
     * layout, because the portrait and landscape files of a layout share one R.layout id and so
     * share one entry.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

    static {
        // Filled once when the class loads, so the table is complete before any getDataBinder call
        // can read it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_analytics, LAYOUT_ACTIVITYANALYTICS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_content, LAYOUT_ACTIVITYEDITCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_detail_content, LAYOUT_ACTIVITYEVENTDETAILCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_content, LAYOUT_ACTIVITYHISTORYCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_entry, LAYOUT_ACTIVITYHISTORYENTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_content, LAYOUT_ACTIVITYMAINCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_content, LAYOUT_ACTIVITYMANAGECONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map, LAYOUT_ACTIVITYMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_recycler_item, LAYOUT_DETAILRECYCLERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_note, LAYOUT_FRAGMENTDETAILNOTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_pictures, LAYOUT_FRAGMENTDETAILPICTURES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_stats, LAYOUT_FRAGMENTDETAILSTATS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lifedot_row, LAYOUT_LIFEDOTROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_recycler_item, LAYOUT_SELECTRECYCLERITEM);
    }

    /**
     * Builds the binding for one inflated root view. The local number picks the layout, and the
     * tag must then match one of that layout's tags exactly. For example, R.layout.activity_map
     * gives 10, which selects case LAYOUT_ACTIVITYMAP, and only the tag "layout/activity_map_0"
     * yields an ActivityMapBindingImpl.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an id that is not in the table, which is why the local
        // numbers begin at 1.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Unknown layout ids skip everything below and end in null without the view being touched,
        // so a tag is required only for layouts listed in the table.
        if(localizedLayoutId > 0) {
            // A known layout whose root has no tag cannot be matched to any binding class. In that
            // case the method throws a RuntimeException instead of returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYABOUT: {
                    // The tag records which layout folder and file the view came from. A view
                    // inflated from some other layout but passed with this layout id therefore
                    // falls through to the exception below.
                    if ("layout/activity_about_0".equals(tag)) {
                        return new ActivityAboutBindingImpl(component, view);
                    }
                    // The message includes the tag that was received, which shows which layout the
                    // view really came from when it disagrees with the layout id passed in.
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYANALYTICS: {
                    if ("layout/activity_analytics_0".equals(tag)) {
                        return new ActivityAnalyticsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_analytics is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBASE: {
                    if ("layout/activity_base_0".equals(tag)) {
                        return new ActivityBaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEDITCONTENT: {
                    if ("layout/activity_edit_content_0".equals(tag)) {
                        return new ActivityEditContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_content is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEVENTDETAILCONTENT: {
                    if ("layout/activity_event_detail_content_0".equals(tag)) {
                        return new ActivityEventDetailContentBindingImpl(component, view);
                    }
                    // Both tags belong to the same layout id. Only the folder prefix, "layout/" or
                    // "layout-land/", tells whether the portrait or the landscape binding class
                    // fits the inflated view.
                    if ("layout-land/activity_event_detail_content_0".equals(tag)) {
                        return new ActivityEventDetailContentBindingLandImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_event_detail_content is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHISTORYCONTENT: {
                    if ("layout/activity_history_content_0".equals(tag)) {
                        return new ActivityHistoryContentBindingImpl(component, view);
                    }
                    if ("layout-land/activity_history_content_0".equals(tag)) {
                        return new ActivityHistoryContentBindingLandImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_history_content is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHISTORYENTRY: {
                    if ("layout/activity_history_entry_0".equals(tag)) {
                        return new ActivityHistoryEntryBindingImpl(component, view);
                    }
                    if ("layout-land/activity_history_entry_0".equals(tag)) {
                        return new ActivityHistoryEntryBindingLandImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_history_entry is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAINCONTENT: {
                    // Here the landscape tag is checked first. The two tags can never both match,
                    // so the order of the checks does not change which class is built.
                    if ("layout-land/activity_main_content_0".equals(tag)) {
                        return new ActivityMainContentBindingLandImpl(component, view);
                    }
                    if ("layout/activity_main_content_0".equals(tag)) {
                        return new ActivityMainContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main_content is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMANAGECONTENT: {
                    if ("layout/activity_manage_content_0".equals(tag)) {
                        return new ActivityManageContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_manage_content is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAP: {
                    if ("layout/activity_map_0".equals(tag)) {
                        return new ActivityMapBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
                    if ("layout/activity_privacy_policy_0".equals(tag)) {
                        return new ActivityPrivacyPolicyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTINGS: {
                    if ("layout/activity_settings_0".equals(tag)) {
                        return new ActivitySettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_DETAILRECYCLERITEM: {
                    if ("layout/detail_recycler_item_0".equals(tag)) {
                        return new DetailRecyclerItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for detail_recycler_item is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDETAILNOTE: {
                    if ("layout/fragment_detail_note_0".equals(tag)) {
                        return new FragmentDetailNoteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_detail_note is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDETAILPICTURES: {
                    if ("layout/fragment_detail_pictures_0".equals(tag)) {
                        return new FragmentDetailPicturesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_detail_pictures is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDETAILSTATS: {
                    if ("layout/fragment_detail_stats_0".equals(tag)) {
                        return new FragmentDetailStatsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_detail_stats is invalid. Received: " + tag);
                }
                case  LAYOUT_LIFEDOTROW: {
                    if ("layout/lifedot_row_0".equals(tag)) {
                        return new LifedotRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lifedot_row is invalid. Received: " + tag);
                }
                case  LAYOUT_SELECTRECYCLERITEM: {
                    if ("layout/select_recycler_item_0".equals(tag)) {
                        return new SelectRecyclerItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for select_recycler_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP. Every one of the 18
        // known layouts either returns a binding or throws inside the switch.
        return null;
    }

    /**
     * Array form, for a root made of several views. An empty array gives null at once. For a known
     * layout, the first view must carry a tag or a RuntimeException is thrown. None of the layouts
     * above is built from an array, so every call that does not throw returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Turns a root view's tag back into its R.layout id. For example,
     * "layout-land/activity_history_entry_0" gives R.layout.activity_history_entry, the same id as
     * its portrait tag, and getDataBinder then picks the landscape class from that tag.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0 here rather than reaching HashMap.get.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // HashMap.get returns null for an unlisted tag. The check avoids unboxing that null and
        // returns 0 instead.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Converts a BR id to its name: 0 gives "_all", 1 "activity" and 2 "viewModel". An unknown id
     * gives null because SparseArray.get returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Each call returns a new single-element list holding a new instance of the base adapters
     * library's mapper.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Kept in a nested class so that its table is filled only when convertBrIdToString first uses
     * it, not when the outer class loads.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "activity");
            sKeys.put(2, "viewModel");
        }
    }

    /**
     * Maps every layout tag to its R.layout id, with both orientation tags of a layout pointing to
     * the same id. As a nested class, it is built only on the first getLayoutId call with a
     * non-null tag.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

        static {
            // Each key here must equal a tag accepted in getDataBinder. A tag accepted there but
            // missing here makes getLayoutId return 0 for it.
            sKeys.put("layout/activity_about_0", R.layout.activity_about);
            sKeys.put("layout/activity_analytics_0", R.layout.activity_analytics);
            sKeys.put("layout/activity_base_0", R.layout.activity_base);
            sKeys.put("layout/activity_edit_content_0", R.layout.activity_edit_content);
            sKeys.put("layout-land/activity_event_detail_content_0", R.layout.activity_event_detail_content);
            sKeys.put("layout/activity_event_detail_content_0", R.layout.activity_event_detail_content);
            sKeys.put("layout-land/activity_history_content_0", R.layout.activity_history_content);
            sKeys.put("layout/activity_history_content_0", R.layout.activity_history_content);
            sKeys.put("layout-land/activity_history_entry_0", R.layout.activity_history_entry);
            sKeys.put("layout/activity_history_entry_0", R.layout.activity_history_entry);
            sKeys.put("layout-land/activity_main_content_0", R.layout.activity_main_content);
            sKeys.put("layout/activity_main_content_0", R.layout.activity_main_content);
            sKeys.put("layout/activity_manage_content_0", R.layout.activity_manage_content);
            sKeys.put("layout/activity_map_0", R.layout.activity_map);
            sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
            sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
            sKeys.put("layout/detail_recycler_item_0", R.layout.detail_recycler_item);
            sKeys.put("layout/fragment_detail_note_0", R.layout.fragment_detail_note);
            sKeys.put("layout/fragment_detail_pictures_0", R.layout.fragment_detail_pictures);
            sKeys.put("layout/fragment_detail_stats_0", R.layout.fragment_detail_stats);
            sKeys.put("layout/lifedot_row_0", R.layout.lifedot_row);
            sKeys.put("layout/select_recycler_item_0", R.layout.select_recycler_item);
        }
    }
}
