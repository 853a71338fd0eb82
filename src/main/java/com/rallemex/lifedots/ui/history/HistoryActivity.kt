package com.rallemex.lifedots.ui.history

import android.view.View
import com.rallemex.lifedots.ui.generic.BaseActivity

class HistoryActivity : BaseActivity() {

	fun showDatePickerDialog(v: View) {
	}
}
