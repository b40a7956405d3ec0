/*
 * Binds FoldItem rows of a RecyclerView list. Each row shows a coloured title and a value, where
 * TTM items get a "TTM" suffix styled with TtmSpan. Taps report the item and its adapter position
 * to the click action passed in at construction.
 */
package cn.belnorex.stock.viewbinder

import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.stock.helper.TtmSpan
import com.drakeet.multitype.ItemViewBinder
import stockdata.FoldItem
import resources.StockLayoutIds
import resources.StockViewIds

class StockFoldInformationItemBinder(
    private val clickAction: (FoldItem, Int) -> Unit
) : ItemViewBinder<FoldItem, StockFoldInformationItemBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(StockLayoutIds.STOCK_INFORMATION_ITEM_LAYOUT, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FoldItem) {
        holder.titleView.text = item.title
        holder.titleView.setTextColor(item.color)
        if (item.isTtm) {
            val ttmPrefix = item.value
            // The suffix is appended after the value and spanned on its own. For example, value
            // "12.3" gives "12.3TTM" with the span over indices 4 to 7.
            val content = SpannableString(ttmPrefix + "TTM")
            content.setSpan(
                TtmSpan(),
                ttmPrefix.length,
                content.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            holder.valueView.text = content
        } else {
            holder.valueView.text = item.value
        }
        // Clears drawables on all four sides on every bind, whatever kind of item it is.
        holder.valueView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, 0, 0
        )
        // Set on every bind so a tap on the row invokes the supplied click action.
        holder.itemView.setOnClickListener { clickAction(item, holder.adapterPosition) }
    }

    /**
     * Looks up both text views once per holder, so every bind reuses them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val valueView: TextView = itemView.findViewById(StockViewIds.STOCK_INFORMATION_VALUE_TEXTVIEW)
        val titleView: TextView = itemView.findViewById(StockViewIds.STOCK_INFORMATION_TITLE_TEXTVIEW)
    }
}
