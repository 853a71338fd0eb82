/*
 * Shows the running entry's pictures as a vertical list. The list comes from the DetailViewModel
 * that it shares with the hosting activity, which sets it.
 */
package com.rallemex.lifedots.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rallemex.lifedots.R
import com.rallemex.lifedots.databinding.FragmentDetailPicturesBinding
import com.rallemex.lifedots.model.DetailViewModel

/** The pictures tab: the pictures of the running entry. */
class DetailPicturesFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentDetailPicturesBinding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_detail_pictures, container, false)
        val adapter = DetailRecyclerViewAdapter(emptyList())
        binding.pictureRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.pictureRecycler.adapter = adapter
        // The view model is scoped to the activity, so this is the instance MainActivity writes
        // to. Observing with viewLifecycleOwner ends the updates when this view is destroyed.
        ViewModelProvider(requireActivity()).get(DetailViewModel::class.java).mPictures
            .observe(viewLifecycleOwner) { adapter.setUris(it) }
        return binding.root
    }
}
