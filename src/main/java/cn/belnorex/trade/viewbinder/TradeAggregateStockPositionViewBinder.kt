package cn.belnorex.trade.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.asset.model.NameTitleGroup
import app.asset.model.bindNameAndIcons
import app.asset.model.bindValueOrHidden
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.widget.LinkageHorizontalScrollView
import cn.belnorex.middleware.widget.YYAutoScaleTextView
import cn.belnorex.trade.R
import cn.belnorex.trade.model.AssetOverview
import cn.belnorex.trade.model.MarketAssetGroup
import cn.belnorex.trade.model.TradeMarket
import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.ItemViewBinder
import app.trade.order.OrderLayoutFactory

class TradeAggregateStockPositionViewBinder(private val clickListener: ((marketCode: String) -> Unit)?) :
    ItemViewBinder<MarketAssetGroup, TradeAggregateStockPositionViewBinder.ViewHolder>() {

    /**
     * Groups in these markets get the expandable stock rows, header click and footer; all others
     * use the plain position rows.
     */
    private val stockTypeNames = arrayOf(
        TradeMarket.HkdMarket.type,
        TradeMarket.UsdMarket.type,
        TradeMarket.CnhMarket.type,
    )

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_today_profit_label)
        val nameView: TextView = itemView.findViewById(R.id.tv_assets_status)
        val headerView: View = itemView.findViewById(R.id.header_container)
        val valueView: TextView = itemView.findViewById(R.id.tv_market_title)
        val tagView: YYAutoScaleTextView = itemView.findViewById(R.id.tv_total_asset)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rv_position)

        val subtitleView: TextView = itemView.findViewById(R.id.tv_stock_today_profit)
        val summaryView: TextView = itemView.findViewById(R.id.tv_stock_today_profit_ratio)
        val footerView: View = itemView.findViewById(R.id.footer_container)
    }

    /**
     * A fresh adapter and binders are created on each bind, so row state from an earlier group is
     * not reused.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: MarketAssetGroup) {
        val context = holder.itemView.context
        val adapter = MultiTypeAdapter()

        holder.valueView.bindNameAndIcons(item.totalTitleAsset)
        holder.tagView.bindValueOrHidden(item.totalAsset)
        holder.recyclerView.layoutManager = LinearLayoutManager(context)
        holder.recyclerView.isNestedScrollingEnabled = false

        if (item.marketCode in stockTypeNames) {
            holder.footerView.isVisible = true
            holder.headerView.setOnClickListener {
                clickListener?.invoke(item.marketCode)
            }

            var viewBinder: CommonListTitleViewBinder? = null
            // The tapped row's entries toggle and every other row's close, so at most one row
            // shows them. position is compared with adapter indices, where index 0 is the header
            // row.
            val itemBinder = NewTradeStockPositionItemViewBinder(false, { event ->
                viewBinder?.dispatchTouch(event)
            }, { position ->
                adapter.items.forEachIndexed { index, any ->
                    if (any is AssetOverview.StockPosition) {
                        if (position == index) {
                            any.showFuncEntryEnable = !any.showFuncEntryEnable
                        } else {
                            any.showFuncEntryEnable = false
                        }
                    }
                }
                // A full refresh is needed because a tap can change two rows: the one opened and
                // the one closed.
                adapter.notifyDataSetChanged()
            })

            viewBinder = CommonListTitleViewBinder(LinkageHorizontalScrollView.OnScrollChangedListener { l, t, _, _ ->
                itemBinder.dispatchScrollChanged(l, t)
            })

            adapter.register(NameTitleGroup::class.java, viewBinder)
            adapter.register(AssetOverview.StockPosition::class.java, itemBinder)
            holder.recyclerView.adapter = adapter

            holder.subtitleView.bindValueOrHidden(item.todayProfit)
            holder.summaryView.bindValueOrHidden(item.todayProfitRatio)

            // Without a status the profit figures, label and total show; with one, only the status
            // text shows.
            if (item.assetsStatus == null) {
                holder.nameView.isGone = true
                holder.subtitleView.isVisible = true
                holder.summaryView.isVisible = true
                holder.titleView.isVisible = true
                holder.tagView.isVisible = true
            } else {
                holder.nameView.bindValueOrHidden(item.assetsStatus!!)
                holder.nameView.isVisible = true
                holder.subtitleView.isGone = true
                holder.summaryView.isGone = true
                holder.titleView.isGone = true
                holder.tagView.isGone = true
            }

            if (item.aggregatePositionHideEnable || item.stockPositionList.isNullOrEmpty()) {
                holder.recyclerView.isGone = true
            } else {
                holder.recyclerView.isVisible = true
                val items = arrayListOf<Any>()
                // The header row is first, so stock rows begin at adapter index 1.
                items.add(OrderLayoutFactory.buildLimitLayout())
                items.addAll(item.stockPositionList!!)
                adapter.items = items
                adapter.notifyDataSetChanged()
            }
        } else { // 其他
            holder.footerView.isGone = true
            holder.headerView.setOnClickListener(null)
            holder.nameView.isGone = true
            holder.subtitleView.isGone = true
            holder.summaryView.isGone = true
            holder.titleView.isVisible = true
            holder.tagView.isVisible = true

            var viewBinder: CommonListTitleViewBinder? = null
            val itemBinder = TradeAggregateOtherPositionItemViewBinder { event ->
                viewBinder?.dispatchTouch(event)
            }

            viewBinder = CommonListTitleViewBinder(LinkageHorizontalScrollView.OnScrollChangedListener { l, t, _, _ ->
                itemBinder.dispatchScroll(l, t)
            })

            adapter.register(NameTitleGroup::class.java, viewBinder)
            adapter.register(AssetOverview.StockPosition::class.java, itemBinder)
            holder.recyclerView.adapter = adapter

            if (item.aggregatePositionHideEnable || item.stockPositionList.isNullOrEmpty()) {
                holder.recyclerView.isGone = true
            } else {
                holder.recyclerView.isVisible = true
                val items = arrayListOf<Any>()
                // This branch uses the stop layout as its header instead of the position layout.
                items.add(OrderLayoutFactory.buildStopLayout())
                items.addAll(item.stockPositionList!!)
                adapter.items = items
                adapter.notifyDataSetChanged()
            }
        }
        Logs.wtf("aggregatePositionHideEnable = ${item.aggregatePositionHideEnable}")
        // This runs last and matches the branches above: the list shows only with the flag off
        // and a non-empty position list.
        holder.recyclerView.isVisible = !item.aggregatePositionHideEnable && !item.stockPositionList.isNullOrEmpty()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(R.layout.item_trade_aggregate_stock_position, parent, false)
        return ViewHolder(itemView)
    }
}
