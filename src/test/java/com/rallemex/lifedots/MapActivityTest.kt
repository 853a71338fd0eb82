/*
 * Robolectric tests of MapActivity, which loads stored location rows, shows the valid ones on an
 * osmdroid map and reports their count in a toast. Rows are inserted through the provider. The
 * current location is set as a last known fix before LocationHelper starts. start() waits for the
 * toast, since the load is only finished once it appears. The tests cover the whole history, a
 * start and end range, a day chosen in the date picker, and the placeholder shown when no point
 * gives the map a centre; a tapped point opens HistoryActivity around its time.
 */
package com.rallemex.lifedots

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceManager
import com.google.android.material.datepicker.MaterialDatePicker
import com.rallemex.lifedots.db.Contract.DiaryLocation
import com.rallemex.lifedots.helpers.LocationHelper
import com.rallemex.lifedots.ui.history.HistoryActivity
import com.rallemex.lifedots.ui.history.MapActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.simplefastpoint.SimpleFastPointOverlay
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.TimeZone

/** The map job: MapActivity started as the drawer starts it, on rows stored through the provider. */
@RunWith(RobolectricTestRunner::class)
class MapActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The current location, as LocationHelper takes it from the last known fix. */
    private fun locate(lat: Double, lon: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The recording preference is switched on and the last known fix stored before
        // LocationHelper.start reads them.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("record_locations", true).commit()
        val fix = Location("gps").apply { latitude = lat; longitude = lon }
        @Suppress("DEPRECATION")
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation("gps", fix)
        LocationHelper.helper.start(app)
    }

    /**
     * Longitude is always 13.4; hacc may be null, and deleted sets the _deleted flag.
     */
    private fun add(ts: Long, lat: Double, hacc: Int?, deleted: Int = 0) {
        app.contentResolver.insert(DiaryLocation.CONTENT_URI, ContentValues().apply {
            put("ts", ts); put("latitude", lat); put("longitude", 13.4); put("hacc", hacc); put("_deleted", deleted)
        })
    }

    /** Starts the map and waits for the loader, which always ends in a toast. */
    private fun start(intent: Intent = Intent(app, MapActivity::class.java)): MapActivity {
        val activity = Robolectric.buildActivity(MapActivity::class.java, intent).setup().get()
        awaitToast()
        return activity
    }

    /**
     * Each pass idles the looper and sleeps 5 ms, for up to 401 passes or about two seconds, until
     * a toast has been shown; later passes do nothing. A toast left from an earlier start ends the
     * wait at once, so tests call ShadowToast.reset before a second wait.
     */
    private fun awaitToast() {
        for (i in 0..400) if (ShadowToast.shownToastCount() == 0) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
    }

    @Test
    fun allPointsAndClickOpensHistory() {
        locate(52.5, 13.4)
        // The test expects three valid points from these rows. The row at 52.49 with accuracy 999
        // is among them, since it is drawn as P2, while an accuracy of 1000 is rejected in a later
        // test.
        add(1000, 52.5, 10); add(2000, 52.51, null); add(3000, 52.52, 1000); add(4000, 52.53, 5, deleted = 1)
        add(5000, 52.49, 999)
        val a = start()
        assertEquals("3 valid points", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, a.binding.map.visibility)
        assertEquals(52.5, a.binding.map.mapCenter.latitude, 1e-3)
        // A tap on P2 as osmdroid hands it to the overlay
        val map = a.binding.map
        // The tap is placed on the screen pixel of the 52.49 point and passed straight to the
        // single fast point overlay.
        val p = map.projection.toPixels(GeoPoint(52.49, 13.4), null)
        val tap = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, p.x.toFloat(), p.y.toFloat(), 0)
        map.overlays.filterIsInstance<SimpleFastPointOverlay>().single().onSingleTapConfirmed(tap, map)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("P2", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val history = shadowOf(a).nextStartedActivity
        assertEquals(HistoryActivity::class.java.name, history.component!!.className)
        // The history range is the point's time of 5000 ms plus or minus 43200000 ms, which is 12
        // hours on either side.
        assertEquals(5000 - 43200000L, history.getLongExtra("StartTime", 0))
        assertEquals(5000 + 43200000L, history.getLongExtra("EndTime", 0))
    }

    @Test
    fun rangeOnlyCentredOnItsPoints() {
        // Only the rows at 5000 and 6000 count, so both ends of the range are inclusive; the
        // centre lies midway between 50 and 52, at 51.
        add(4999, 10.0, 1); add(5000, 50.0, 1); add(6000, 52.0, 1); add(6001, 10.0, 1)
        val a = start(Intent(app, MapActivity::class.java).putExtra("StartTime", 5000L).putExtra("EndTime", 6000L))
        assertEquals("2 valid points", ShadowToast.getTextOfLatestToast())
        assertEquals(51.0, a.binding.map.mapCenter.latitude, 1e-3)
    }

    @Test
    fun noRowNoLocation() {
        locate(0.0, 0.0)
        val a = start()
        assertEquals(app.getString(R.string.no_valid_points), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, a.binding.noMap.visibility)
        assertEquals(View.GONE, a.binding.map.visibility)
    }

    @Test
    fun placeholderStaysWhenNoPointCentresTheMap() {
        // Rows, but no location fix and no range
        locate(0.0, 0.0)
        add(1000, 52.5, 10); add(5000, 52.5, 1000)
        // With no range, the stored rows alone leave the placeholder shown.
        assertEquals(View.VISIBLE, start().binding.noMap.visibility)
        // A range whose only row is too inaccurate
        ShadowToast.reset()
        // A start and end of 5000 take in only the row with accuracy 1000, which does not count.
        val a = start(Intent(app, MapActivity::class.java).putExtra("StartTime", 5000L).putExtra("EndTime", 5000L))
        assertEquals("0 valid points", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, a.binding.noMap.visibility)
        assertEquals(View.GONE, a.binding.map.visibility)
    }

    @Test
    fun pickedDayShowsItsLocalDay() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:00"))
        try {
            // The picker's days are UTC midnights; today's is the day picked, taken as a local day
            val day = System.currentTimeMillis() / 86400000 * 86400000
            // In GMT+05:00 local midnight of that date comes five hours earlier in UTC, so local
            // opens the picked day. The rows one millisecond before it and exactly a day after it
            // fall outside, which leaves the two at latitude 52.
            val local = day - 5 * 3600000
            add(local - 1, 10.0, 1); add(local + 1800000, 52.0, 1); add(local + 86399000, 52.0, 1); add(local + 86400000, 10.0, 1)
            val a = start()
            ShadowToast.reset()
            a.findViewById<Toolbar>(R.id.main_toolbar)!!.menu.performIdentifierAction(R.id.menu_dates, 0)
            shadowOf(Looper.getMainLooper()).idle()
            // The picker is found among the fragments. The cell for today is found by matching the
            // adapter items of its grid views against day.
            val picker = a.supportFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
            val root = picker.dialog!!.window!!.decorView
            val (grid, position) = root.gridViews().firstNotNullOf { g ->
                (0 until g.adapter.count).firstOrNull { g.adapter.getItem(it) == day }?.let { g to it }
            }
            repeat(2) { grid.performItemClick(null, position, 0) }
            root.findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
            // The reload after confirming ends in a new toast, counted from the reset above.
            awaitToast()
            assertEquals("2 valid points", ShadowToast.getTextOfLatestToast())
            assertEquals(52.0, a.binding.map.mapCenter.latitude, 1e-3)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /**
     * All GridViews in a view tree, depth first, including the view itself.
     */
    private fun View.gridViews(): List<GridView> =
        (if (this is GridView) listOf(this) else emptyList()) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).gridViews() } } ?: emptyList())
}
