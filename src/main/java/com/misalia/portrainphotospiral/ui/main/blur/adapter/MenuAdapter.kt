/*
 * Lists menu entries as fixed-width buttons, each with an icon and a label. The selected entry is
 * tinted, and its s value is reported through callBackClick. The selection lives in positionSelect
 * and changes either on a tap or through setValuePos. Both paths refresh the old row, move the
 * index, refresh the new row and report the value. The first bind of row 0 also reports it once,
 * so the caller learns the starting selection without a tap.
 */
package com.misalia.portrainphotospiral.ui.main.blur.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.misalia.portrainphotospiral.R
import com.misalia.portrainphotospiral.data.model.DataMenu
import com.misalia.portrainphotospiral.databinding.ItemMenuBinding

class MenuAdapter(
    var dataMenu: List<DataMenu>,
    var width: Int,
    val callBackClick: (String) -> Unit
) : RecyclerView.Adapter<MenuAdapter.Holder>() {
    private var positionSelect: Int = 0
    private var firstLoad: Boolean = true
    /**
     * Selects pos from code, the same way a tap would; pos must be a valid index into dataMenu.
     * The old row is notified before the index moves, and its later rebind paints it from the
     * updated positionSelect.
     */
    fun setValuePos(pos: Int) {
        notifyItemChanged(positionSelect)
        positionSelect = pos
        callBackClick.invoke(dataMenu[pos].s)
        notifyItemChanged(pos)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            ItemMenuBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val param = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT)
        // CENTER_HORIZONTAL and CENTER_VERTICAL share no bits, so adding them gives the same value
        // as Gravity.CENTER.
        param.gravity = Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL
        holder.item.apply {
            setItemRatio(dataMenu[position])
            val drawable = ContextCompat.getDrawable(holder.itemView.context, dataMenu[position].i)!!
            if (position == positionSelect) {
                // This fires only while row 0 is still selected at its first bind. After that,
                // firstLoad stays false for the adapter's lifetime.
                if(firstLoad && position==0){
                    firstLoad=false
                    callBackClick.invoke(dataMenu[position].s)
                }
                holder.itemView.findViewById<TextView>(R.id.tvRatio).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.chilean_fire))
                drawable.colorFilter =
                    PorterDuffColorFilter(
                        holder.itemView.context.resources.getColor(R.color.chilean_fire),
                        PorterDuff.Mode.MULTIPLY
                    )
            } else {
                holder.itemView.findViewById<TextView>(R.id.tvRatio).setTextColor(Color.WHITE)
                // Multiplying by white leaves the icon's colors as they are.
                drawable.colorFilter =
                    PorterDuffColorFilter(
                        Color.WHITE,
                        PorterDuff.Mode.MULTIPLY
                    )
            }
            holder.itemView.findViewById<TextView>(R.id.tvRatio).setCompoundDrawablesWithIntrinsicBounds(null, drawable,null, null)
            holder.itemView.layoutParams = param
            // The position is captured at bind time. The rebinds triggered here repaint both rows
            // from the new positionSelect before the value is reported.
            holder.itemView.findViewById<ConstraintLayout>(R.id.btnValueRatio).setOnClickListener {
                notifyItemChanged(positionSelect)
                positionSelect = position
                notifyItemChanged(positionSelect)
                callBackClick.invoke(dataMenu[position].s)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataMenu.size
    }

    class Holder(val item: ItemMenuBinding) : RecyclerView.ViewHolder(item.root)
}
