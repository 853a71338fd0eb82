/*
 * Shows an AlertDialog whose text field starts with inputText. OK passes the typed text to the
 * hosting MainActivity, which stores it; cancel discards it. Only a MainActivity host works.
 */
package com.rallemex.lifedots.ui.main

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.rallemex.lifedots.R

/** Edits the note of the running entry; OK hands the text to MainActivity, which saves it. */
class NoteEditDialog : DialogFragment() {
    /**
     * Read only when the dialog is created, so it must be set before show.
     */
    var inputText: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext())
        input.setText(inputText)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.tab_note)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                (requireActivity() as MainActivity).onNoteEditPositiveClick(input.text.toString())
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
