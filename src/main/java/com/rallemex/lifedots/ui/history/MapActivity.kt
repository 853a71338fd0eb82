/*
 * Shows recorded diary locations as clickable dots on an osmdroid map, either the whole history or
 * only a time interval. onCreate reads an optional StartTime/EndTime pair from the intent. Without
 * the pair, the map is built at once around the current location. With it, building waits for the
 * loader and the map is centred on the mean of the loaded points. The date menu clears the
 * overlays, sets a new interval and restarts the same loader, so onLoadFinished rebuilds the map.
 * Timestamps are kept in a list parallel to the point list, and PointClickListener indexes that
 * list by point position.
 */
package com.rallemex.lifedots.ui.history

import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.format.DateUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.preference.PreferenceManager

import com.google.android.material.datepicker.MaterialDatePicker
import com.rallemex.lifedots.R
import com.rallemex.lifedots.databinding.ActivityMapBinding
import com.rallemex.lifedots.db.Contract
import com.rallemex.lifedots.helpers.LocationHelper
import com.rallemex.lifedots.ui.generic.BaseActivity

import org.osmdroid.api.IGeoPoint
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.overlay.CopyrightOverlay
import org.osmdroid.views.overlay.ScaleBarOverlay
import org.osmdroid.views.overlay.simplefastpoint.LabelledGeoPoint
import org.osmdroid.views.overlay.simplefastpoint.SimpleFastPointOverlay
import org.osmdroid.views.overlay.simplefastpoint.SimpleFastPointOverlayOptions
import org.osmdroid.views.overlay.simplefastpoint.SimplePointTheme

import java.util.TimeZone

class MapActivity : BaseActivity(), LoaderManager.LoaderCallbacks<Cursor?>, MenuItem.OnMenuItemClickListener {
	lateinit var binding: ActivityMapBinding
	private var startTime: Long = 0
	private var endTime: Long = 0
	private var startPoint: GeoPoint

	init {
		// Runs at construction, before onCreate, and takes the helper's current location, with
		// altitude, as the default centre.
		startPoint = LocationHelper.helper.currentLocation.let {
			GeoPoint(it.latitude, it.longitude, it.altitude)
		}
	}

	private fun buildMap(startPoint: GeoPoint) {
		// A centre refused by canCentre leaves the map unconfigured and shows the noMap
		// placeholder instead.
		if (canCentre(startPoint)) {
			binding.map.setTileSource(TileSourceFactory.MAPNIK)
			binding.map.setTilesScaledToDpi(true)
			binding.map.zoomController.setVisibility(CustomZoomButtonsController.Visibility.ALWAYS)
			binding.map.setMultiTouchControls(true)
			// A loaded interval is centred on its own points, so it gets a closer zoom than the
			// whole history around the current position.
			if (hasTimeInterval()) {
				binding.map.controller.setZoom(16.0)
			} else {
				binding.map.controller.setZoom(13.0)
			}
			binding.map.controller.setCenter(startPoint)
			val copyrightOverlay: CopyrightOverlay = CopyrightOverlay(this)
			copyrightOverlay.setTextSize(10)
			binding.map.getOverlays().add(copyrightOverlay)
			val scaleBarOverlay: ScaleBarOverlay = ScaleBarOverlay(binding.map)
			binding.map.getOverlays().add(scaleBarOverlay)
			// The x offset is half the screen width less half the horizontal dpi: 1080 px wide at
			// 420 xdpi gives 540 − 210 = 330.
			scaleBarOverlay.setScaleBarOffset((getResources().displayMetrics.widthPixels / 2
					- getResources().displayMetrics.xdpi / 2).toInt(), 10)
			mDrawerToggle!!.setDrawerIndicatorEnabled(true)
			return
		}
		binding.noMap.visibility = View.VISIBLE
		binding.map.visibility = View.GONE
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val applicationContext: Context = getApplicationContext()
		Configuration.getInstance()
			.load(applicationContext,
				PreferenceManager.getDefaultSharedPreferences(applicationContext))
		Configuration.getInstance().setUserAgentValue("com.rallemex.lifedots")
		binding = DataBindingUtil.setContentView(this, R.layout.activity_map)
		setContent(binding.getRoot())
		val startTimeE: Long = getIntent().getLongExtra("StartTime", 0L)
		val endTimeE: Long = getIntent().getLongExtra("EndTime", 0L)
		// Both extras must be positive. With the 0 defaults the interval stays unset and the whole
		// history is loaded.
		if (startTimeE > 0 && endTimeE > 0) {
			startTime = startTimeE
			endTime = endTimeE
		}
		if (!hasTimeInterval()) {
			buildMap(startPoint)
		}
		// Loader id 0 is the only id that onCreateLoader builds a query for.
		LoaderManager.getInstance(this).initLoader(0, null, this)
	}

	override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor?> {
		var loader: CursorLoader
		if (id == 0) {
			// Rows flagged as deleted are always excluded. With an interval, both ts bounds are
			// inclusive, giving for example "_deleted=0 AND ts >= 1000 AND ts <= 2000".
			var selection: String = "_deleted=0"
			if (hasTimeInterval()) {
				selection += (" AND ts >= " + startTime
						+ " AND ts <= " + endTime)
			}
			loader = CursorLoader(this, Contract.DiaryLocation.CONTENT_URI,
				PROJECTION, selection,
				null, null)
		} else {
			// Any other id gets a loader with no URI or query.
			loader = CursorLoader(this)
		}
		return loader
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		getMenuInflater().inflate(R.menu.map_menu, menu)
		menu.findItem(R.id.menu_dates).setOnMenuItemClickListener(this)
		return true
	}

	override fun onLoadFinished(loader: Loader<Cursor?>, data: Cursor?) {
		// On a null or empty cursor no overlay is added, and with an interval buildMap is never
		// reached.
		if (data == null || data.getCount() <= 0) {
			Toast.makeText(binding.map.context,
				getString(R.string.no_valid_points),
				Toast.LENGTH_LONG).show()
			return
		}
		val pointList: MutableList<IGeoPoint> = ArrayList<IGeoPoint>(data.getCount())
		val timestamps: MutableList<Long?> = ArrayList<Long?>(data.getCount())
		var numValid: Int
		if (data.moveToFirst()) {
			numValid = 0
			var xAccum: Double = 0.0
			var yAccum: Double = 0.0
			while (!data.isAfterLast()) {
				val hAccIndex: Int = data.getColumnIndex("hacc")
				// A row is kept when its hacc is null or below 1000. A row with hacc 1500, for
				// example, is skipped entirely.
				if (data.isNull(hAccIndex) || (data.getInt(hAccIndex) < 1000)) {
					val y: Double = data.getDouble(data.getColumnIndex("latitude"))
					val x: Double = data.getDouble(data.getColumnIndex("longitude"))
					xAccum += x
					yAccum += y
					// Labels number only the kept rows (P0, P1, …). The label number, the overlay
					// position and the timestamps index therefore match.
					pointList.add(LabelledGeoPoint(y, x, "P$numValid"))
					val tsIndex: Int = data.getColumnIndex("ts")
					// With no ts column, 0 is stored so the two lists stay aligned.
					timestamps.add(if (tsIndex >= 0) data.getLong(tsIndex) else 0)
					numValid++
				}
				data.moveToNext()
			}
			// The mean of the kept points. If no row passed the hacc test, 0.0/0 yields NaN, which
			// canCentre rejects.
			val avgX: Double = xAccum / numValid
			val avgY: Double = yAccum / numValid
			if (hasTimeInterval()) {
				startPoint = GeoPoint(avgY, avgX)
				buildMap(startPoint)
			}
			// The count is joined to the string resource with no separator added.
			Toast.makeText(binding.map.context,
				numValid.toString() + getString(R.string.num_valid_points),
				Toast.LENGTH_LONG).show()
		}
		// Built even when moveToFirst fails, in which case the overlay has no points.
		val overlay: SimpleFastPointOverlay = SimpleFastPointOverlay(SimplePointTheme(pointList),
				SimpleFastPointOverlayOptions()
					.setAlgorithm(SimpleFastPointOverlayOptions.RenderingAlgorithm.MAXIMUM_OPTIMIZATION)
					.setRadius(7f).setIsClickable(true).setCellSize(15)
					.setTextStyle(Paint().apply {
						style = Paint.Style.FILL
						color = Color.BLUE
						textAlign = Paint.Align.CENTER
						textSize = 24f
					}))
		// The listener receives the same timestamps list, so a clicked point index maps directly
		// to its time.
		overlay.setOnClickListener(PointClickListener(timestamps, this))
		binding.map.getOverlays().add(overlay)
		// Keeps the placeholder that buildMap showed for a centre at zero or NaN.
		if (canCentre(startPoint)) {
			binding.noMap.visibility = View.GONE
			binding.map.visibility = View.VISIBLE
		}
	}

	override fun onLoaderReset(loader: Loader<Cursor?>) {
	}

	override fun onMenuItemClick(item: MenuItem): Boolean {
		if (item.itemId == R.id.menu_dates) {
			val picker: MaterialDatePicker<Pair<Long?, Long?>?> = MaterialDatePicker.Builder.dateRangePicker().build()
			picker.show(getSupportFragmentManager(), picker.toString())
			picker.addOnPositiveButtonClickListener { selection: Pair<Long?, Long?>? ->
				binding.map.getOverlays().clear()
				binding.map.invalidate()
				// The picker's days are UTC midnights: the range runs from the start of the first
				// local day to the end of the last.
				val zone: TimeZone = TimeZone.getDefault()
				// getOffset is taken at the UTC instant. In a UTC+2 zone, a first day of X gives X
				// − 7200000, which is local midnight.
				startTime = selection!!.first!! - zone.getOffset(selection.first!!)
				// Adding a day minus 1 ms ends the range at 23:59:59.999 local time of the last
				// day.
				endTime = selection.second!! - zone.getOffset(selection.second!!) + DateUtils.DAY_IN_MILLIS - 1
				// Restarting discards the old loader and calls onCreateLoader again, which picks
				// up the new interval.
				LoaderManager.getInstance(this).restartLoader(0, null, this)
			}
		}
		return true
	}

	override fun onPause() {
		super.onPause()
		binding.map.overlayManager.onPause()
	}

	override fun onResume() {
		// Marks the map entry in the navigation drawer as the current screen on each resume.
		mNavigationView!!.getMenu().findItem(R.id.nav_map).setChecked(true)
		super.onResume()
		binding.map.overlayManager.onResume()
	}

	private fun canCentre(point: GeoPoint): Boolean {
		// Both coordinates must lie more than 0.001 from zero. NaN fails both comparisons, and so
		// does a point at latitude 0.0005.
		return Math.abs(point.latitude) > 0.001 && Math.abs(point.longitude) > 0.001
	}

	private fun hasTimeInterval(): Boolean {
		// A zero bound means no interval has been set.
		return startTime > 0 && endTime > 0
	}

	companion object {
		/**
		 * onLoadFinished reads these columns by name, not by position.
		 */
		val PROJECTION: Array<String?> = arrayOf("ts",
			"longitude",
			"latitude",
			"hacc")
	}
}
