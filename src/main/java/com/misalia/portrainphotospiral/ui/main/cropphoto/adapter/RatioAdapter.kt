/*
 * Lists DataMenu items in a RecyclerView, highlights one selected item and reports taps. The
 * selected index lives in positionClick, and each bind compares its own position with it to colour
 * the item's text and tinted icon. A tap hands the item's s value to callBackClick and rebinds
 * both the old and the new rows, so only one row stays highlighted.
 */
package com.misalia.portrainphotospiral.ui.main.cropphoto.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.misalia.portrainphotospiral.R
import com.misalia.portrainphotospiral.data.model.DataMenu
import com.misalia.portrainphotospiral.databinding.ItemRatioBinding

class RatioAdapter(
    var data: List<DataMenu>,
    val callBackClick: (String) -> Unit
) :
    RecyclerView.Adapter<RatioAdapter.Holder>() {
    /**
     * Starts at 0, so the first item is highlighted before any tap; with empty data no row
     * matches.
     */
    private var positionClick = 0

    class Holder(val item: ItemRatioBinding) : RecyclerView.ViewHolder(item.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding =
            ItemRatioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.item.itemRatio = data[position]
        val icon = holder.itemView.context.resources.getDrawable(data[position].i)
        // The selected row gets chilean_fire text and icon tint, and every other row gets white,
        // both through MULTIPLY colour filters.
        if (position == positionClick) {
            holder.itemView.findViewById<TextView>(R.id.tvRatio).setTextColor(
                holder.itemView.context.resources.getColor(
                    R.color.chilean_fire
                )
            )
            icon.setColorFilter(
                PorterDuffColorFilter(
                    holder.itemView.context.resources.getColor(
                        R.color.chilean_fire
                    ), PorterDuff.Mode.MULTIPLY
                )
            )
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvRatio).setTextColor(Color.WHITE)
            icon.setColorFilter(PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY))
        }
        // Places the tinted icon above the ratio text.
        holder.itemView.findViewById<TextView>(R.id.tvRatio)
            .setCompoundDrawablesWithIntrinsicBounds(
                null,
                icon,
                null,
                null
            )
        holder.itemView.findViewById<ConstraintLayout>(R.id.btnValueRatio)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    callBackClick(data[position].s)
                    // Example: with item 0 selected, tapping item 2 calls back with data[2].s,
                    // rebinds row 0 in white, stores 2, then rebinds row 2 highlighted; the old
                    // index must be notified before it is overwritten.
                    notifyItemChanged(positionClick)
                    positionClick = position
                    notifyItemChanged(positionClick)

                }

            })

    }

    override fun getItemCount(): Int {
        // The count follows data.size, so replacing data needs a notify call before the rows
        // refresh.
        return data.size
    }
}
