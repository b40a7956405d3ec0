/*
 * Renders one AssetOverview.StockPosition row of the positions list. onBindViewHolder fills the
 * name, code and tags, three value columns and a cost column. It colours the profit/loss number
 * and percent with the item's style, and shows the function-entry panel only when the item's flag
 * is set. A giveaway position changes both the cost column and what a row click does: it opens the
 * stock reminder screen through Navigator, while other rows report their layout position to the
 * callback.
 */
package cn.belnorex.trade.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.resources2.LayoutIds
import app.resources2.StringIds
import traderesources.StyleIds
import app.resources2.ViewIds

import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.widget.tag.TagLayout
import cn.belnorex.middleware.widget.tag.TagLayoutManager
import cn.belnorex.trade.model.AssetOverview
import cn.belnorex.trade.widget.FuncEntryLayout

import com.drakeet.multitype.ItemViewBinder

class TradeStockPositionItemViewBinder(
    private val onPositionItemClick: (Int) -> Unit
) : ItemViewBinder<AssetOverview.StockPosition, TradeStockPositionItemViewBinder.ViewHolder>() {

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: AssetOverview.StockPosition
    ) {
        holder.stockNameText.text = item.stockName
        holder.stockCodeText.text = item.stockCodeAndMarket
        // The tag manager is built once per holder and reused, so each bind only replaces its
        // tags.
        holder.tagLayoutManager.setTags(item.stockCodeTagDrawableResList)
        holder.priceText.text = item.marketValue
        holder.changeText.text = item.holdValue
        holder.profitText.text = item.currentPrice

        // For giveaway positions, a fixed label and style replace the cost price. Both branches
        // set a style, so a recycled row never keeps the other branch's appearance.
        if (item.giveaway) {
            holder.costText.setText(StringIds.position_giveaway)
            holder.costText.setTextAppearance(StyleIds.giveaway_text_style)
        } else {
            holder.costText.text = item.costPrice
            holder.costText.setTextAppearance(StyleIds.cost_text_style)
        }

        holder.quantityText.text = item.profitLossNumber
        // The number and the percent share profitLossColorRes, so they are always styled the same.
        holder.quantityText.setTextAppearance(holder.context, item.profitLossColorRes)

        holder.marketValueText.text = item.profitLossPercent
        holder.marketValueText.setTextAppearance(holder.context, item.profitLossColorRes)

        // Unlike the order binder, no item click listener is set here, so the panel stays visible
        // until the model's flag changes and the row is bound again.
        holder.actionLayout.also { flowLayout ->
            if (item.showFuncEntryEnable) {
                flowLayout.visibility = View.VISIBLE
                flowLayout.updateItems(item.funcEntryList)
            } else {
                flowLayout.visibility = View.GONE
            }
        }

        // Giveaway rows skip the callback. Instead they pass the item's market code, stock code,
        // type and name to the reminder screen.
        holder.itemView.setOnClickListener {
            if (item.giveaway) {
                val context = holder.itemView.context
                Navigator.openStockRemind(
                    context,
                    item.marketCode,
                    item.stockCode,
                    item.stockType,
                    item.stockName
                )
            } else {
                // The layout position is read at click time. The caller has to map it back to its
                // own list.
                onPositionItemClick.invoke(holder.layoutPosition)
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.item_trade_stock_position, parent, false))
    }

    class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        val context: Context = root.context
        val stockNameText: TextView = root.findViewById(ViewIds.tv_position_stock_name)
        val stockCodeText: TextView = root.findViewById(ViewIds.tv_position_stock_code)
        val tagLayout: TagLayout = root.findViewById(ViewIds.tag_position_stock)

        val priceText: TextView = root.findViewById(ViewIds.tv_position_price)
        val changeText: TextView = root.findViewById(ViewIds.tv_position_change)
        val profitText: TextView = root.findViewById(ViewIds.tv_position_profit)
        val costText: TextView = root.findViewById(ViewIds.tv_position_cost)
        val quantityText: TextView = root.findViewById(ViewIds.tv_position_quantity)
        val marketValueText: TextView = root.findViewById(ViewIds.tv_position_market_value)
        val actionLayout: FuncEntryLayout = root.findViewById(ViewIds.layout_position_func_entry)

        /**
         * The manager wraps this row's TagLayout and lives as long as the holder.
         */
        val tagLayoutManager: TagLayoutManager = TagLayoutManager.Builder(root.context, tagLayout)
            .build()
    }

}
