/*
 * Shows the heading of the position history section, with the record count formatted into a string
 * resource. onBindViewHolder passes positionHistoryCount as the format argument to getString. The
 * resource's placeholder must therefore accept that value's type, or formatting throws at bind
 * time.
 */
package cn.belnorex.trade.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.asset.model.PositionHistoryModel
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds
import com.drakeet.multitype.ItemViewBinder

/**
 * 交易持仓页面清仓详情标题 ViewBinder
 */
class TradePositionHistoryTitleViewBinder : ItemViewBinder<PositionHistoryModel, TradePositionHistoryTitleViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val titleView: TextView = itemView.findViewById(ViewIds.positionHistoryTitle)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TradePositionHistoryTitleViewBinder.ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.itemTradePositionHistoryTitle, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PositionHistoryModel) {
        val title = holder.itemView.context.getString(StringIds.positionHistoryTitle, item.positionHistoryCount)
        holder.titleView.text = title
    }
}
