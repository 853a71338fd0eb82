/*
 * Binds the stats layout straight to the DetailViewModel shared with the activity, so the duration
 * and totals that MainActivity writes appear without further code here.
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
import com.rallemex.lifedots.databinding.FragmentDetailStatsBinding
import com.rallemex.lifedots.model.DetailViewModel

/** The stats tab: how long the running entry runs and the current activity's totals. */
class DetailStatFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentDetailStatsBinding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_detail_stats, container, false)
        binding.setViewModel(ViewModelProvider(requireActivity()).get(DetailViewModel::class.java))
        // Without a lifecycle owner the binding would not observe the view model's LiveData. The
        // view's lifecycle ends that observation with the view.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
