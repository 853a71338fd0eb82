/*
 * Inflates a data-bound note view backed by the activity-scoped DetailViewModel, so it shares note
 * and activity state with other fragments of the same activity, and opens NoteEditDialog when the
 * note is tapped.
 */
package com.rallemex.lifedots.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.rallemex.lifedots.R
import com.rallemex.lifedots.databinding.FragmentDetailNoteBinding
import com.rallemex.lifedots.model.DetailViewModel

class DetailNoteFragment : Fragment() {

    var viewModel: DetailViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentDetailNoteBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_detail_note,
            container,
            false
        )

        binding.note.setOnClickListener {
            // Tapping does nothing until an activity is selected; viewModel is assigned further
            // down, before the view is returned and can receive clicks.
            if (viewModel!!.mCurrentActivity.value != null) {
                val dialog = NoteEditDialog()

                val note = viewModel!!.mNote.value
                // A null or blank note is not passed on, so the dialog opens without prefilled
                // text.
                if ( note != null && !note.isBlank()) {
                    dialog.inputText = note
                }

                dialog.show(parentFragmentManager, "NoteEditDialogFragment")
            }
        }

        viewModel = ViewModelProvider( requireActivity() ).get(DetailViewModel::class.java)

        binding.viewModel = viewModel
        // Needed so that LiveData-bound expressions in the layout update while this fragment is
        // active.
        binding.lifecycleOwner = this

        return binding.root
    }
}
