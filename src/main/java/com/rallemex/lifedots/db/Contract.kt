package com.rallemex.lifedots.db

import android.net.Uri

/** Names of the content provider's tables and columns, with the URI of each table. */
object Contract {
    const val AUTHORITY = "com.rallemex.lifedots.provider"
    val AUTHORITY_URI: Uri = Uri.parse("content://$AUTHORITY")

    object DiaryActivity {
        const val TABLE_NAME = "activity"
        val CONTENT_URI: Uri = Uri.withAppendedPath(AUTHORITY_URI, TABLE_NAME)
        const val _ID = "_id"
        const val NAME = "name"
        const val COLOR = "color"
    }

    object Diary {
        const val TABLE_NAME = "diary"
        val CONTENT_URI: Uri = Uri.withAppendedPath(AUTHORITY_URI, TABLE_NAME)
        const val _ID = "_id"
        /**
         * Holds the _id of a row in the activity table.
         */
        const val ACT_ID = "act_id"
        const val START = "start_time"
        /** Null while the entry is running. */
        const val END = "end_time"
        const val NOTE = "note"
    }

    object DiaryImage {
        const val TABLE_NAME = "diary_image"
        val CONTENT_URI: Uri = Uri.withAppendedPath(AUTHORITY_URI, TABLE_NAME)
        const val _ID = "_id"
        const val DIARY_ID = "diary_id"
        const val URI = "uri"
    }

    object DiaryLocation {
        const val TABLE_NAME = "diary_location"
        val CONTENT_URI: Uri = Uri.withAppendedPath(AUTHORITY_URI, TABLE_NAME)
        const val _ID = "_id"
        /** Milliseconds since the epoch. */
        const val TIMESTAMP = "ts"
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        /** Horizontal accuracy in metres. */
        const val HACC = "hacc"
        /**
         * The schema gives this column a default of 0, so the inserts in LocationHelper, which
         * leave it out, store 0.
         */
        const val _DELETED = "_deleted"
    }
}
