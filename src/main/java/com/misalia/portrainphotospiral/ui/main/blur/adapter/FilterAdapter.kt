/*
 * Shows a row of filter previews. Each preview is made by running the single bmThumb bitmap
 * through that row's filter with GPUImage, and the result is cached by position. A tap reports the
 * position through callBackClick and moves the highlight, which selectIndex tracks. Every bind
 * repaints the highlight from selectIndex, so any row that gets notified redraws in the right
 * state. Reassigning bmThumb or dataFilter does not rebuild thumbnails already cached for existing
 * positions.
 */
package com.misalia.portrainphotospiral.ui.main.blur.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.filter.base.GPUImage
import com.misalia.portrainphotospiral.R
import com.misalia.portrainphotospiral.ui.main.blur.model.DataFilter
import java.util.Locale

class FilterAdapter(
    var bmThumb: Bitmap,
    var dataFilter: List<DataFilter>,
    val callBackClick: (Int) -> Unit
) : RecyclerView.Adapter<FilterAdapter.ViewHolder>() {
    /**
     * Filtered thumbnails, keyed by adapter position, whatever order the rows are first bound in.
     */
    private val thumbnailCache: MutableMap<Int, Bitmap> = mutableMapOf()
    /**
     * Adapter position of the highlighted filter. It starts at 0, so the first filter shows as
     * selected before any tap.
     */
    var selectIndex = 0
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgViewFilter: ImageView = itemView.findViewById(R.id.imgViewFilter)
        val textFilter: TextView = itemView.findViewById(R.id.textFilter)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflateView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_filter, parent, false)
        return ViewHolder(inflateView)
    }

    override fun getItemCount(): Int {
        return dataFilter.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reuse the cached filtered thumbnail when one exists for this position
        if(thumbnailCache.containsKey(position)) {
            holder.imgViewFilter.setImageBitmap(thumbnailCache[position])
        }else {
            // The filtered bitmap is built during the bind, before bitmapWithFilterApplied
            // returns. This happens once per position, and later binds take the cached bitmap
            // instead.
            val gpuImage = GPUImage(holder.itemView.context)
            gpuImage.setImage(bmThumb)
            gpuImage.setFilter(dataFilter[position].filter)
            val bitmap = gpuImage.bitmapWithFilterApplied
            holder.imgViewFilter.setImageBitmap(bitmap)
            thumbnailCache[position] = bitmap

        }
        // The listener captures the position from this bind. The tapped row is restyled directly
        // here, not through a rebind. notifyItemChanged(selectIndex) schedules a rebind of the old
        // row, which runs after selectIndex has moved, so that row repaints as unselected. Tapping
        // the already selected row only calls callBackClick.
        holder.imgViewFilter.setOnClickListener {
            callBackClick(position)
            if (selectIndex != position) {
                holder.textFilter.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.chilean_fire
                    )
                )
                holder.itemView.findViewById<View>(R.id.boderSelect).visibility = View.VISIBLE
                notifyItemChanged(selectIndex)
            }
            selectIndex = position

        }
        // The title is shown with its first letter uppercased and the rest lowercased in the
        // default locale, e.g. "bLUR" becomes "Blur". Titles must be non-empty, or substring(0, 1)
        // throws.
        holder.textFilter.text = "${
            dataFilter[position].title.substring(
                0,
                1
            ).uppercase(Locale.getDefault())
        }${dataFilter[position].title.substring(1).lowercase(Locale.getDefault())}"
        if (selectIndex == position) {
            holder.textFilter.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.chilean_fire
                )
            )
            holder.itemView.findViewById<View>(R.id.boderSelect).visibility = View.VISIBLE
        } else {
            holder.textFilter.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.colorWhite
                )
            )
            holder.itemView.findViewById<View>(R.id.boderSelect).visibility = View.INVISIBLE
        }
    }
    /**
     * Each position is its own view type, so RecyclerView only hands a recycled holder back to a
     * position with the same number.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
