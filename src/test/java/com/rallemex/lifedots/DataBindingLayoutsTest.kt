/*
 * Checks that every layout inflates through DataBindingUtil into the expected binding
 * implementation, and that the data binding mapper resolves layouts, tags and BR ids.
 * assertBindings inflates each layout into a themed context and compares the binding's simple
 * class name. It then reflects over the final instance fields of the binding superclass, which
 * hold the bound views, and requires each to be non-null. The landscape test reruns this under the
 * land qualifier, where four layouts resolve to Land variants. The mapper tests call
 * DataBinderMapperImpl directly with views and tags made by hand.
 */
package com.rallemex.lifedots

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {

    /**
     * Layouts are inflated with the app theme, so theme attributes in them resolve as they do in
     * the app.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val mapper = DataBinderMapperImpl()

    /**
     * The FrameLayout parent supplies layout params, while attachToRoot false leaves the inflated
     * view unattached.
     */
    private fun inflate(layout: Int): ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), layout, FrameLayout(context), false)

    /** Inflates each layout and checks its binding class and that every field found its view. */
    private fun assertBindings(layouts: Map<Int, String>) {
        for ((layout, impl) in layouts) {
            val binding = inflate(layout)
            assertEquals(impl, binding.javaClass.simpleName)
            // The view fields are declared on the abstract binding class rather than on the Impl,
            // hence superclass. Static fields are skipped, and the failure message names both the
            // binding and the field.
            for (field in binding.javaClass.superclass.declaredFields) {
                if (Modifier.isFinal(field.modifiers) && !Modifier.isStatic(field.modifiers)) {
                    assertNotNull("$impl.${field.name}", field.get(binding))
                }
            }
        }
    }

    @Test
    fun everyLayoutInflatesIntoItsBinding() {
        assertBindings(mapOf(
            R.layout.activity_about to "ActivityAboutBindingImpl",
            R.layout.activity_analytics to "ActivityAnalyticsBindingImpl",
            R.layout.activity_base to "ActivityBaseBindingImpl",
            R.layout.activity_edit_content to "ActivityEditContentBindingImpl",
            R.layout.activity_event_detail_content to "ActivityEventDetailContentBindingImpl",
            R.layout.activity_history_content to "ActivityHistoryContentBindingImpl",
            R.layout.activity_history_entry to "ActivityHistoryEntryBindingImpl",
            R.layout.activity_main_content to "ActivityMainContentBindingImpl",
            R.layout.activity_manage_content to "ActivityManageContentBindingImpl",
            R.layout.activity_map to "ActivityMapBindingImpl",
            R.layout.activity_privacy_policy to "ActivityPrivacyPolicyBindingImpl",
            R.layout.activity_settings to "ActivitySettingsBindingImpl",
            R.layout.detail_recycler_item to "DetailRecyclerItemBindingImpl",
            R.layout.fragment_detail_note to "FragmentDetailNoteBindingImpl",
            R.layout.fragment_detail_pictures to "FragmentDetailPicturesBindingImpl",
            R.layout.fragment_detail_stats to "FragmentDetailStatsBindingImpl",
            R.layout.lifedot_row to "LifedotRowBindingImpl",
            R.layout.select_recycler_item to "SelectRecyclerItemBindingImpl"))
    }

    @Test
    @Config(qualifiers = "land")
    fun landscapeLayoutsInflateIntoLandBindings() {
        assertBindings(mapOf(
            R.layout.activity_event_detail_content to "ActivityEventDetailContentBindingLandImpl",
            R.layout.activity_history_content to "ActivityHistoryContentBindingLandImpl",
            R.layout.activity_history_entry to "ActivityHistoryEntryBindingLandImpl",
            R.layout.activity_main_content to "ActivityMainContentBindingLandImpl"))
    }

    @Test
    fun mapperRejectsUnknownLayoutsAndBadTags() {
        val view = View(context)
        // A resource id that is not a layout yields null rather than an exception.
        assertNull(mapper.getDataBinder(null, view, R.string.app_name))
        // A known layout on a view with no tag throws; once the tag names a different layout, the
        // mapper throws IllegalArgumentException instead.
        assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, view, R.layout.lifedot_row) }
        view.tag = "layout/activity_map_0"
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, view, R.layout.lifedot_row) }
    }

    @Test
    fun mapperNamesTagsAndBrIds() {
        assertEquals(R.layout.activity_main_content, mapper.getLayoutId("layout/activity_main_content_0"))
        // Tags from the layout and layout-land folders map to the same layout id, while an unknown
        // tag gives 0.
        assertEquals(R.layout.activity_main_content, mapper.getLayoutId("layout-land/activity_main_content_0"))
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"))
        // BR ids 0 to 2 name _all and the two layout variables.
        assertEquals(listOf("_all", "activity", "viewModel"), (0..2).map { mapper.convertBrIdToString(it) })
    }
}
