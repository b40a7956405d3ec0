/*
 * Shows the profit and loss section as a nested two-column grid of ProfitLossItem cells. Each bind
 * creates a new MultiTypeAdapter and registers TradePositionProfitLossItemViewBinder for the cell
 * type. It then loads the item's profitLossItemModels and attaches the adapter to the inner
 * RecyclerView with a vertical GridLayoutManager.
 */
package cn.belnorex.trade.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.asset.model.ProfitLossItem
import app.asset.model.ProfitLossList
import app.resources2.LayoutIds
import app.resources2.ViewIds
import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.ItemViewBinder

/**
 * 交易持仓页面盈亏详情 ViewBinder
 */
class TradePositionProfitLossViewBinder : ItemViewBinder<ProfitLossList, TradePositionProfitLossViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val recyclerView: RecyclerView = itemView.findViewById(ViewIds.profitLossList)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.itemTradePositionProfitLoss, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ProfitLossList) {
        val adapter = MultiTypeAdapter()
        adapter.register(ProfitLossItem::class.java, TradePositionProfitLossItemViewBinder())
        // Items are given to the adapter before it is attached, so the grid lays out the full list
        // on its first pass.
        adapter.items = item.profitLossItemModels

        with(holder.recyclerView) {
            // Two spans per row, so for example five items form rows of 2, 2 and 1.
            layoutManager = GridLayoutManager(
                holder.itemView.context, 2,
                RecyclerView.VERTICAL, false
            )
            setAdapter(adapter)
        }
    }
}
