/*
 * Holds the name and background views of one select-list row and forwards taps and long presses on
 * the whole row to the adapter's SelectListener as adapter positions.
 */
package com.rallemex.lifedots.ui.main

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rallemex.lifedots.databinding.SelectRecyclerItemBinding

// -- View Holder --
class SelectViewHolders(listener: SelectRecyclerViewAdapter.SelectListener, binding: SelectRecyclerItemBinding)
    : RecyclerView.ViewHolder( binding.root ), View.OnClickListener, View.OnLongClickListener {

    val mName: TextView
    val mBackground: RelativeLayout
    val mListener: SelectRecyclerViewAdapter.SelectListener

    override fun onClick(view: View) {
        // Clicks that arrive while the item is being removed or rebound report NO_POSITION and are
        // dropped.
        if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
            mListener.onItemClick(bindingAdapterPosition)
        }
    }

    override fun onLongClick(v: View): Boolean {
        if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
            mListener.onItemLongClick(bindingAdapterPosition)
            // Returning true marks the long press as handled; with no known position false is
            // returned and the event is left unhandled.
            return true
        }
        return false
    }

    init {
        binding.root.setOnClickListener(this)
        binding.root.setOnLongClickListener(this)
        mName = binding.row.name
        mBackground = binding.row.background
        mListener = listener
    }
}
