/*
 * Reads activities and diary time through a ContentResolver, so the provider's URIs, and their
 * notifications, are the only path to the data. loadAll lists every activity's id, name and
 * colour. timesIn sums, per activity id, how much of each diary entry falls inside a time range.
 */
package com.rallemex.lifedots.model

import android.content.ContentResolver
import com.rallemex.lifedots.db.Contract

/** An activity the user can do, shown as its name on its colour. */
data class DiaryActivity(val id: Long, val name: String, val color: Int) {

    companion object {
        /** Every stored activity, ordered by name. */
        fun loadAll(resolver: ContentResolver): List<DiaryActivity> {
            val result = ArrayList<DiaryActivity>()
            resolver.query(Contract.DiaryActivity.CONTENT_URI,
                    arrayOf(Contract.DiaryActivity._ID, Contract.DiaryActivity.NAME, Contract.DiaryActivity.COLOR),
                    null, null, Contract.DiaryActivity.NAME)?.use {
                while (it.moveToNext()) {
                    // Columns are read by position, in the order of the projection: _id, name,
                    // color.
                    result.add(DiaryActivity(it.getLong(0), it.getString(1), it.getInt(2)))
                }
            }
            return result
        }

        /**
         * The time of each activity (by id) inside [rangeStart, rangeEnd); a running entry counts to now,
         * and an entry that overlaps the range by nothing adds nothing.
         */
        fun timesIn(resolver: ContentResolver, rangeStart: Long, rangeEnd: Long,
                    now: Long = System.currentTimeMillis()): Map<Long, Long> {
            val times = HashMap<Long, Long>()
            // Selects every entry that starts before the range ends and is either running or ends
            // after the range starts; these are the only entries that can overlap it. The args are
            // rangeEnd then rangeStart, in the order of the ? marks.
            resolver.query(Contract.Diary.CONTENT_URI,
                    arrayOf(Contract.Diary.ACT_ID, Contract.Diary.START, Contract.Diary.END),
                    Contract.Diary.START + " < ? AND (" + Contract.Diary.END + " IS NULL OR " + Contract.Diary.END + " > ?)",
                    arrayOf(rangeEnd.toString(), rangeStart.toString()), null)?.use {
                while (it.moveToNext()) {
                    val entryEnd = if (it.isNull(2)) now else it.getLong(2)
                    // Clips the entry to the range. An entry from 9:00 to 11:00 against a range
                    // starting at 10:00 gives min(11:00, rangeEnd) - max(9:00, 10:00) = 1 hour. A
                    // running entry that starts after now gets a negative overlap and is skipped
                    // by the test below.
                    val overlap = Math.min(entryEnd, rangeEnd) - Math.max(it.getLong(1), rangeStart)
                    if (overlap > 0) {
                        // Several entries of the same activity add up.
                        times[it.getLong(0)] = (times[it.getLong(0)] ?: 0L) + overlap
                    }
                }
            }
            return times
        }
    }
}
