/*
 * Each row is a data-bound ItemFolderBinding whose itemFolder variable is set to the bucket at
 * that position. A tap on the row calls click with the bucket bound at that moment.
 */
package com.misalia.portrainphotospiral.ui.main.selectphoto.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misalia.portrainphotospiral.databinding.ItemFolderBinding
import com.misalia.portrainphotospiral.ui.main.selectphoto.model.Bucket

/**
 * List of folders, each with its cover, name and image count. A tap reports the bucket through
 * click.
 */
class FolderAdapter(
    var data: List<Bucket>,
    val click: (Bucket) -> Unit
) : RecyclerView.Adapter<FolderAdapter.Holder>() {

    class Holder(val item: ItemFolderBinding) : RecyclerView.ViewHolder(item.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemFolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bucket = data[position]
        holder.item.itemFolder = bucket
        // Applies the new variable now rather than on the next frame, so the row shows this bucket
        // before it is laid out.
        holder.item.executePendingBindings()
        // The listener is replaced on every bind and captures this bucket. A recycled row
        // therefore reports the bucket it currently shows.
        holder.itemView.setOnClickListener {
            click(bucket)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
