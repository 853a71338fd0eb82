package com.rallemex.lifedots.ui.main

class SelectRecyclerViewAdapter {

    interface SelectListener {
        fun onItemClick(adapterPosition: Int)
        fun onItemLongClick(adapterPosition: Int)
    }
}
