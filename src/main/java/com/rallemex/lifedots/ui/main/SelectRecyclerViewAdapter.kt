/*
 * Shows activities as coloured name tiles and reports clicks and long clicks to a SelectListener
 * by adapter position. The listener looks the activity up in its own list, so both must hold the
 * same list in the same order.
 */
package com.rallemex.lifedots.ui.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.rallemex.lifedots.R
import com.rallemex.lifedots.databinding.SelectRecyclerItemBinding
import com.rallemex.lifedots.model.DiaryActivity

/** The activities to pick from, each as its name on its colour. */
class SelectRecyclerViewAdapter(private val listener: SelectListener, private var activities: List<DiaryActivity>) :
    RecyclerView.Adapter<SelectViewHolders>() {

    /**
     * Positions, not activities, are passed.
     */
    interface SelectListener {
        fun onItemClick(adapterPosition: Int)
        fun onItemLongClick(adapterPosition: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectViewHolders {
        val binding: SelectRecyclerItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.select_recycler_item, parent, false)
        return SelectViewHolders(listener, binding)
    }

    override fun onBindViewHolder(holder: SelectViewHolders, position: Int) {
        val activity = activities[position]
        holder.mName.text = activity.name
        holder.mBackground.setBackgroundColor(activity.color)
    }

    override fun getItemCount(): Int = activities.size

    /**
     * Replaces the list and redraws every tile; MainActivity calls it after each reload.
     */
    fun setActivities(activities: List<DiaryActivity>) {
        this.activities = activities
        notifyDataSetChanged()
    }
}
