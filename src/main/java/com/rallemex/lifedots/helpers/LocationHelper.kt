/*
 * A single shared instance, reached through helper, listens both to the default preferences and to
 * GPS updates. start stores the application context and registers for preference changes. Every
 * start, and every change of record_locations, calls update, which drops the GPS registration and
 * registers again only while recording() is true. Each fix that arrives while recording is written
 * through the content provider into diary_location and becomes currentLocation.
 */
package com.rallemex.lifedots.helpers

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.rallemex.lifedots.db.Contract

/**
 * Records where the user is: while the location permission is granted and the setting "record
 * locations" is on, each fix becomes a diary_location row and the current location.
 */
class LocationHelper private constructor() : LocationListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /** The last known fix, else a location at 0,0. */
    var currentLocation: Location = Location(LocationManager.GPS_PROVIDER)
        private set

    /**
     * Holds the application context rather than an activity, so the singleton keeps no screen
     * alive. It stays null until the first start.
     */
    private var context: Context? = null

    /** Called by the main screen; follows the setting from then on. */
    fun start(context: Context) {
        // The helper outlives an application object (a test makes a new one each time): take the new one.
        if (this.context != context.applicationContext) {
            this.context = context.applicationContext
            // The check above keeps repeated starts with the same application from registering
            // twice. The preferences store holds listeners weakly, and the companion's helper
            // keeps this one reachable.
            PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(this)
        }
        // Runs on every start, so a permission granted since the last call takes effect here;
        // preference changes alone do not report permission changes.
        update()
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        // Other keys are ignored. key can be null when the preferences are cleared.
        if (key == KEY_RECORD_LOCATIONS) update()
    }

    private fun recording(): Boolean {
        // Before the first start there is no context, so nothing is recorded.
        val context = this.context ?: return false
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_RECORD_LOCATIONS, false)
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * Every location call below sits behind recording(), which checks the permission first.
     */
    @Suppress("MissingPermission")
    private fun update() {
        val manager = context!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Removing first means repeated calls never stack registrations. Turning the setting off,
        // or losing the permission, leaves updates stopped.
        manager.removeUpdates(this)
        if (recording()) {
            // A cached fix shows at once. Null, meaning no fix yet, leaves currentLocation
            // unchanged.
            manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let { currentLocation = it }
            // Asks for at most one update a minute, and only after 20 m of movement.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_MS, MIN_DISTANCE_M, this)
        }
    }

    override fun onLocationChanged(location: Location) {
        // Checked again for each fix, because the setting or the permission can change after
        // registration.
        if (!recording()) return
        currentLocation = location
        val values = ContentValues()
        values.put(Contract.DiaryLocation.TIMESTAMP, location.time)
        values.put(Contract.DiaryLocation.LATITUDE, location.latitude)
        values.put(Contract.DiaryLocation.LONGITUDE, location.longitude)
        // accuracy is a float; rounding stores a whole number in the INTEGER column, so 12.6
        // becomes 13.
        values.put(Contract.DiaryLocation.HACC, Math.round(location.accuracy))
        // Goes through the provider, so cursors on diary_location are notified of the new row.
        context!!.contentResolver.insert(Contract.DiaryLocation.CONTENT_URI, values)
    }

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onProviderDisabled(provider: String) {
    }

    companion object {
        const val KEY_RECORD_LOCATIONS = "record_locations"
        private const val MIN_TIME_MS = 60000L
        private const val MIN_DISTANCE_M = 20f

        /**
         * The only instance, since the constructor is private.
         */
        val helper = LocationHelper()
    }
}
