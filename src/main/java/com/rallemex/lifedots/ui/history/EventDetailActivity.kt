/*
 * Loads the entry and its activity through the provider into start, end, oldStart and oldEnd,
 * shows them, and lets date and time pickers change start and end in place. Nothing is written
 * until the save menu item. Save updates the entry's row and, when adjust_adjacent is checked,
 * moves the neighbouring entries' boundary times. oldStart and oldEnd keep the loaded values, so
 * neighbours can be found by the times they shared with this entry. The show*PickerDialog methods
 * take a View so the layout can bind them as click handlers.
 */
package com.rallemex.lifedots.ui.history

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.ContentUris
import android.content.ContentValues
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.rallemex.lifedots.R
import com.rallemex.lifedots.databinding.ActivityEventDetailContentBinding
import com.rallemex.lifedots.db.Contract
import com.rallemex.lifedots.ui.generic.BaseActivity
import com.rallemex.lifedots.ui.main.DetailRecyclerViewAdapter
import java.text.DateFormat
import java.util.Calendar

/**
 * Edits one diary entry, given by the extra "DiaryEntryID": its start, end and note. A running entry
 * shows an empty end and keeps its end_time NULL until an end is picked.
 */
class EventDetailActivity : BaseActivity() {
	lateinit var binding: ActivityEventDetailContentBinding
	/**
	 * 0 when the extra is missing; no row loads then, and oldStart stays 0.
	 */
	private var diaryId: Long = 0
	private val start: Calendar = Calendar.getInstance()
	/**
	 * Null while the entry has no end; it becomes a Calendar once an end is picked.
	 */
	private var end: Calendar? = null
	private var oldStart: Long = 0
	/**
	 * The end_time as loaded, null for a running entry.
	 */
	private var oldEnd: Long? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, R.layout.activity_event_detail_content)
		setContent(binding.root)
		binding.setActivity(this)
		diaryId = intent.getLongExtra("DiaryEntryID", 0L)
		var actId = 0L
		contentResolver.query(ContentUris.withAppendedId(Contract.Diary.CONTENT_URI, diaryId),
			arrayOf(Contract.Diary.ACT_ID, Contract.Diary.START, Contract.Diary.END, Contract.Diary.NOTE),
			null, null, null)?.use {
			// If the id matches no row, actId, oldStart and oldEnd keep their initial values.
			if (it.moveToFirst()) {
				actId = it.getLong(0)
				oldStart = it.getLong(1)
				// isNull tells a running entry apart, since getLong alone cannot tell NULL from 0.
				oldEnd = if (it.isNull(2)) null else it.getLong(2)
				binding.editActivityNote.setText(it.getString(3))
			}
		}
		start.timeInMillis = oldStart
		// A Calendar separate from start, so editing one never moves the other.
		end = oldEnd?.let { e -> Calendar.getInstance().apply { timeInMillis = e } }
		contentResolver.query(ContentUris.withAppendedId(Contract.DiaryActivity.CONTENT_URI, actId),
			arrayOf(Contract.DiaryActivity.NAME, Contract.DiaryActivity.COLOR), null, null, null)?.use {
			if (it.moveToFirst()) {
				binding.row.name.text = it.getString(0)
				binding.row.background.setBackgroundColor(it.getInt(1))
			}
		}
		binding.pictureRecycler.layoutManager = LinearLayoutManager(this)
		// The adapter is built once, from the entry id, when the screen is created.
		binding.pictureRecycler.adapter = DetailRecyclerViewAdapter(DetailRecyclerViewAdapter.urisOf(contentResolver, diaryId))
		showTimes()
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.event_detail_menu, menu)
		return true
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == R.id.action_save) {
			save()
			return true
		}
		return super.onOptionsItemSelected(item)
	}

	/**
	 * Stores start, end and note and closes the screen; an end before the start only shows the error.
	 * With adjust_adjacent, the entry that ended at the old start and the one that started at the old
	 * end follow the new times.
	 */
	private fun save() {
		val newEnd = end?.timeInMillis
		// An end equal to the start passes. With no end, as for a running entry, the check is
		// skipped.
		if (newEnd != null && newEnd < start.timeInMillis) {
			binding.timeError.visibility = View.VISIBLE
			return
		}
		binding.timeError.visibility = View.GONE
		val values = ContentValues()
		values.put(Contract.Diary.START, start.timeInMillis)
		// With no end, END is left out of the values, so a running entry's end_time stays NULL.
		if (newEnd != null) {
			values.put(Contract.Diary.END, newEnd)
		}
		values.put(Contract.Diary.NOTE, binding.editActivityNote.text.toString())
		// The row URI makes the provider restrict the update to _id = diaryId.
		contentResolver.update(ContentUris.withAppendedId(Contract.Diary.CONTENT_URI, diaryId), values, null, null)
		if (binding.adjustAdjacent.isChecked) {
			val id = diaryId.toString()
			// Any other entry whose end equalled the old start now ends at the new start. If the
			// previous entry ran from 9:00 to 10:00 and this one's start moves from 10:00 to
			// 10:15, the previous entry becomes 9:00 to 10:15. The _id<>? test keeps this entry
			// out when its own end equals its old start.
			contentResolver.update(Contract.Diary.CONTENT_URI,
				ContentValues().apply { put(Contract.Diary.END, start.timeInMillis) },
				"${Contract.Diary.END}=? AND ${Contract.Diary._ID}<>?", arrayOf(oldStart.toString(), id))
			// The following entry is moved only when both an old and a new end exist; for a
			// running entry, or one that still has no end, this step is skipped.
			if (oldEnd != null && newEnd != null) {
				contentResolver.update(Contract.Diary.CONTENT_URI,
					ContentValues().apply { put(Contract.Diary.START, newEnd) },
					"${Contract.Diary.START}=? AND ${Contract.Diary._ID}<>?", arrayOf(oldEnd.toString(), id))
			}
		}
		// Closes the screen only after the updates above have been issued.
		finish()
	}

	private fun showTimes() {
		val date = DateFormat.getDateInstance(DateFormat.MEDIUM)
		val time = DateFormat.getTimeInstance(DateFormat.SHORT)
		binding.dateStart.text = date.format(start.time)
		binding.timeStart.text = time.format(start.time)
		binding.dateEnd.text = end?.let { date.format(it.time) } ?: ""
		binding.timeEnd.text = end?.let { time.format(it.time) } ?: ""
	}

	/** The start, or the end (a running entry's end starts from now and is kept once picked). */
	private fun toEdit(isEnd: Boolean): Calendar {
		// Returns the live Calendar, so the picker listeners edit start or end directly. For an
		// entry without an end, a new Calendar at now is returned, and it is stored into end only
		// when a pick completes.
		return if (isEnd) end ?: Calendar.getInstance() else start
	}

	private fun pickDate(isEnd: Boolean) {
		val cal = toEdit(isEnd)
		val picker = DatePickerFragment()
		// The listener changes only the date of cal and keeps its time of day. Month is
		// zero-based, in both Calendar and the picker.
		picker.setData(DatePickerDialog.OnDateSetListener { _, year, month, day ->
			cal.set(year, month, day)
			// Stores the Calendar made by toEdit, so an entry gains an end only at this point.
			if (isEnd) end = cal
			showTimes()
		}, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
		picker.show(supportFragmentManager, "datePicker")
	}

	private fun pickTime(isEnd: Boolean) {
		val cal = toEdit(isEnd)
		val picker = TimePickerFragment()
		picker.setData(TimePickerDialog.OnTimeSetListener { _, hour, minute ->
			cal.set(Calendar.HOUR_OF_DAY, hour)
			cal.set(Calendar.MINUTE, minute)
			// Seconds and milliseconds are cleared so a picked time is exact to the minute, which
			// the equality matches in save depend on: an end at 10:00:00.000 equals a start set to
			// 10:00.
			cal.set(Calendar.SECOND, 0)
			cal.set(Calendar.MILLISECOND, 0)
			if (isEnd) end = cal
			showTimes()
		}, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE))
		picker.show(supportFragmentManager, "timePicker")
	}

	fun showStartDatePickerDialog(v: View) {
		pickDate(false)
	}

	fun showStartTimePickerDialog(v: View) {
		pickTime(false)
	}

	fun showEndDatePickerDialog(v: View) {
		pickDate(true)
	}

	fun showEndTimePickerDialog(v: View) {
		pickTime(true)
	}

	/** Picks a day; the listener gets it. */
	class DatePickerFragment : DialogFragment() {
		/**
		 * Set by setData before show; onCreateDialog reads these fields.
		 */
		private var listener: DatePickerDialog.OnDateSetListener? = null
		private var year = 0
		private var month = 0
		private var day = 0

		fun setData(listener: DatePickerDialog.OnDateSetListener, year: Int, month: Int, day: Int) {
			this.listener = listener
			this.year = year
			this.month = month
			this.day = day
		}

		override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
			// month is zero-based, as read from Calendar.MONTH.
			return DatePickerDialog(requireActivity(), listener, year, month, day)
		}
	}

	/** Picks a time of day; the listener gets it. */
	class TimePickerFragment : DialogFragment() {
		private var listener: TimePickerDialog.OnTimeSetListener? = null
		private var hour = 0
		private var minute = 0

		fun setData(listener: TimePickerDialog.OnTimeSetListener, hour: Int, minute: Int) {
			this.listener = listener
			this.hour = hour
			this.minute = minute
		}

		override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
			// true selects the 24-hour display.
			return TimePickerDialog(requireActivity(), listener, hour, minute, true)
		}
	}
}
