/*
 * Binds one ProfitLossItem as a labelled, coloured value in the profit and loss grid. The label
 * comes from a string resource id, and the value text takes the item's bottomValueColor, so the
 * model decides the tint. A non-null topClickAction adds a tip icon at the label's end and routes
 * label taps through the companion's onIconClick to that action. A null action removes the icon,
 * the listener and clickability.
 */
package cn.belnorex.trade.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.asset.model.ProfitLossItem
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import app.resources2.ViewIds
import com.drakeet.multitype.ItemViewBinder

/**
 * 交易持仓页面盈亏详情项目 ViewBinder
 */
class TradePositionProfitLossItemViewBinder : ItemViewBinder<ProfitLossItem, TradePositionProfitLossItemViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val labelView: TextView = itemView.findViewById(ViewIds.itemTitle)
        val valueView: TextView = itemView.findViewById(ViewIds.itemValue)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.itemTradePositionProfitLossItem, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ProfitLossItem) {
        val context = holder.itemView.context
        holder.labelView.text = context.getString(item.topTitle)
        holder.valueView.text = item.bottomValue
        // The colour is set on every bind, so a recycled cell always shows the current item's
        // colour.
        holder.valueView.setTextColor(item.bottomValueColor)
        if (null != item.topClickAction) {
            holder.labelView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, DrawableIds.iconTip, 0
            )
            holder.labelView.setOnClickListener { onIconClick(item, context, it) }
        } else {
            // Clearing the icon and listener here keeps a recycled cell from showing the tip of an
            // item it displayed earlier.
            holder.labelView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            holder.labelView.setOnClickListener(null)
            // setOnClickListener(null) still leaves the view clickable, so clickability is reset
            // explicitly.
            holder.labelView.isClickable = false
        }
    }

    private companion object {

        fun onIconClick(item: ProfitLossItem, context: Context, view: View) {
            item.topClickAction?.let { it(context) }
        }
    }
}
