/*
 * Truncates an instant to midnight in the default time zone, then to the first day of its week or
 * month; callers add one unit of the field to get the exclusive end.
 */
package com.rallemex.lifedots.helpers

import java.util.Calendar

/** Where a day, week or month begins, for the ranges that stats, history and analytics show. */
object TimeRange {
    /**
     * The start of the day (field Calendar.DAY_OF_MONTH), the week (WEEK_OF_YEAR, from the
     * calendar's first day of the week) or the month (MONTH) that holds millis.
     */
    fun startOf(millis: Long, field: Int): Calendar {
        val start = Calendar.getInstance()
        start.timeInMillis = millis
        start.set(Calendar.HOUR_OF_DAY, 0)
        start.set(Calendar.MINUTE, 0)
        start.set(Calendar.SECOND, 0)
        start.set(Calendar.MILLISECOND, 0)
        if (field == Calendar.WEEK_OF_YEAR) {
            // Steps back to the week's first day. With Monday first (2) and a Wednesday (4), (4 -
            // 2 + 7) % 7 = 2 days back. The + 7 keeps the value non-negative when the day comes
            // before firstDayOfWeek in numbering.
            start.add(Calendar.DAY_OF_MONTH, -((start.get(Calendar.DAY_OF_WEEK) - start.firstDayOfWeek + 7) % 7))
        } else if (field == Calendar.MONTH) {
            start.set(Calendar.DAY_OF_MONTH, 1)
        }
        return start
    }
}
