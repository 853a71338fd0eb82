/*
 * Lists every activity by name from a CursorLoader on the activity table. Each finished load
 * copies the cursor into a DiaryActivity list that the BaseAdapter reads, so the rows never touch
 * the cursor; a reset empties the list. A click passes the row id, which getItemId sets to the
 * activity's _id, to EditActivity. The menu's add opens EditActivity without an id.
 */
package com.rallemex.lifedots.ui.manage

import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import com.rallemex.lifedots.R
import com.rallemex.lifedots.databinding.ActivityManageContentBinding
import com.rallemex.lifedots.databinding.LifedotRowBinding
import com.rallemex.lifedots.db.Contract
import com.rallemex.lifedots.model.DiaryActivity
import com.rallemex.lifedots.ui.generic.BaseActivity

/**
 * Every activity as its name on its colour, kept up to date by a loader. A click edits the activity,
 * the menu's "add" creates a new one.
 */
class ManageActivity : BaseActivity(), LoaderManager.LoaderCallbacks<Cursor?> {

    private lateinit var binding: ActivityManageContentBinding
    private var activities: List<DiaryActivity> = emptyList()

    /**
     * Reads the activities field on every call, so assigning a new list and calling
     * notifyDataSetChanged is a full refresh.
     */
    private val adapter = object : BaseAdapter() {
        override fun getCount(): Int = activities.size

        override fun getItem(position: Int): DiaryActivity = activities[position]

        override fun getItemId(position: Int): Long = activities[position].id

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled row is reused through the binding kept on its root view; otherwise a new
            // row is inflated.
            val row: LifedotRowBinding = if (convertView == null) {
                DataBindingUtil.inflate(layoutInflater, R.layout.lifedot_row, parent, false)
            } else {
                DataBindingUtil.getBinding(convertView)!!
            }
            row.background.setBackgroundColor(activities[position].color)
            row.name.text = activities[position].name
            return row.root
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_content)
        setContent(binding.root)
        binding.manageActivityList.adapter = adapter
        binding.manageActivityList.setOnItemClickListener { _, _, _, id ->
            startActivity(Intent(this, EditActivity::class.java).putExtra(EditActivity.EXTRA_ID, id))
        }
        // The only loader; initLoader reconnects to an existing loader after a configuration
        // change instead of creating a new one.
        LoaderManager.getInstance(this).initLoader(0, null, this)
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor?> {
        // The projection order fixes the indices read in onLoadFinished: 0 id, 1 name, 2 colour.
        return CursorLoader(this, Contract.DiaryActivity.CONTENT_URI,
                arrayOf(Contract.DiaryActivity._ID, Contract.DiaryActivity.NAME, Contract.DiaryActivity.COLOR),
                null, null, Contract.DiaryActivity.NAME)
    }

    override fun onLoadFinished(loader: Loader<Cursor?>, data: Cursor?) {
        val list = ArrayList<DiaryActivity>()
        // The loader owns the cursor and may hand it over again: read it from the start, do not close it.
        if (data != null && data.moveToFirst()) {
            do {
                list.add(DiaryActivity(data.getLong(0), data.getString(1), data.getInt(2)))
            } while (data.moveToNext())
        }
        activities = list
        adapter.notifyDataSetChanged()
    }

    override fun onLoaderReset(loader: Loader<Cursor?>) {
        // The shown rows come from the copied list, so dropping it clears them.
        activities = emptyList()
        adapter.notifyDataSetChanged()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.manage_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_add) {
            // No EXTRA_ID, so EditActivity treats it as a new activity.
            startActivity(Intent(this, EditActivity::class.java))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        mNavigationView!!.menu.findItem(R.id.nav_manage).isChecked = true
        super.onResume()
    }
}
