/*
 * Displays picture URIs, each as its image and its last path segment, and loads a diary entry's
 * URIs from the DiaryImage table. Callers create it empty and push lists through setUris. urisOf
 * serves both the history screen and MainActivity.
 */
package com.rallemex.lifedots.ui.main

import android.content.ContentResolver
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.rallemex.lifedots.R
import com.rallemex.lifedots.databinding.DetailRecyclerItemBinding
import com.rallemex.lifedots.db.Contract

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

    /**
     * The list is held, not copied, and all rows are redrawn.
     */
    fun setUris(uris: List<String>) {
        this.uris = uris
        notifyDataSetChanged()
    }

    companion object {
        /** The URIs of a diary entry's pictures, in the order they were added. */
        fun urisOf(resolver: ContentResolver, diaryId: Long): List<String> {
            val uris = ArrayList<String>()
            // Returns an empty list when the entry has no pictures or the query yields no cursor.
            resolver.query(Contract.DiaryImage.CONTENT_URI, arrayOf(Contract.DiaryImage.URI),
                "${Contract.DiaryImage.DIARY_ID}=?", arrayOf(diaryId.toString()), Contract.DiaryImage._ID)?.use {
                while (it.moveToNext()) {
                    uris.add(it.getString(0))
                }
            }
            return uris
        }
    }
}
