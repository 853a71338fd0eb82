/*
 * Robolectric tests that drive EditActivity and ManageActivity through the app's content resolver.
 * Helpers insert rows directly and read them back as a name-to-colour map, so each test checks
 * what the screens actually saved. Editor tests run synchronously. Grid tests poll with
 * awaitEquals until the cells reflect the store.
 */
package com.rallemex.lifedots.ui.manage

import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import com.rallemex.lifedots.R
import com.rallemex.lifedots.db.Contract
import com.rallemex.lifedots.model.DiaryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ManageTest {

    private val app = RuntimeEnvironment.getApplication()
    private val red = app.getColor(R.color.palette_red)
    private val indigo = app.getColor(R.color.palette_indigo)
    private val blue = app.getColor(R.color.palette_blue)

    /**
     * Built with associate, so duplicate names would collapse into one entry; every test therefore
     * uses distinct names.
     */
    private fun stored() = DiaryActivity.loadAll(app.contentResolver).associate { it.name to it.color }

    /**
     * Skips the UI and writes the name and color columns directly, returning the new row's id
     * parsed from the URI the insert hands back.
     */
    private fun insert(name: String, color: Int): Long = ContentUris.parseId(app.contentResolver.insert(
            Contract.DiaryActivity.CONTENT_URI, ContentValues().apply { put("name", name); put("color", color) })!!)

    private fun edit(id: Long? = null): EditActivity {
        val intent = Intent(app, EditActivity::class.java)
        // Without the "ActivityID" extra the editor opens empty and saving creates a new row.
        if (id != null) intent.putExtra("ActivityID", id)
        return Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()
    }

    private fun EditActivity.rename(name: String) {
        requireViewById<EditText>(R.id.edit_activity_name).setText(name)
        requireViewById<ImageView>(R.id.btn_rename).performClick()
    }

    /**
     * Taps the swatch to open the colour dialog, then clicks entry i of the newest dialog; the
     * assertions below show 2 picks indigo and 3 picks blue.
     */
    private fun EditActivity.pick(i: Int) {
        requireViewById<ImageView>(R.id.edit_activity_color).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, i, 0)
    }

    private fun manage() = Robolectric.buildActivity(ManageActivity::class.java,
            Intent(app, ManageActivity::class.java)).setup().get()

    /**
     * Renders each cell through getView with no recycled view and reads its name label, so names
     * come back in adapter order.
     */
    private fun GridView.names() = (0 until adapter.count).map {
        adapter.getView(it, null, this).requireViewById<TextView>(R.id.name).text.toString()
    }

    /** The loader queries on a background thread: idles the main looper until [actual] gives [expected]. */
    private fun awaitEquals(expected: Any, actual: () -> Any) {
        // 250 tries with 20 ms sleeps cap the wait at about five seconds; if the value never
        // arrives, the final assertion reports the mismatch.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (actual() == expected) break
            Thread.sleep(20)
        }
        assertEquals(expected, actual())
    }

    @Test
    fun addTwoThenRename() {
        val first = edit()
        first.rename("Walk")
        // A valid name saves and closes the editor.
        assertTrue(first.isFinishing)
        // A colour picked before the first save goes into the new row.
        edit().apply { pick(2); rename("Read") }
        // Walk was saved without a pick and got red.
        assertEquals(mapOf("Read" to indigo, "Walk" to red), stored())
        // Opening by id renames that row in place, so its colour stays red and no third row
        // appears.
        edit(DiaryActivity.loadAll(app.contentResolver).first { it.name == "Walk" }.id).rename("Run")
        assertEquals(mapOf("Read" to indigo, "Run" to red), stored())
    }

    @Test
    fun colourOfExistingIsShownAndSavedAtOnce() {
        val e = edit(insert("Walk", red))
        assertEquals("Walk", e.requireViewById<EditText>(R.id.edit_activity_name).text.toString())
        // For an existing row, a pick is written to the store at once, without any rename.
        e.pick(3)
        assertEquals(mapOf("Walk" to blue), stored())
        // The swatch shows the picked colour as a SRC_ATOP tint.
        assertEquals(PorterDuffColorFilter(blue, PorterDuff.Mode.SRC_ATOP),
                e.requireViewById<ImageView>(R.id.edit_activity_color).colorFilter)
    }

    @Test
    fun emptyOrTakenNameShowsErrorAndSavesNothing() {
        val walk = insert("Walk", red)
        val e = edit()
        val til = e.requireViewById<TextInputLayout>(R.id.edit_activity_name_til)
        // A whitespace-only name counts as empty.
        e.rename("  ")
        assertEquals(app.getString(R.string.error_name_empty), til.error)
        e.rename("Walk")
        assertEquals(app.getString(R.string.error_name_exists), til.error)
        // A rejected name keeps the editor open and writes nothing.
        assertFalse(e.isFinishing)
        assertEquals(mapOf("Walk" to red), stored())
        e.rename("Run")
        // A valid save clears the field's error.
        assertEquals(null, til.error)
        // An activity's own name is no clash.
        val same = edit(walk)
        same.rename("Walk")
        assertTrue(same.isFinishing)
        // Run was also saved without a pick, so it too is red.
        assertEquals(mapOf("Run" to red, "Walk" to red), stored())
    }

    @Test
    fun gridShowsStoredActivitiesAndFollowsChanges() {
        insert("Walk", red)
        insert("Read", blue)
        val m = manage()
        val grid = m.requireViewById<GridView>(R.id.manage_activity_list)
        // Cells are sorted by name, so Read comes first even though Walk was inserted first.
        awaitEquals(listOf("Read", "Walk")) { grid.names() }
        // Each cell's background is its activity's colour, so cell 0 (Read) is blue.
        assertEquals(blue, (grid.adapter.getView(0, null, grid).background as ColorDrawable).color)
        assertTrue(m.mNavigationView!!.menu.findItem(R.id.nav_manage).isChecked)
        // The row is inserted straight into the store, and the open grid still picks it up.
        insert("Sleep", indigo)
        awaitEquals(listOf("Read", "Sleep", "Walk")) { grid.names() }
    }

    @Test
    fun cellClickEditsItsActivityAndAddStartsANewOne() {
        insert("Walk", red)
        val read = insert("Read", blue)
        val m = manage()
        val grid = m.requireViewById<GridView>(R.id.manage_activity_list)
        awaitEquals(2) { grid.adapter.count }
        // Position 0 is Read, so the started intent must carry Read's id.
        grid.performItemClick(null, 0, grid.adapter.getItemId(0))
        val click = shadowOf(m).nextStartedActivity
        assertEquals(EditActivity::class.java.name, click.component!!.className)
        assertEquals(read, click.getLongExtra("ActivityID", -1L))
        // The add action opens the editor with no id, starting a new activity.
        assertTrue(shadowOf(m).clickMenuItem(R.id.action_add))
        val add = shadowOf(m).nextStartedActivity
        assertEquals(EditActivity::class.java.name, add.component!!.className)
        assertFalse(add.hasExtra("ActivityID"))
    }
}
