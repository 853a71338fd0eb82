/*
 * Robolectric tests for location recording, the provider rules of the activity table, and the
 * drawer's links. The recording test starts LocationHelper with the fine-location permission. It
 * feeds fixes through the shadow LocationManager, flips the first switch in SettingsActivity
 * between them, and then reads what the provider stored. The provider test registers its observer
 * before any write, so every notification is captured in call order. The drawer test follows each
 * started intent by building the next activity from it.
 */
package com.rallemex.lifedots

import android.Manifest
import android.content.ContentValues
import android.database.ContentObserver
import android.database.SQLException
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.preference.PreferenceFragmentCompat
import com.rallemex.lifedots.db.Contract
import com.rallemex.lifedots.db.Contract.DiaryActivity
import com.rallemex.lifedots.db.Contract.DiaryLocation
import com.rallemex.lifedots.helpers.LocationHelper
import com.rallemex.lifedots.ui.generic.AboutActivity
import com.rallemex.lifedots.ui.generic.BaseActivity
import com.rallemex.lifedots.ui.generic.PrivacyPolicyActivity
import com.rallemex.lifedots.ui.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataAndSettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val resolver = app.contentResolver

    /**
     * Row values for the activity table; only the name varies, so duplicate and empty names can be
     * tried with the same colour.
     */
    private fun activity(name: String) = ContentValues().apply { put("name", name); put("color", 1) }

    @Test
    fun recordingFollowsTheSettingsSwitch() {
        // The permission is granted and the helper started before any fix is simulated, so the
        // fixes below reach its listener.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        LocationHelper.helper.start(app)
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        // Each fix is followed by idling the main looper, so the location callback has run, and
        // any row has been written, before the next step.
        fun fix(lat: Double, time: Long) {
            manager.simulateLocation(Location("gps").apply { latitude = lat; longitude = 13.4; accuracy = 7.6f; this.time = time })
            shadowOf(Looper.getMainLooper()).idle()
        }
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val fragment = settings.supportFragmentManager.findFragmentById(R.id.settings_fragment) as PreferenceFragmentCompat
        // The first row of the preference list is taken as the recording switch; the title check
        // guards against clicking another preference if the order changes.
        val switch = fragment.listView.getChildAt(0)
        assertEquals(app.getString(R.string.pref_record_locations), switch.findViewById<TextView>(android.R.id.title)!!.text)
        // Recording is off at first, so this fix at latitude 1.0 is not stored. The first click
        // turns recording on and the second turns it off, so only the 2.0 fix is kept.
        fix(1.0, 100000)
        switch.performClick()
        fix(2.0, 200000)
        switch.performClick()
        fix(3.0, 300000)
        // Exactly one row remains: timestamp 200000, latitude 2.0, longitude 13.4 and hacc 8,
        // which is the 7.6 accuracy stored as a whole number.
        resolver.query(DiaryLocation.CONTENT_URI, arrayOf("ts", "latitude", "longitude", "hacc"), null, null, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(listOf(200000L, 2.0, 13.4, 8L), listOf(it.getLong(0), it.getDouble(1), it.getDouble(2), it.getLong(3)))
        }
        // The fix sent after recording was switched off does not replace the current location,
        // which stays at 2.0.
        assertEquals(2.0, LocationHelper.helper.currentLocation.latitude, 0.0)
    }

    @Test
    fun providerRules() {
        // Descendants are included, so notifications for both the collection URI and item URIs
        // reach this list.
        val changes = mutableListOf<Uri?>()
        resolver.registerContentObserver(DiaryActivity.CONTENT_URI, true, object : ContentObserver(null) {
            override fun onChange(selfChange: Boolean, uri: Uri?) { changes += uri }
        })
        val run = resolver.insert(DiaryActivity.CONTENT_URI, activity("Run"))!!
        resolver.insert(DiaryActivity.CONTENT_URI, activity("Walk"))
        assertEquals(1, resolver.update(run, activity("Jog"), null, null))
        resolver.query(run, arrayOf("name"), null, null, null)!!.use { it.moveToFirst(); assertEquals("Jog", it.getString(0)) }
        assertEquals(1, resolver.delete(run, null, null))
        resolver.query(DiaryActivity.CONTENT_URI, arrayOf("name"), null, null, null)!!.use { it.moveToFirst(); assertEquals("Walk", it.getString(0)); assertEquals(1, it.count) }
        // Both inserts notify the collection URI, while the update and the delete notify the item
        // URI they were given.
        assertEquals(listOf(DiaryActivity.CONTENT_URI, DiaryActivity.CONTENT_URI, run, run), changes)
        // An activity whose name already exists is rejected with SQLException, and so is an empty
        // name.
        assertThrows(SQLException::class.java) { resolver.insert(DiaryActivity.CONTENT_URI, activity("Walk")) }
        assertThrows(SQLException::class.java) { resolver.insert(DiaryActivity.CONTENT_URI, activity("")) }
        // Insert accepts only the collection URI; an item URI or an unknown path raises
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { resolver.insert(run, activity("Swim")) }
        assertThrows(IllegalArgumentException::class.java) {
            resolver.query(Uri.withAppendedPath(Contract.AUTHORITY_URI, "nothing"), null, null, null, null)
        }
    }

    @Test
    fun drawerOpensAboutAndPrivacy() {
        val base: BaseActivity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Choosing About starts an intent, and building AboutActivity from that intent checks
        // where the drawer leads.
        base.mNavigationView!!.menu.performIdentifierAction(R.id.nav_about, 0)
        val about = Robolectric.buildActivity(AboutActivity::class.java, shadowOf(base).nextStartedActivity).setup().get()
        // The shown text is the app name, a version line, a blank line and then the about_text
        // resource.
        assertEquals("Lifedots\nVersion 1.0\n\n" + app.getString(R.string.about_text),
                about.findViewById<TextView>(R.id.aboutTextView)!!.text.toString())
        // The drawer of AboutActivity leads on to the privacy policy in the same way.
        about.mNavigationView!!.menu.performIdentifierAction(R.id.nav_privacy, 0)
        val privacy = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, shadowOf(about).nextStartedActivity).setup().get()
        assertEquals(app.getString(R.string.privacy_policy_text), privacy.findViewById<TextView>(R.id.policyTextView)!!.text.toString())
    }
}
