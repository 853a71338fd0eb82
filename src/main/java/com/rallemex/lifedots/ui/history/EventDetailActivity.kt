package com.rallemex.lifedots.ui.history

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.rallemex.lifedots.ui.generic.BaseActivity

class EventDetailActivity : BaseActivity() {

	fun showStartDatePickerDialog(v: View) {
	}

	fun showStartTimePickerDialog(v: View) {
	}

	fun showEndDatePickerDialog(v: View) {
	}

	fun showEndTimePickerDialog(v: View) {
	}

	/** Picks a day; the listener gets it. */
	class DatePickerFragment : DialogFragment() {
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
			return TimePickerDialog(requireActivity(), listener, hour, minute, true)
		}
	}
}
