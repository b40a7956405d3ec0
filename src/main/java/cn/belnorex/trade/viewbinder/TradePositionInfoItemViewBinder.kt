/*
 * Binds one TwoLineCardModel as a label over a value inside the position info grid. When the model
 * carries a topClickAction, the label gets a tip icon at its end and tapping it invokes that
 * action with the view's context. Without an action, the icon, the listener and clickability are
 * all cleared.
 */
package cn.belnorex.trade.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.asset.model.TwoLineCardModel
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import app.resources2.ViewIds
import com.drakeet.multitype.ItemViewBinder

/**
 * 交易持仓页面基本信息项目 ViewBinder
 */
class TradePositionInfoItemViewBinder : ItemViewBinder<TwoLineCardModel, TradePositionInfoItemViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val labelView: TextView = itemView.findViewById(ViewIds.itemTitle)
        val valueView: TextView = itemView.findViewById(ViewIds.itemValue)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.itemTradePositionInfoItem, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TwoLineCardModel) {
        val context = holder.itemView.context
        // topTitle is a string resource id resolved here, while bottomValue is already text and is
        // shown as given.
        holder.labelView.text = context.getString(item.topTitle)
        holder.valueView.text = item.bottomValue
        if (null != item.topClickAction) {
            holder.labelView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                DrawableIds.iconTip,
                0
            )
            holder.labelView.setOnClickListener { onIconClick(item, context, it) }
        } else {
            // Both branches reset the label fully because holders are recycled; otherwise a row
            // that last showed an item with an action would keep its icon and listener.
            holder.labelView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, 0, 0
            )
            holder.labelView.setOnClickListener(null)
            // setOnClickListener marks a view clickable even when passed null, so clickability is
            // switched off explicitly afterwards.
            holder.labelView.isClickable = false
        }
    }

    private companion object {

        fun onIconClick(item: TwoLineCardModel, context: Context, view: View) {
            item.topClickAction?.let { it(context) }
        }
    }
}
