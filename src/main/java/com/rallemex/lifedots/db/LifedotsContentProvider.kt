/*
 * Maps content URIs onto the SQLite tables of LocalDBHelper. A UriMatcher turns each URI into a
 * code: half the code is the index into TABLES, and its parity tells a table from a row. Where
 * resolves that code for query, update and delete, and folds a row's id into the selection. insert
 * accepts only table URIs. Queries register their URI on the cursor, so later changes notified
 * through the provider reach open cursors.
 */
package com.rallemex.lifedots.db

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.net.Uri

/**
 * One provider for the four tables: content://AUTHORITY/<table> for the whole table and
 * content://AUTHORITY/<table>/<id> for one row. Every change notifies the URI it was made on.
 */
class LifedotsContentProvider : ContentProvider() {

    /**
     * Set in onCreate, which the platform calls before any query or change reaches the provider.
     */
    private lateinit var dbHelper: LocalDBHelper

    override fun onCreate(): Boolean {
        dbHelper = LocalDBHelper(context!!)
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                       selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        val where = Where(uri, selection, selectionArgs)
        // groupBy and having are null. For a row URI, Where has already limited the selection to
        // that row's id.
        val cursor = dbHelper.readableDatabase.query(where.table, projection, where.selection,
                where.args, null, null, sortOrder)
        // Lets a CursorLoader or an observer of this cursor learn of the notifyChange calls below.
        cursor.setNotificationUri(context!!.contentResolver, uri)
        return cursor
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val match = MATCHER.match(uri)
        // Unknown URIs match as -1, and row URIs give odd codes; both are rejected with
        // IllegalArgumentException. For example, inserting on .../diary/5 fails.
        require(match >= 0 && match % 2 == 0) { "Unknown URI $uri" }
        // insertOrThrow throws SQLException on a constraint failure, such as an empty or duplicate
        // activity name, instead of returning -1. The id used below is therefore a real row id.
        val id = dbHelper.writableDatabase.insertOrThrow(TABLES[match / 2], null, values)
        notifyChange(uri)
        // Returns the new row's URI: .../diary with id 7 gives .../diary/7.
        return ContentUris.withAppendedId(uri, id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?,
                        selectionArgs: Array<out String>?): Int {
        val where = Where(uri, selection, selectionArgs)
        val count = dbHelper.writableDatabase.update(where.table, values, where.selection, where.args)
        // Observers are not notified when no row changed.
        if (count > 0) notifyChange(uri)
        return count
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val where = Where(uri, selection, selectionArgs)
        val count = dbHelper.writableDatabase.delete(where.table, where.selection, where.args)
        if (count > 0) notifyChange(uri)
        return count
    }

    override fun getType(uri: Uri): String? {
        val match = MATCHER.match(uri)
        if (match < 0) return null
        // For .../diary/5 the code is 3, which is odd, and 3 / 2 = 1. The result is
        // vnd.android.cursor.item/vnd.com.rallemex.lifedots.provider.diary.
        val kind = if (match % 2 == 0) "vnd.android.cursor.dir" else "vnd.android.cursor.item"
        return "$kind/vnd.${Contract.AUTHORITY}.${TABLES[match / 2]}"
    }

    private fun notifyChange(uri: Uri) {
        context!!.contentResolver.notifyChange(uri, null)
    }

    /** The table of a URI, with the row's id added to the selection as a parameter. */
    private class Where(uri: Uri, selection: String?, selectionArgs: Array<out String>?) {
        val table: String
        val selection: String?
        val args: Array<out String>?

        init {
            val match = MATCHER.match(uri)
            require(match >= 0) { "Unknown URI $uri" }
            table = TABLES[match / 2]
            if (match % 2 == 0) {
                this.selection = selection
                args = selectionArgs
            } else {
                // The id's ? comes first, matching the id's place at the front of args. The
                // caller's selection is put in brackets so that an OR inside it cannot get around
                // the id test. For example, .../diary/5 with "note IS NULL" gives "_id=? AND (note
                // IS NULL)" with args ["5"].
                this.selection = if (selection.isNullOrEmpty()) "_id=?" else "_id=? AND ($selection)"
                // The matcher's # pattern matches only a numeric segment, so for a row code the
                // last segment is present and is the id.
                args = arrayOf(uri.lastPathSegment!!) + (selectionArgs ?: emptyArray())
            }
        }
    }

    companion object {
        /**
         * A table's index here is half its match code: activity is 0 and 1, diary 2 and 3,
         * diary_image 4 and 5, diary_location 6 and 7.
         */
        private val TABLES = arrayOf(Contract.DiaryActivity.TABLE_NAME, Contract.Diary.TABLE_NAME,
                Contract.DiaryImage.TABLE_NAME, Contract.DiaryLocation.TABLE_NAME)

        /** Table i matches 2 * i, and one of its rows 2 * i + 1. */
        private val MATCHER = UriMatcher(UriMatcher.NO_MATCH).apply {
            TABLES.forEachIndexed { i, table ->
                addURI(Contract.AUTHORITY, table, 2 * i)
                // # matches digits only, so .../diary/abc gets no match and is rejected.
                addURI(Contract.AUTHORITY, "$table/#", 2 * i + 1)
            }
        }
    }
}
