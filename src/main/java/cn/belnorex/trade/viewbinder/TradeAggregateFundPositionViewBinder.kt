package cn.belnorex.trade.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.asset.model.MarketAssetModel
import app.asset.model.NameTitleGroup
import app.asset.model.StockHoldingModel
import app.asset.model.bindNameAndIcons
import app.asset.model.bindValueOrHidden
import cn.belnorex.middleware.widget.LinkageHorizontalScrollView
import cn.belnorex.trade.R
import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.ItemViewBinder
import app.trade.order.OrderLayoutFactory

/**
 * Binds one fund market: header totals plus a nested list of holdings whose title row and item
 * rows scroll horizontally together.
 */
class TradeAggregateFundPositionViewBinder(private val clickListener: ((marketCode: String) -> Unit)?) :
        ItemViewBinder<MarketAssetModel, TradeAggregateFundPositionViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headerView: View = itemView.findViewById(R.id.header_container)
        val nameView: TextView = itemView.findViewById(R.id.tv_market_title)
        val valueView: TextView = itemView.findViewById(R.id.tv_total_asset)
        val incomeView: TextView = itemView.findViewById(R.id.tv_fund_today_profit)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rv_position)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MarketAssetModel) {
        val context = holder.itemView.context
        // A new adapter and binders are built on every bind, so no row state from a previously
        // bound item carries over.
        val adapter = MultiTypeAdapter()

        holder.headerView.setOnClickListener {
            clickListener?.invoke(item.marketCode)
        }

        // Declared before itemBinder so its touch lambda can reach it; it stays null until
        // assigned below, and touches arriving before then are dropped.
        var viewBinder: CommonListTitleViewBinder? = null
        val itemBinder = AggregateFundPositionItemViewBinder { event ->
            viewBinder?.dispatchTouch(event)
        }
        adapter.register(StockHoldingModel::class.java, itemBinder)

        // Horizontal scrolling of the title row is relayed to itemBinder, keeping the holding rows
        // aligned with the columns.
        viewBinder = CommonListTitleViewBinder(LinkageHorizontalScrollView.OnScrollChangedListener { l, t, _, _ ->
            itemBinder.dispatchScroll(l, t)
        })
        adapter.register(NameTitleGroup::class.java, viewBinder)

        holder.recyclerView.layoutManager = LinearLayoutManager(context)
        holder.recyclerView.isNestedScrollingEnabled = false
        holder.recyclerView.adapter = adapter
        holder.nameView.bindNameAndIcons(item.totalTitleAsset)
        holder.valueView.bindValueOrHidden(item.totalAsset)
        holder.incomeView.bindValueOrHidden(item.todayProfit)

        // The !! below runs only when the list is non-null and non-empty and the hide flag is off.
        if (item.stockPositionList.isNullOrEmpty() || item.aggregatePositionHideEnable) {
            holder.recyclerView.isGone = true
        } else {
            holder.recyclerView.isVisible = true
            val items = arrayListOf<Any>()
            // The header row goes first, so holdings start at adapter index 1.
            items.add(OrderLayoutFactory.buildConditionLayout())
            items.addAll(item.stockPositionList!!)
            adapter.items = items
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(R.layout.item_trade_aggregate_fund_position, parent, false)
        return ViewHolder(itemView)
    }
}
