/*
 * A spinner picks the timeframe, the arrows step through it, and a date picker jumps to a day.
 * Each of these changes currentDateTime or the field, then calls refresh. refresh takes the
 * half-open range from TimeRange's start to one unit later, labels it, and asks
 * DiaryActivity.timesIn for the per-activity totals that showChart draws. Names and colours are
 * loaded again on every refresh, so renamed activities show at once and the times of deleted ones
 * are dropped.
 */
package com.rallemex.lifedots.ui.history

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.rallemex.lifedots.R
import com.rallemex.lifedots.databinding.ActivityAnalyticsBinding
import com.rallemex.lifedots.helpers.TimeRange
import com.rallemex.lifedots.helpers.TimeSpanFormatter
import com.rallemex.lifedots.model.DiaryActivity
import com.rallemex.lifedots.ui.generic.BaseActivity

import java.text.DateFormat
import java.util.Calendar

/**
 * Shows how much time each activity took in a day, week or month, as a bar chart made of views.
 * The range is the one that holds currentDateTime.
 */
class AnalyticsActivity : BaseActivity(), AdapterView.OnItemSelectedListener {
	lateinit var binding: ActivityAnalyticsBinding

	/**
	 * JvmField lets the Java date listener set this field directly. It is any instant inside the
	 * range to show.
	 */
	@JvmField var currentDateTime: Long = System.currentTimeMillis()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, R.layout.activity_analytics)
		setContent(binding.getRoot())
		// The binding opens the date picker on a click of the range text.
		binding.setActivity(this)
		binding.timeframeSpinner.onItemSelectedListener = this
		binding.imgEarlier.setOnClickListener { move(-1) }
		binding.imgLater.setOnClickListener { move(1) }
	}

	override fun onResume() {
		// Marks this screen in the drawer; this relies on setContent in onCreate having filled
		// mNavigationView.
		mNavigationView!!.getMenu().findItem(R.id.nav_analytics).setChecked(true)
		super.onResume()
		// Runs on every return to the screen, so edits made on other screens show.
		refresh()
	}

	override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
		// The spinner also reports its first selection, which triggers a refresh.
		refresh()
	}

	override fun onNothingSelected(parent: AdapterView<*>?) {
	}

	/** The Calendar field of one step of the chosen timeframe: Day, Week or Month. */
	private fun timeframeField(): Int {
		// Clamps into 0..2, so -1 (no selection) reads as Day and any extra position reads as
		// Month.
		return FIELDS[binding.timeframeSpinner.selectedItemPosition.coerceIn(0, 2)]
	}

	private fun move(steps: Int) {
		val cal = Calendar.getInstance()
		cal.timeInMillis = currentDateTime
		// Calendar.add adjusts the smaller fields: one month after 31 January gives the last day
		// of February. The range is then recomputed from that date.
		cal.add(timeframeField(), steps)
		currentDateTime = cal.timeInMillis
		refresh()
	}

	/** Shows the range that holds currentDateTime and the chart of its times. */
	fun refresh() {
		val field = timeframeField()
		val start = TimeRange.startOf(currentDateTime, field)
		val end = start.clone() as Calendar
		// One unit of the same field gives the exclusive end, so a month starting on 1 March ends
		// at 1 April 00:00.
		end.add(field, 1)
		val rangeStart = start.timeInMillis
		val rangeEnd = end.timeInMillis

		val format = DateFormat.getDateInstance()
		binding.rangeTextView.text = if (field == Calendar.DAY_OF_MONTH) {
			format.format(start.time)
		} else {
			// The last day is the one before the end.
			getString(R.string.analytics_range, format.format(start.time), format.format(rangeEnd - 1))
		}
		showChart(DiaryActivity.timesIn(contentResolver, rangeStart, rangeEnd))
	}

	/**
	 * One label "name  duration" and one bar in the activity's colour per activity, the largest
	 * first; a bar's width is its share of the largest.
	 */
	private fun showChart(times: Map<Long, Long>) {
		binding.chartFrame.removeAllViews()
		val activities = DiaryActivity.loadAll(contentResolver).associateBy { it.id }
		// Ids with no loaded activity are dropped.
		val bars = times.mapNotNull { (id, time) -> activities[id]?.let { Pair(it, time) } }
				.sortedByDescending { it.second }
		if (bars.isEmpty()) {
			val empty = TextView(this)
			empty.setText(R.string.history_empty)
			binding.chartFrame.addView(empty)
			return
		}
		val chart = LinearLayout(this)
		chart.orientation = LinearLayout.VERTICAL
		// Sorted in descending order, so the first bar has the largest time and gets weight 1.
		val largest = bars[0].second.toFloat()
		// 24 dp in pixels, which is 72 px at density 3.
		val barHeight = (24 * resources.displayMetrics.density).toInt()
		for ((activity, time) in bars) {
			val label = TextView(this)
			label.text = activity.name + "  " + TimeSpanFormatter.format(time)
			chart.addView(label)
			val row = LinearLayout(this)
			row.weightSum = 1f
			val bar = View(this)
			bar.setBackgroundColor(activity.color)
			// With weightSum 1 and width 0, the weight is the bar's share of the row. 30 minutes
			// against a largest time of 2 hours gives 0.25.
			row.addView(bar, LinearLayout.LayoutParams(0, barHeight, time / largest))
			chart.addView(row)
		}
		binding.chartFrame.addView(chart)
	}

	companion object {
		/**
		 * Spinner positions 0, 1 and 2 map to day, week and month in this order, and the spinner's
		 * entries must follow the same order.
		 */
		private val FIELDS = intArrayOf(Calendar.DAY_OF_MONTH, Calendar.WEEK_OF_YEAR, Calendar.MONTH)
	}
}
