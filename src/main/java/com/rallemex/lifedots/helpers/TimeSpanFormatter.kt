/*
 * Truncates to whole minutes and treats negative input as zero. For example, 3,725,000 ms is 62
 * minutes and prints as "1 h 02 min".
 */
package com.rallemex.lifedots.helpers

/** The one way durations are written: "45 min" below an hour, "2 h 05 min" from an hour on. */
object TimeSpanFormatter {
    fun format(millis: Long): String {
        val minutes = Math.max(millis, 0L) / 60000L
        return if (minutes < 60) "$minutes min" else String.format("%d h %02d min", minutes / 60, minutes % 60)
    }
}
