/*
 * Robolectric tests of HistoryActivity and EventDetailActivity on five back-to-back diary entries
 * and a running one, placed around a fixed local midnight. data() inserts them before each test,
 * and shown() reads each laid-out list row through its binding. The tests move the range with
 * extras, the arrows, the date picker and a map point. They then edit an entry through the time
 * and date pickers and check its stored start and end in hours from that midnight. The list shows
 * entries newest first, and an entry that only touches a range boundary is left out.
 */
package com.rallemex.lifedots.ui.history

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.rallemex.lifedots.R
import com.rallemex.lifedots.databinding.ActivityHistoryEntryBinding
import com.rallemex.lifedots.db.Contract
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.overlay.simplefastpoint.LabelledGeoPoint
import org.osmdroid.views.overlay.simplefastpoint.SimplePointTheme
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

// Tall enough that every entry of a range is laid out
@Config(qualifiers = "h1200dp")
@RunWith(RobolectricTestRunner::class)
class HistoryTest {
	private val resolver = RuntimeEnvironment.getApplication().contentResolver
	private val h = 3600000L
	/**
	 * Local midnight of a fixed day, with seconds and milliseconds zeroed.
	 */
	private val day = Calendar.getInstance().apply { set(2026, 5, 10, 0, 0, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
	private lateinit var ids: List<Long>

	private fun insert(uri: android.net.Uri, vararg kv: Pair<String, Any?>): Long {
		val v = ContentValues()
		// Longs, and nulls, which also match Long?, are put as Long; everything else is put as its
		// string. So the colours stay numbers, while names, notes and URIs become text.
		kv.forEach { (k, x) -> if (x is Long?) v.put(k, x) else v.put(k, x.toString()) }
		return ContentUris.parseId(resolver.insert(uri, v)!!)
	}

	/** Work and Sleep end to start from -5 h to 31 h of the day (the third with a note and a picture), then Sleep running from 32 h. */
	@Before
	fun data() {
		val work = insert(Contract.DiaryActivity.CONTENT_URI, "name" to "Work", "color" to 0xff0000L)
		val sleep = insert(Contract.DiaryActivity.CONTENT_URI, "name" to "Sleep", "color" to 0xffL)
		// In hours from day, the entries run -5 to -2, -2 to 7, 7 to 12, 12 to 24 and 24 to 31;
		// the sixth starts at 32 and has no end. Only the third, at index 2, gets the note.
		ids = listOf(work to -5L, sleep to -2L, work to 7L, sleep to 12L, work to 24L, sleep to 32L).mapIndexed { i, (act, s) ->
			val end = if (i == 5) null else day + h * listOf(-2L, 7L, 12L, 24L, 31L)[i]
			insert(Contract.Diary.CONTENT_URI, "act_id" to act, "start_time" to day + h * s, "end_time" to end,
				"note" to if (i == 2) "report" else "")
		}
		// The picture belongs to the third entry, Work from 7 to 12 h.
		insert(Contract.DiaryImage.CONTENT_URI, "diary_id" to ids[2], "uri" to "file:///pics/a.png")
	}

	private fun idle() = shadowOf(Looper.getMainLooper()).idle()

	private fun history(intent: Intent = Intent()) =
		Robolectric.buildActivity(HistoryActivity::class.java, intent).setup()

	/** Each shown entry: "|" when its date separator shows, the activity, ":note" when shown. */
	private fun shown(a: HistoryActivity): List<String> {
		idle()
		return (0 until a.binding.historyList.childCount).map { entry(a, it) }.map {
			(if (it.separator.visibility == View.VISIBLE) "|" else "") + it.row.name.text +
				(if (it.note.visibility == View.VISIBLE) ":" + it.note.text else "")
		}
	}

	private fun entry(a: HistoryActivity, i: Int): ActivityHistoryEntryBinding =
		DataBindingUtil.getBinding(a.binding.historyList.getChildAt(i)!!)!!

	private fun click(v: View): Dialog {
		v.performClick()
		idle()
		return ShadowDialog.getLatestDialog()
	}

	/**
	 * Start and end of one entry in hours from day, with null as the end of a running entry.
	 */
	private fun times(id: Long) = resolver.query(ContentUris.withAppendedId(Contract.Diary.CONTENT_URI, id),
		arrayOf("start_time", "end_time"), null, null, null)!!.use {
			it.moveToFirst()
			(it.getLong(0) - day) / 3600000.0 to if (it.isNull(1)) null else (it.getLong(1) - day) / 3600000.0
		}

	@Test
	fun rangeNextRangeAndPickedDay() {
		val a = history(Intent().putExtra("StartTime", day).putExtra("EndTime", day + 24 * h)).get()
		// The entry starting at the range end (24 h) is outside, and in the next range the one ending at its start.
		assertEquals(listOf("|Sleep", "Work:report", "|Sleep"), shown(a))
		// Work from 7 to 12 h lasts 5 h and has one picture.
		assertEquals("5 h 00 min", entry(a, 1).durationLabel.text)
		assertEquals(1, entry(a, 1).imageGrid.adapter!!.itemCount)
		a.binding.hisImgLater.performClick()
		// The next range, 24 to 48 h, holds the running Sleep from 32 h and Work from 24 to 31 h.
		assertEquals(listOf("|Sleep", "Work"), shown(a))
		// The picked day: the day before
		val picker = click(a.binding.hisRangeTextView) as DatePickerDialog
		val before = Calendar.getInstance().apply { timeInMillis = day - h }
		picker.updateDate(before.get(Calendar.YEAR), before.get(Calendar.MONTH), before.get(Calendar.DAY_OF_MONTH))
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
		idle()
		// The day before, -24 to 0 h, holds Sleep from -2 h and Work from -5 to -2 h.
		assertEquals(listOf("|Sleep", "Work"), shown(a))
		assertTrue(a.binding.hisRangeTextView.text.startsWith(java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(day - h)))
		a.binding.hisImgEarlier.performClick()
		// Two days before there is nothing.
		assertEquals(listOf<String>(), shown(a))
	}

	/** On the host's default screen, with real text measuring, the arrows leave the range text and the list room. */
	@Test
	@Config(qualifiers = "w320dp-h470dp")
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	fun entriesShowUnderTheRangeOnTheDefaultScreen() {
		val a = history(Intent().putExtra("StartTime", day).putExtra("EndTime", day + 24 * h)).get()
		assertEquals("|Sleep", shown(a).first())
		// The range text fits in three lines and the list still gets some height on the 320 by 470
		// dp screen.
		assertTrue(a.binding.hisRangeTextView.lineCount <= 3)
		assertTrue(a.binding.historyList.height > 0)
	}

	@Test
	fun mapPointOpensHistoryAroundIt() {
		val map = Robolectric.buildActivity(MapActivity::class.java).setup().get()
		// The point's time is day + 20 h, so confirming the dialog starts history for the range
		// from 8 h to 32 h.
		PointClickListener(mutableListOf(day + 20 * h), map).onClick(SimplePointTheme(listOf(LabelledGeoPoint(1.0, 1.0, "P0"))), 0)
		idle()
		(ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
		idle()
		// 12 h either side: from 8:00 to 8:00 the next day
		assertEquals(listOf("|Work", "|Sleep", "Work:report"), shown(history(shadowOf(map).nextStartedActivity).get()))
	}

	@Test
	fun entryEditedWithAndWithoutAdjacentAndRejected() {
		val hc = history(Intent().putExtra("StartTime", day).putExtra("EndTime", day + 24 * h))
		shown(hc.get())
		// Row 1 is Work from 7 to 12 h; clicking it starts the detail intent that each edit below
		// reuses.
		entry(hc.get(), 1).root.performClick()
		val opened = shadowOf(hc.get()).nextStartedActivity
		// Each pick opens a dialog from the given view. A time dialog gets hours and minutes from
		// the minute count, and a date dialog gets the date of day plus those minutes; the dialog
		// is then confirmed, as both pickers are platform AlertDialogs. Last, the adjust box is
		// set and save is pressed.
		fun edit(intent: Intent, adjust: Boolean, vararg picks: Pair<(EventDetailActivity) -> View, Int>): EventDetailActivity {
			val d = Robolectric.buildActivity(EventDetailActivity::class.java, intent).setup().get()
			for ((view, minutes) in picks) {
				when (val p = click(view(d))) {
					is TimePickerDialog -> p.updateTime(minutes / 60, minutes % 60)
					is DatePickerDialog -> Calendar.getInstance().apply { timeInMillis = day + minutes * 60000L }.let {
						p.updateDate(it.get(Calendar.YEAR), it.get(Calendar.MONTH), it.get(Calendar.DAY_OF_MONTH)) }
				}
				(ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
				idle()
			}
			d.binding.adjustAdjacent.isChecked = adjust
			shadowOf(d).clickMenuItem(R.id.action_save)
			return d
		}
		// With adjust: 6:30 to 13:00, the neighbours follow
		val adjusted = edit(opened, true, { d: EventDetailActivity -> d.binding.timeStart } to 390,
			{ d: EventDetailActivity -> d.binding.timeEnd } to 780)
		assertEquals("Work", adjusted.binding.row.name.text)
		assertTrue(adjusted.isFinishing)
		assertEquals(listOf(-2.0 to 6.5, 6.5 to 13.0, 13.0 to 24.0), ids.slice(1..3).map { times(it) })
		hc.pause().resume()
		assertEquals(listOf("|Sleep", "Work:report", "|Sleep"), shown(hc.get()))
		// After the resume, the row for Work 6.5 to 13 h shows 6 h 30 min.
		assertEquals("6 h 30 min", entry(hc.get(), 1).durationLabel.text)
		// A running entry stays running when only its start moves
		edit(Intent(opened).putExtra("DiaryEntryID", ids[5]), true, { d: EventDetailActivity -> d.binding.timeStart } to 540)
		assertEquals(listOf(24.0 to 31.0, 33.0 to null), ids.slice(4..5).map { times(it) })
		// Without: only the entry moves
		edit(opened, false, { d: EventDetailActivity -> d.binding.timeStart } to 360)
		assertEquals(listOf(-2.0 to 6.5, 6.0 to 13.0), ids.slice(1..2).map { times(it) })
		// An end the day before: the error shows, nothing is saved
		val d = edit(opened, true, { d: EventDetailActivity -> d.binding.dateEnd } to -60)
		assertEquals(View.VISIBLE, d.binding.timeError.visibility)
		assertFalse(d.isFinishing)
		assertEquals(listOf(-2.0 to 6.5, 6.0 to 13.0), ids.slice(1..2).map { times(it) })
	}
}
