package com.misalia.portrainphotospiral.ui.main.selectphoto.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misalia.portrainphotospiral.data.model.DataImage
import com.misalia.portrainphotospiral.databinding.ItemGalleryBinding

/**
 * Grid of gallery images. A tap reports the item through click and a long press through
 * longClick; the camera tile is an item like the others, told apart by the caller.
 */
class GalleryAdapter(
    var data: MutableList<DataImage>,
    val click: (DataImage) -> Unit,
    val longClick: (DataImage) -> Unit
) : RecyclerView.Adapter<GalleryAdapter.Holder>() {

    class Holder(val item: ItemGalleryBinding) : RecyclerView.ViewHolder(item.root)

    /**
     * Replaces the list and redraws every cell.
     */
    fun notiData(list: MutableList<DataImage>) {
        data = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val dataImage = data[position]
        holder.item.dataImageGallery = dataImage
        holder.item.executePendingBindings()
        holder.itemView.setOnClickListener {
            click(dataImage)
        }
        holder.itemView.setOnLongClickListener {
            longClick(dataImage)
            true
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
