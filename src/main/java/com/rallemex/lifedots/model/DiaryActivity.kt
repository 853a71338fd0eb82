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
                    result.add(DiaryActivity(it.getLong(0), it.getString(1), it.getInt(2)))
                }
            }
            return result
        }
    }
}
