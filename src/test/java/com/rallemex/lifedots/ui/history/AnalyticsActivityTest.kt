/*
 * Robolectric tests for AnalyticsActivity's per-activity duration bars over a day, a week or a
 * month. start() inserts three activities and four entries through the provider before building
 * the activity. shown() reads back the range heading and then, for each bar, its label, colour and
 * layout weight, or else the empty-range text. The tests change the range through the date picker,
 * the timeframe spinner and the earlier and later arrows, idling the main looper after dialog and
 * spinner changes.
 */
package com.rallemex.lifedots.ui.history

import android.app.DatePickerDialog
import android.content.ContentValues
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import com.rallemex.lifedots.db.Contract
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AnalyticsActivityTest {

	/** March 2024, day d, hour h (local time). */
	private fun t(d: Int, h: Int, m: Int = 0) = Calendar.getInstance().apply { clear(); set(2024, 2, d, h, m) }.timeInMillis

	/**
	 * A (red) 11th 10-13 and 13th 9-11; B (blue) 12th 23:00 to 13th 00:30; C (green) running
	 * since the 13th 23:00.
	 */
	private fun start(): AnalyticsActivity {
		val resolver = RuntimeEnvironment.getApplication().contentResolver
		// The colour Long is narrowed to Int, so 0xffff0000 is stored as a negative int; the id is
		// the last path segment of the returned URI.
		fun act(name: String, color: Long) = resolver.insert(Contract.DiaryActivity.CONTENT_URI, ContentValues().apply {
			put(Contract.DiaryActivity.NAME, name); put(Contract.DiaryActivity.COLOR, color.toInt())
		})!!.lastPathSegment!!.toLong()
		fun entry(act: Long, start: Long, end: Long?) = resolver.insert(Contract.Diary.CONTENT_URI, ContentValues().apply {
			put(Contract.Diary.ACT_ID, act); put(Contract.Diary.START, start); put(Contract.Diary.END, end)
		})
		val a = act("A", 0xffff0000)
		val b = act("B", 0xff0000ff)
		val c = act("C", 0xff00ff00)
		entry(a, t(11, 10), t(11, 13))
		entry(a, t(13, 9), t(13, 11))
		entry(b, t(12, 23), t(13, 0, 30))
		entry(c, t(13, 23), null)
		return Robolectric.buildActivity(AnalyticsActivity::class.java).setup().get()
	}

	private fun idle() = shadowOf(Looper.getMainLooper()).idle()

	/** The range text, then "label colour share" for each bar, or the empty text. */
	private fun shown(activity: AnalyticsActivity): List<String> {
		val chart = activity.binding.chartFrame.getChildAt(0)
		val head = activity.binding.rangeTextView.text.toString()
		if (chart is TextView) return listOf(head, chart.text.toString())
		chart as LinearLayout
		// Chart children alternate between a label TextView and a row whose first child is the
		// bar, hence step 2 and it + 1.
		return listOf(head) + (0 until chart.childCount step 2).map {
			val bar = (chart.getChildAt(it + 1) as LinearLayout).getChildAt(0)
			// %x prints the ARGB colour, and each weight is the bar's duration relative to the
			// longest one.
			String.format("%s %x %.2f", (chart.getChildAt(it) as TextView).text,
				(bar.background as ColorDrawable).color, (bar.layoutParams as LinearLayout.LayoutParams).weight)
		}
	}

	@Test
	fun barsOfAPickedDayAndItsWeek() {
		val activity = start()
		activity.binding.rangeTextView.performClick()
		idle()
		val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
		picker.updateDate(2024, 2, 13)
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
		// On the 13th A has 2 h, C has 1 h and B has 30 min, so their weights are 1, 0.5 and 0.25
		// of A's bar.
		idle()
		// B counts from midnight, C up to the end of the day.
		assertEquals(listOf("Mar 13, 2024",
			"A  2 h 00 min ffff0000 1.00",
			"C  1 h 00 min ff00ff00 0.50",
			"B  30 min ff0000ff 0.25"), shown(activity))

		// For the week of the 10th to the 16th, C runs from 23:00 on the 13th to the end of the
		// week: 1 h + 3 × 24 h = 73 h. A has 3 h + 2 h = 5 h, giving a weight of 5 / 73 ≈ 0.07,
		// and B has 1 h 30 min, giving 1.5 / 73 ≈ 0.02.
		activity.binding.timeframeSpinner.setSelection(1)
		idle()
		assertEquals(listOf("Mar 10, 2024 – Mar 16, 2024",
			"C  73 h 00 min ff00ff00 1.00",
			"A  5 h 00 min ffff0000 0.07",
			"B  1 h 30 min ff0000ff 0.02"), shown(activity))
	}

	@Test
	fun arrowsMoveByTheTimeframe() {
		val activity = start()
		// Noon on the 13th, and each arrow click moves one day in the day timeframe. The 12th
		// holds only B's hour from 23:00, and the 14th is entirely C's running entry, 24 h.
		activity.currentDateTime = t(13, 12)
		activity.refresh()
		activity.binding.imgEarlier.performClick()
		assertEquals(listOf("Mar 12, 2024", "B  1 h 00 min ff0000ff 1.00"), shown(activity))
		activity.binding.imgLater.performClick()
		activity.binding.imgLater.performClick()
		assertEquals(listOf("Mar 14, 2024", "C  24 h 00 min ff00ff00 1.00"), shown(activity))

		// Selection 2 gives a month; going earlier from the 14th reaches February, which has no
		// entries.
		activity.binding.timeframeSpinner.setSelection(2)
		idle()
		activity.binding.imgEarlier.performClick()
		assertEquals(listOf("Feb 1, 2024 – Feb 29, 2024", "No entries in this range"), shown(activity))
	}
}
