/*
 * Shows each title in the list as a thumbnail decoded from the app's assets, tints titles that
 * name a color, and tracks a single selected index in pos. The index is shared by binding, tap
 * handling, reset and restore. A tap reports its title through clickSpiral and rebinds the
 * previously selected row, so only one selection border stays visible. The first time position 0
 * is bound while selected, the callback also fires, so the starting selection is reported without
 * a tap.
 */
package com.misalia.portrainphotospiral.ui.main.spiral.adapter

import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misalia.portrainphotospiral.R
import com.misalia.portrainphotospiral.databinding.ItemSpiralBinding
import com.misalia.portrainphotospiral.ui.custom.CustomImageView
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream

class SpiralAdapter(
    val type: Int,
    private val listTitle: List<String>,
    val clickSpiral: (title: String) -> Unit
) :
    RecyclerView.Adapter<SpiralAdapter.Holder>() {
    /**
     * Index of the selected item, which starts at 0; binding shows the border only at this index.
     */
    private var pos = 0
    /**
     * Lets the automatic report for position 0 happen a single time, not on every rebind.
     */
    private var frist = true

    class Holder(val item: ItemSpiralBinding) : RecyclerView.ViewHolder(item.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemSpiralBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Returns the old index so a caller can hand it back to restore later, then reports "ic_none".
     * No item is notified here, so borders keep their old state until rows are rebound.
     */
    fun reset(): Int {
        val p = pos
        pos = 0
        clickSpiral.invoke("ic_none")
        return p
    }

    /**
     * Reports listTitle[pos] after setting it, so an index outside the list throws here; like
     * reset, it does not notify any item.
     */
    fun restore(pos: Int) {
        this.pos = pos
        clickSpiral.invoke(listTitle[pos])

    }


    override fun getItemCount(): Int {
        return listTitle.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        try {
            // Unknown types leave the stream unset
            val ins: InputStream? = if (listTitle[position] == "ic_none") {
                holder.itemView.context.assets.open("image/ic_none.png")
            } else {
                // The type picks the asset folder: 0, 1, 2, 4 and 5 each map to their own path,
                // while any other value, such as 3, leaves the stream null.
                when (type) {
                    0 -> {
                        holder.itemView.context.assets.open("spiral/item_spiral/${listTitle[position]}_icon.webp")
                    }
                    1 -> {
                        holder.itemView.context.assets.open("spiral/background_spiral/${listTitle[position]}_icon.webp")
                    }
                    2 -> {
                        holder.itemView.context.assets.open("drip/item_drip/${listTitle[position]}_icon.webp")
                    }
                    4 -> {
                        holder.itemView.context.assets.open("drip/background_drip/${listTitle[position]}_icon.webp")
                    }
                    5 -> {
                        holder.itemView.context.assets.open("trend/background/${listTitle[position]}_icon.webp")
                    }
                    else -> {
                        null
                    }
                }

            }
            // use closes the buffered stream and the asset stream beneath it; a missing asset
            // makes assets.open throw an IOException, which is caught below and leaves the image
            // untouched.
            BufferedInputStream(ins).use { buf ->
                holder.itemView.findViewById<CustomImageView>(R.id.imgSpiral).setImageBitmap(BitmapFactory.decodeStream(buf))
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Only these exact color names pass a tint and the position to changeColorDraw; other
        // titles keep the decoded icon as it is.
        when (listTitle[position]) {
            "YELLOW" -> {
                holder.itemView.findViewById<CustomImageView>(R.id.imgSpiral).changeColorDraw(position, Color.YELLOW)

            }
            "RED" -> {
                holder.itemView.findViewById<CustomImageView>(R.id.imgSpiral).changeColorDraw(position, Color.RED)

            }
            "BLUE" -> {
                holder.itemView.findViewById<CustomImageView>(R.id.imgSpiral).changeColorDraw(position, Color.BLUE)

            }
            "CYAN" -> {
                holder.itemView.findViewById<CustomImageView>(R.id.imgSpiral).changeColorDraw(position, Color.CYAN)

            }
            "GRAY" -> {
                holder.itemView.findViewById<CustomImageView>(R.id.imgSpiral).changeColorDraw(position, Color.GRAY)

            }
            "BLACK" -> {
                holder.itemView.findViewById<CustomImageView>(R.id.imgSpiral).changeColorDraw(position, Color.BLACK)

            }
            "GREEN" -> {
                holder.itemView.findViewById<CustomImageView>(R.id.imgSpiral).changeColorDraw(position, Color.GREEN)

            }
        }
        if (position == pos) {
            if (frist && position == 0) {
                frist = false
                clickSpiral.invoke(listTitle[position])
            }
            holder.itemView.findViewById<View>(R.id.boderSelect).visibility = View.VISIBLE

        } else {
            holder.itemView.findViewById<View>(R.id.boderSelect).visibility = View.INVISIBLE
        }
        // The listener captures this bound position. If pos is 2 and item 5 is tapped, item 5
        // shows its border, item 2 is queued for rebinding, and pos becomes 5 before that rebind
        // runs, so item 2 then hides its border.
        holder.itemView.findViewById<CustomImageView>(R.id.imgSpiral).setOnClickListener {
            clickSpiral.invoke(listTitle[position])
            if (pos != position) {
                holder.itemView.findViewById<View>(R.id.boderSelect).visibility = View.VISIBLE
                notifyItemChanged(pos)

            }
            pos = position
        }
        if (pos == position) {
            holder.itemView.findViewById<View>(R.id.boderSelect).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<View>(R.id.boderSelect).visibility = View.INVISIBLE
        }
    }

    /**
     * Giving every position its own view type means a holder is only ever reused for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
