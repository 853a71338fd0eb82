/*
 * Lists the diary entries that overlap a time window and lets the user move or pick that window.
 * onCreate sets startTime and endTime, then wires the list and the arrow buttons. onResume, the
 * arrows and the date picker all end in load(), which rereads the activities and the overlapping
 * entries into the shared entries list and tells the adapter. EntryAdapter only reads that list.
 * Each row opens the entry's detail screen by its id.
 */
package com.rallemex.lifedots.ui.history

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rallemex.lifedots.R
import com.rallemex.lifedots.databinding.ActivityHistoryContentBinding
import com.rallemex.lifedots.databinding.ActivityHistoryEntryBinding
import com.rallemex.lifedots.db.Contract
import com.rallemex.lifedots.helpers.TimeRange
import com.rallemex.lifedots.helpers.TimeSpanFormatter
import com.rallemex.lifedots.model.DiaryActivity
import com.rallemex.lifedots.ui.generic.BaseActivity
import com.rallemex.lifedots.ui.main.DetailRecyclerViewAdapter
import java.text.DateFormat
import java.util.Calendar

/**
 * The diary entries that overlap a time range [start, end), newest first. The range comes from the
 * extras "StartTime" and "EndTime" (ms) when both are given, else it is today.
 */
class HistoryActivity : BaseActivity() {
	lateinit var binding: ActivityHistoryContentBinding
	private var startTime: Long = 0
	private var endTime: Long = 0
	/**
	 * Filled only by load, in the query's order (newest start first). EntryAdapter indexes into it
	 * by position, so it must not change without a notifyDataSetChanged.
	 */
	private val entries = ArrayList<Entry>()

	/**
	 * activity is null when the entry's activity id matches no loaded activity, end is null for
	 * the running entry, and uris are the entry's pictures.
	 */
	private class Entry(val id: Long, val activity: DiaryActivity?, val start: Long, val end: Long?,
						val note: String?, val uris: List<String>)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, R.layout.activity_history_content)
		setContent(binding.root)
		binding.setActivity(this)
		val startTimeE = intent.getLongExtra("StartTime", 0L)
		val endTimeE = intent.getLongExtra("EndTime", 0L)
		// Both extras must be positive. A missing extra reads as 0, and then the range falls back
		// to today.
		if (startTimeE > 0 && endTimeE > 0) {
			startTime = startTimeE
			endTime = endTimeE
		} else {
			setDay(Calendar.getInstance())
		}
		binding.historyList.layoutManager = LinearLayoutManager(this)
		binding.historyList.adapter = EntryAdapter()
		// The step is the range's own length, so the window keeps its width. For today's range,
		// earlier shifts both ends back by one day's length.
		binding.hisImgEarlier.setOnClickListener { moveRange(startTime - endTime) }
		binding.hisImgLater.setOnClickListener { moveRange(endTime - startTime) }
	}

	override fun onResume() {
		mNavigationView!!.menu.findItem(R.id.nav_history).isChecked = true
		super.onResume()
		// Loaded here, so changes made in the event detail show on return.
		load()
	}

	/** Opens a date picker on the range's first day; the picked day becomes the range. */
	fun showDatePickerDialog(v: View) {
		// Seeded from startTime so the picker opens on the range's first day. cal.set replaces
		// only year, month and day, and setDay then drops the time of day.
		val cal = Calendar.getInstance().apply { timeInMillis = startTime }
		val picker = EventDetailActivity.DatePickerFragment()
		picker.setData(DatePickerDialog.OnDateSetListener { _, year, month, day ->
			cal.set(year, month, day)
			setDay(cal)
			load()
		}, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
		picker.show(supportFragmentManager, "datePicker")
	}

	/** Sets the range to the day that holds cal, from its midnight to the next. */
	private fun setDay(cal: Calendar) {
		// The end is the start plus one calendar day via Calendar.add, so it follows the calendar
		// rather than a fixed count of milliseconds.
		val day = TimeRange.startOf(cal.timeInMillis, Calendar.DAY_OF_MONTH)
		startTime = day.timeInMillis
		day.add(Calendar.DAY_OF_MONTH, 1)
		endTime = day.timeInMillis
	}

	/**
	 * Shifts both ends by the same amount and reloads; a negative amount moves earlier.
	 */
	private fun moveRange(by: Long) {
		startTime += by
		endTime += by
		load()
	}

	private fun load() {
		val format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
		binding.hisRangeTextView.text = format.format(startTime) + " – " + format.format(endTime)
		// An entry whose activity id is not in this map gets a null activity, so its row shows no
		// name and colour 0.
		val activities = DiaryActivity.loadAll(contentResolver).associateBy { it.id }
		entries.clear()
		// An entry overlaps [startTime, endTime) when it starts before endTime and either still
		// runs or ends after startTime. With a range of 00:00–24:00, an entry from 23:00 yesterday
		// to 01:00 today is listed, but one ending exactly at 00:00 is not.
		contentResolver.query(Contract.Diary.CONTENT_URI,
			arrayOf(Contract.Diary._ID, Contract.Diary.ACT_ID, Contract.Diary.START, Contract.Diary.END,
				Contract.Diary.NOTE),
			"${Contract.Diary.START} < ? AND (${Contract.Diary.END} IS NULL OR ${Contract.Diary.END} > ?)",
			arrayOf(endTime.toString(), startTime.toString()), Contract.Diary.START + " DESC")?.use {
			while (it.moveToNext()) {
				// The indices follow the projection order: 0 id, 1 activity id, 2 start, 3 end, 4
				// note. Each row runs one more query for its pictures.
				entries.add(Entry(it.getLong(0), activities[it.getLong(1)], it.getLong(2),
					if (it.isNull(3)) null else it.getLong(3), it.getString(4), DetailRecyclerViewAdapter.urisOf(contentResolver, it.getLong(0))))
			}
		}
		// The whole list is redrawn, since entries was rebuilt from scratch.
		binding.historyList.adapter!!.notifyDataSetChanged()
	}

	private class EntryHolder(val binding: ActivityHistoryEntryBinding) : RecyclerView.ViewHolder(binding.root)

	/**
	 * Inner, so it can read the activity's entries and start the detail screen.
	 */
	private inner class EntryAdapter : RecyclerView.Adapter<EntryHolder>() {
		private val startFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
		private val dayFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryHolder {
			val holder = EntryHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
				R.layout.activity_history_entry, parent, false))
			// Each row has its own picture grid, three per line. Its adapter starts empty and is
			// refilled on every bind.
			holder.binding.imageGrid.layoutManager = GridLayoutManager(parent.context, 3)
			holder.binding.imageGrid.adapter = DetailRecyclerViewAdapter(emptyList())
			holder.binding.root.setOnClickListener {
				// The position is read at click time because holders are reused. NO_POSITION means
				// the row's data was just changed or removed, so the click is ignored.
				val position = holder.bindingAdapterPosition
				if (position != RecyclerView.NO_POSITION) {
					val intent = Intent(this@HistoryActivity, EventDetailActivity::class.java)
					intent.putExtra("DiaryEntryID", entries[position].id)
					startActivity(intent)
				}
			}
			return holder
		}

		override fun onBindViewHolder(holder: EntryHolder, position: Int) {
			val entry = entries[position]
			val b = holder.binding
			b.row.name.text = entry.activity?.name
			b.row.background.setBackgroundColor(entry.activity?.color ?: 0)
			b.startLabel.text = startFormat.format(entry.start)
			// A running entry counts up to now, so its shown duration grows only when the row is
			// bound again.
			b.durationLabel.text = TimeSpanFormatter.format((entry.end ?: System.currentTimeMillis()) - entry.start)
			b.note.text = entry.note
			b.note.visibility = if (entry.note.isNullOrEmpty()) View.GONE else View.VISIBLE
			// The date stands above the first entry of each day.
			val day = dayFormat.format(entry.start)
			b.separator.text = day
			// Sorting by start descending keeps each day's entries together, so comparing with the
			// previous row is enough. The first row always shows its date.
			b.separator.visibility = if (position == 0
				|| dayFormat.format(entries[position - 1].start) != day)
				View.VISIBLE else View.GONE
			(b.imageGrid.adapter as DetailRecyclerViewAdapter).setUris(entry.uris)
		}

		override fun getItemCount(): Int = entries.size
	}
}
