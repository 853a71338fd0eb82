/*
 * Edits one activity's name and colour, or creates one. onCreate reads the palette from resources
 * and, for an existing id, the stored name and colour. A colour pick is written at once for an
 * existing activity but only kept in memory for a new one, which save inserts together with the
 * name. save checks the trimmed name for emptiness and for clashes with other activities' names
 * before writing, then closes.
 */
package com.rallemex.lifedots.ui.manage

import android.content.ContentUris
import android.content.ContentValues
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.rallemex.lifedots.R
import com.rallemex.lifedots.databinding.ActivityEditContentBinding
import com.rallemex.lifedots.databinding.LifedotRowBinding
import com.rallemex.lifedots.db.Contract
import com.rallemex.lifedots.ui.generic.BaseActivity

/**
 * Edits the activity of extra "ActivityID", or a new one without it: the name, saved by the rename
 * button, and the colour, picked from the palette.
 */
class EditActivity : BaseActivity() {

    private lateinit var binding: ActivityEditContentBinding
    /** The activity's _id, -1 while it is new. */
    private var activityId = -1L
    private lateinit var palette: IntArray
    private var color = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_content)
        setContent(binding.root)
        val colors = resources.obtainTypedArray(R.array.activity_colors)
        // Colours are copied out so the TypedArray can be recycled right away.
        palette = IntArray(colors.length()) { colors.getColor(it, 0) }
        colors.recycle()
        // The default for a new activity, overwritten below when an existing one is loaded.
        color = palette[0]
        activityId = intent.getLongExtra(EXTRA_ID, -1L)
        // A missing extra gives -1, which means new.
        if (activityId >= 0) {
            contentResolver.query(ContentUris.withAppendedId(Contract.DiaryActivity.CONTENT_URI, activityId),
                    arrayOf(Contract.DiaryActivity.NAME, Contract.DiaryActivity.COLOR), null, null, null)?.use {
                // If the id has no row, the name stays empty and the first palette colour stays in
                // use.
                if (it.moveToFirst()) {
                    binding.editActivityName.setText(it.getString(0))
                    color = it.getInt(1)
                }
            }
        }
        binding.editActivityColor.setColorFilter(color)
        binding.editActivityColor.setOnClickListener { pickColor() }
        binding.btnRename.setOnClickListener { save() }
    }

    /** Offers the palette, each colour behind the name as typed; the pick is shown and stored at once. */
    private fun pickColor() {
        // Layout resource 0 is never inflated by the ArrayAdapter, because getView builds each row
        // itself.
        val adapter = object : ArrayAdapter<Int>(this, 0, palette.toTypedArray()) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val row: LifedotRowBinding = DataBindingUtil.inflate(layoutInflater, R.layout.lifedot_row, parent, false)
                row.background.setBackgroundColor(palette[position])
                // The name is read when the row is drawn, so it shows unsaved typing.
                row.name.text = binding.editActivityName.text
                return row.root
            }
        }
        AlertDialog.Builder(this)
                .setTitle(R.string.pick_color)
                .setAdapter(adapter) { _, which ->
                    color = palette[which]
                    binding.editActivityColor.setColorFilter(color)
                    // A new activity has no row yet, so its colour waits for save.
                    if (activityId >= 0) {
                        val values = ContentValues()
                        values.put(Contract.DiaryActivity.COLOR, color)
                        contentResolver.update(ContentUris.withAppendedId(Contract.DiaryActivity.CONTENT_URI, activityId),
                                values, null, null)
                    }
                }
                .show()
    }

    /** Stores the name (and for a new activity its colour) unless it is empty or taken, then closes. */
    private fun save() {
        val name = binding.editActivityName.text.toString().trim()
        if (name.isEmpty()) {
            binding.editActivityNameTil.error = getString(R.string.error_name_empty)
            return
        }
        // Excluding this activity's own id lets it keep its name. For a new activity, -1 matches
        // no row. A null cursor counts as not taken.
        val taken = contentResolver.query(Contract.DiaryActivity.CONTENT_URI, arrayOf(Contract.DiaryActivity._ID),
                Contract.DiaryActivity.NAME + "=? AND " + Contract.DiaryActivity._ID + "<>?",
                arrayOf(name, activityId.toString()), null)?.use { it.count > 0 } ?: false
        if (taken) {
            binding.editActivityNameTil.error = getString(R.string.error_name_exists)
            return
        }
        binding.editActivityNameTil.error = null
        val values = ContentValues()
        values.put(Contract.DiaryActivity.NAME, name)
        // Only a new activity writes its colour here; an existing one stored it when picked.
        if (activityId < 0) {
            values.put(Contract.DiaryActivity.COLOR, color)
            contentResolver.insert(Contract.DiaryActivity.CONTENT_URI, values)
        } else {
            contentResolver.update(ContentUris.withAppendedId(Contract.DiaryActivity.CONTENT_URI, activityId),
                    values, null, null)
        }
        // Reached only after both checks pass; their errors keep the screen open.
        finish()
    }

    companion object {
        const val EXTRA_ID = "ActivityID"
    }
}
