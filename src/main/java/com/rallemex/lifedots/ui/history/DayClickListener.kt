/*
 * Dialog button handler that opens HistoryActivity for a window around one timestamp, picked by
 * index from the list that MapActivity fills in parallel with its map points.
 */
package com.rallemex.lifedots.ui.history

import android.content.DialogInterface
import android.content.Intent

class DayClickListener(private val activity: MapActivity, private val timestamps: MutableList<Long?>,
					   private val index: Int) : DialogInterface.OnClickListener {

	override fun onClick(dialog: DialogInterface, which: Int) {
		// opens the history twelve hours before and after the point's time
		val intent = Intent(activity, HistoryActivity::class.java)
		// The !! throws if the entry at index is null.
		intent.putExtra("StartTime", timestamps[index]!! - 43200000L)
		intent.putExtra("EndTime", timestamps[index]!! + 43200000L)
		activity.startActivity(intent)
	}
}
