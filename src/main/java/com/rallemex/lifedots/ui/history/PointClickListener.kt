/*
 * Click handler for the map's point overlay that asks the user whether to open the history around
 * the clicked point, then passes the choice to DayClickListener.
 */
package com.rallemex.lifedots.ui.history

import androidx.appcompat.app.AlertDialog

import org.osmdroid.views.overlay.simplefastpoint.LabelledGeoPoint
import org.osmdroid.views.overlay.simplefastpoint.SimpleFastPointOverlay

class PointClickListener(private val timestamps: MutableList<Long?>, private val activity: MapActivity
) : SimpleFastPointOverlay.OnClickListener {

	// Offers to open the history around the clicked point's time
	override fun onClick(points: SimpleFastPointOverlay.PointAdapter, point: Int) {
		// The point index serves both for the dialog title (the P-number label) and as the index
		// into timestamps for DayClickListener.
		AlertDialog.Builder(activity)
			.setTitle((points.get(point) as LabelledGeoPoint).label)
			.setPositiveButton(android.R.string.ok, DayClickListener(activity, timestamps, point))
			.setNegativeButton(android.R.string.cancel, null)
			.show()
	}
}
