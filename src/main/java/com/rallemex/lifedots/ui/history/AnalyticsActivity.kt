package com.rallemex.lifedots.ui.history

import com.rallemex.lifedots.ui.generic.BaseActivity

class AnalyticsActivity : BaseActivity() {

	@JvmField var currentDateTime: Long = System.currentTimeMillis()

	fun refresh() {
	}
}
