package com.rallemex.lifedots.ui.main

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.rallemex.lifedots.R
import com.rallemex.lifedots.databinding.DetailRecyclerItemBinding

/** Pictures of a diary entry: each shows the image at its URI and the URI's last path segment. */
class DetailRecyclerViewAdapter(private var uris: List<String>) :
    RecyclerView.Adapter<DetailRecyclerViewAdapter.ViewHolder>() {

    class ViewHolder(val binding: DetailRecyclerItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.detail_recycler_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val uri = Uri.parse(uris[position])
        holder.binding.picture.setImageURI(uri)
        holder.binding.detailText.text = uri.lastPathSegment
    }

    override fun getItemCount(): Int = uris.size

    fun setUris(uris: List<String>) {
        this.uris = uris
        notifyDataSetChanged()
    }
}
