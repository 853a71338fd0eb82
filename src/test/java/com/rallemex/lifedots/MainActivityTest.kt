/*
 * Robolectric tests of the main screen: picking activities from the list, the per-activity time
 * totals, and adding a note or a picture to the running entry. Data goes in through the content
 * provider, before or after MainActivity is built. idle() advances the main looper by a second, so
 * loaders and observers refresh the views. item() relies on the RecyclerView being laid out by
 * setup(), and diary() reads the diary rows back by _ID to see which entries a click started or
 * ended.
 */
package com.rallemex.lifedots

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.rallemex.lifedots.db.Contract.Diary
import com.rallemex.lifedots.db.Contract.DiaryActivity
import com.rallemex.lifedots.db.Contract.DiaryImage
import com.rallemex.lifedots.ui.main.MainActivity
import com.rallemex.lifedots.ui.manage.EditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.time.Duration
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val resolver = app.contentResolver
    /**
     * Captured once per test instance, before any click, so an entry ended by a click has an end
     * time at or after it.
     */
    private val now = System.currentTimeMillis()
    /**
     * One hour in milliseconds.
     */
    private val h = 3600000L

    init {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Inserts an activity and returns its id, parsed from the URI that the provider returns.
     */
    private fun act(name: String) = ContentUris.parseId(resolver.insert(DiaryActivity.CONTENT_URI,
        ContentValues().apply { put(DiaryActivity.NAME, name); put(DiaryActivity.COLOR, -16711936) })!!)

    /**
     * A null end leaves the entry running.
     */
    private fun entry(act: Long, start: Long, end: Long?) = resolver.insert(Diary.CONTENT_URI, ContentValues().apply {
        put(Diary.ACT_ID, act); put(Diary.START, start); put(Diary.END, end) })

    /**
     * idleFor advances the looper clock by a second, so delayed work posted within that second
     * runs too.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Built from the launcher intent, as the app is opened, and idled so the list has loaded
     * before items are looked up.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java,
        app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get().also { idle() }

    /**
     * Returns the item view at an adapter position; the !! fails the test if that position has not
     * been laid out.
     */
    private fun item(a: Activity, i: Int) =
        a.requireViewById<RecyclerView>(R.id.select_recycler).findViewHolderForAdapterPosition(i)!!.itemView

    private fun text(a: Activity, id: Int) = a.requireViewById<TextView>(id).text.toString()

    /** (act_id, end_time) of the diary rows in insertion order. */
    private fun diary() = resolver.query(Diary.CONTENT_URI, arrayOf(Diary.ACT_ID, Diary.END), null, null, Diary._ID)!!
        .use { c -> List(c.count) { c.moveToNext(); c.getLong(0) to (if (c.isNull(1)) null else c.getLong(1)) } }

    @Test
    fun clickStartsEntryAndEndsRunningOne() {
        val a = act("A")
        val b = act("B")
        val activity = start()
        // Clicking A starts a running entry; clicking B then ends A and starts B, which leaves two
        // rows.
        item(activity, 0).performClick()
        item(activity, 1).performClick()
        val rows = diary()
        assertEquals(2, rows.size)
        assertEquals(a, rows[0].first)
        assertTrue(rows[0].second!! >= now)
        assertEquals(b to null, rows[1])
        // Clicking the activity that is already running changes no row.
        item(activity, 1).performClick()
        assertEquals(rows, diary())
        assertEquals("B", activity.binding.row.name.text)
        // A new activity shows in the list.
        act("C")
        // The list follows provider changes, so after idling C appears without restarting the
        // activity.
        idle()
        assertEquals(3, activity.requireViewById<RecyclerView>(R.id.select_recycler).adapter!!.itemCount)
    }

    @Test
    fun longClickOpensEditActivity() {
        val a = act("A")
        val activity = start()
        item(activity, 0).performLongClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(EditActivity::class.java.name, intent.component!!.className)
        // The edit screen receives the activity id in the ActivityID extra.
        assertEquals(a, intent.getLongExtra("ActivityID", 0))
    }

    @Test
    fun statsOfStoredEntries() {
        // Local noon, so that the entries of the last three hours lie in today.
        val zone = TimeZone.getDefault()
        // The default zone becomes GMT plus (12 minus the current UTC hour), so the local clock
        // reads 12 with the current minutes. At 18:xx UTC, for example, the zone is GMT-06:00;
        // %+03d writes a signed two-digit hour such as -06 or +12.
        val hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - hour)))
        try {
            val a = act("A")
            // A has 2 h that ended an hour ago plus 30 min still running; B's 1 h 30 min counts
            // only for B.
            entry(a, now - 3 * h, now - h)
            entry(a, now - h / 2, null)
            entry(act("B"), now - 2 * h, now - h / 2)
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            idle()
            val activity = controller.get()
            // A is current because its entry is the one running, so the duration label shows 30
            // min. Its totals are 2 h + 30 min = 2 h 30 min for the day, week and month alike,
            // since all of it lies in the three hours before noon.
            assertEquals("A", activity.binding.row.name.text)
            assertEquals("30 min", text(activity, R.id.duration_label))
            assertEquals("2 h 30 min", text(activity, R.id.total_today_label))
            assertEquals("2 h 30 min", text(activity, R.id.total_week_label))
            assertEquals("2 h 30 min", text(activity, R.id.total_month_label))

            // Local midnight at the start of this month.
            val month = Calendar.getInstance()
            month.set(Calendar.DAY_OF_MONTH, 1)
            month.set(Calendar.HOUR_OF_DAY, 0)
            month.set(Calendar.MINUTE, 0)
            month.set(Calendar.SECOND, 0)
            month.set(Calendar.MILLISECOND, 0)
            // The entry wholly before the month adds nothing, and the one spanning midnight adds
            // only its hour inside the month, so the month total becomes 3 h 30 min.
            entry(a, month.timeInMillis - 5 * h, month.timeInMillis - h)
            entry(a, month.timeInMillis - h, month.timeInMillis + h)
            // The rows added after start are picked up once the activity is paused and resumed.
            controller.pause().resume()
            idle()
            assertEquals("3 h 30 min", text(activity, R.id.total_month_label))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun noteSavedThroughDialog() {
        act("A")
        val activity = start()
        item(activity, 0).performClick()
        activity.requireViewById<View>(R.id.note).performClick()
        idle()
        // Clicking the note opens an AlertDialog, and its text field is found by walking the
        // dialog's view tree.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        edit(dialog.window!!.decorView)!!.setText("walked the dog")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        resolver.query(Diary.CONTENT_URI, arrayOf(Diary.NOTE), null, null, null)!!.use {
            it.moveToFirst()
            assertEquals("walked the dog", it.getString(0))
        }
        assertEquals("walked the dog", text(activity, R.id.note))
    }

    /**
     * Depth-first search for the first EditText in a view tree; returns null when there is none.
     */
    private fun edit(v: View): EditText? = v as? EditText
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }

    @Test
    fun attachedPictureStoredAndListed() {
        act("A")
        val activity = start()
        item(activity, 0).performClick()
        activity.requireViewById<View>(R.id.fab_attach_picture).performClick()
        // The attach button asks for a document of image type.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.action)
        assertEquals("image/*", request.type)
        val uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A42")
        // An empty stream is registered for the URI, so the activity can open it when the result
        // arrives.
        shadowOf(resolver).registerInputStream(uri, ByteArrayInputStream(ByteArray(0)))
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
        activity.requireViewById<ViewPager>(R.id.viewpager).currentItem = 2
        idle()
        resolver.query(DiaryImage.CONTENT_URI, arrayOf(DiaryImage.URI), null, null, null)!!.use {
            it.moveToFirst()
            assertEquals(uri.toString(), it.getString(0))
        }
        // The label shows the URI's document id, with %3A decoded to a colon.
        assertEquals("image:42", text(activity, R.id.detailText))
    }

    @Test
    fun nothingWithoutCurrentActivity() {
        act("A")
        val activity = start()
        // Without a click nothing is running, so the header shows the no_current_activity text.
        assertEquals(app.getString(R.string.no_current_activity), activity.binding.row.name.text)
        activity.requireViewById<View>(R.id.note).performClick()
        activity.requireViewById<View>(R.id.fab_attach_picture).performClick()
        idle()
        // Neither the note dialog nor the picture request opens without a running entry.
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }
}
