/*
 * Binds one market group card, showing a header title, a total amount and an inner list of
 * positions built with a new MultiTypeAdapter on every bind. Markets listed in categoryNames use
 * NewTradeStockPositionItemViewBinder rows under a limit layout header, and a header click reports
 * the market code. Other markets use TradeAggregateOtherPositionItemViewBinder rows under a stop
 * layout header and clear the header click. In both branches the title binder's horizontal scroll
 * is passed to the row binder and row touches are passed back to the title binder through
 * dispatchTouch, so the columns move together. The inner list is shown only when hiding is off and
 * positions exist.
 */
package cn.belnorex.trade.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.asset.model.NameTitleGroup
import app.asset.model.bindNameAndIcons
import app.asset.model.bindValueOrHidden
import app.resources2.LayoutIds
import app.resources2.ViewIds
import app.trade.order.OrderLayoutFactory

import cn.belnorex.logger.Logs
import cn.belnorex.middleware.widget.LinkageHorizontalScrollView
import cn.belnorex.middleware.widget.YYAutoScaleTextView
import cn.belnorex.trade.model.AssetOverview
import cn.belnorex.trade.model.MarketAssetGroup
import cn.belnorex.trade.model.TradeMarket

import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.ItemViewBinder

/**
 * When clickListener is null, header clicks in listed markets do nothing.
 */
class TradeAggregateCryptoPositionViewBinder(
    private val clickListener: ((marketCode: String) -> Unit)?
) : ItemViewBinder<MarketAssetGroup, TradeAggregateCryptoPositionViewBinder.ViewHolder>() {

    /**
     * Groups whose marketCode is one of these types get the expandable stock rows and a clickable
     * header.
     */
    private val categoryNames = arrayOf(
        TradeMarket.HkdMarket.type,
        TradeMarket.UsdMarket.type,
        TradeMarket.CnhMarket.type
    )

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headerView = itemView.findViewById<View>(ViewIds.headerView)
        val titleText = itemView.findViewById<TextView>(ViewIds.titleText)
        val amountText = itemView.findViewById<YYAutoScaleTextView>(ViewIds.amountText)
        val recyclerView = itemView.findViewById<RecyclerView>(ViewIds.recyclerView)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val view = inflater.inflate(LayoutIds.tradeAggregateCryptoPosition, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MarketAssetGroup) {
        val context = holder.itemView.context
        // The adapter and binders are created anew on every bind, so the shared scroll offset in
        // the row binder starts at 0 each time.
        val adapter = MultiTypeAdapter()
        holder.titleText.bindNameAndIcons(item.totalTitleAsset)
        holder.amountText.bindValueOrHidden(item.totalAsset)
        holder.recyclerView.layoutManager = LinearLayoutManager(context)
        // Turning nested scrolling off leaves scrolling to the outer list, with the inner list
        // laid out at full height.
        holder.recyclerView.isNestedScrollingEnabled = false
        if (categoryNames.contains(item.marketCode)) {
            holder.headerView.setOnClickListener {
                clickListener?.invoke(item.marketCode)
            }
            // Declared before the row binder because its touch lambda needs the title binder, and
            // the title binder needs the row binder's dispatch; it is filled in later, and touches
            // that arrive before that are dropped by the safe call.
            var titleViewBinder: CommonListTitleViewBinder? = null
            //抽屉itembinder
            val itemViewBinder = NewTradeStockPositionItemViewBinder(
                false,
                { titleViewBinder?.dispatchTouch(it) }
            ) { position ->
                adapter.items.forEachIndexed { index, any ->
                    if (any is AssetOverview.StockPosition) {
                        // The clicked row flips and all others close, so at most one strip is
                        // open. With items [header, A, B] and A open, a click on B (position 2)
                        // closes A and opens B, and a second click closes B. Indices match
                        // positions because the header sits at index 0.
                        if (position == index) {
                            any.showFuncEntryEnable = !any.showFuncEntryEnable
                        } else {
                            any.showFuncEntryEnable = false
                        }
                    }
                }
                adapter.notifyDataSetChanged()
            }

            val scrollChanged = LinkageHorizontalScrollView.OnScrollChangedListener {
                    l, t, _, _ -> itemViewBinder.dispatchScrollChanged(l, t)
            }
            val titleBinder = CommonListTitleViewBinder(scrollChanged)
            titleViewBinder = titleBinder

            adapter.register(NameTitleGroup::class.java, titleBinder)
            adapter.register(AssetOverview.StockPosition::class.java, itemViewBinder)
            holder.recyclerView.adapter = adapter
            // A null assetsStatus shows the amount; any other value hides it.
            if (item.assetsStatus == null) {
                holder.amountText.visibility = View.VISIBLE
            } else {
                holder.amountText.visibility = View.GONE
            }

            if (item.aggregatePositionHideEnable || item.stockPositionList.isNullOrEmpty()) {
                holder.recyclerView.isVisible = false
            } else {
                holder.recyclerView.isVisible = true
                item.stockPositionList?.let {
                    val items = it.toMutableList<Any>()
                    // The header is inserted at index 0, so row positions start at 1, which
                    // matches the indices used by the toggle above.
                    items.add(0, OrderLayoutFactory.buildLimitLayout())
                    adapter.items = items
                }
                adapter.notifyDataSetChanged()
            }
        } else {
            // Clears any listener left from an earlier bind of this holder in the other branch.
            holder.headerView.setOnClickListener(null)
            holder.amountText.visibility = View.VISIBLE

            var titleViewBinder: CommonListTitleViewBinder? = null
            val itemViewBinder = TradeAggregateOtherPositionItemViewBinder(
                { titleViewBinder?.dispatchTouch(it) }
            )

            val scrollChanged = LinkageHorizontalScrollView.OnScrollChangedListener {
                    l, t, _, _ -> itemViewBinder.dispatchScroll(l, t)
            }
            val titleBinder = CommonListTitleViewBinder(scrollChanged)
            titleViewBinder = titleBinder

            adapter.register(NameTitleGroup::class.java, titleBinder)
            adapter.register(AssetOverview.StockPosition::class.java, itemViewBinder)
            holder.recyclerView.adapter = adapter
            if (item.aggregatePositionHideEnable || item.stockPositionList.isNullOrEmpty()) {
                holder.recyclerView.isVisible = false
            } else {
                holder.recyclerView.isVisible = true
                item.stockPositionList?.let {
                    val items = it.toMutableList<Any>()
                    items.add(0, OrderLayoutFactory.buildStopLayout())
                    adapter.items = items
                }
                adapter.notifyDataSetChanged()
            }
        }
        // This check runs last and matches the branches above: the inner list shows only with the
        // flag off and a non-empty position list.
        Logs.wtf("aggregatePositionHideEnable = ${item.aggregatePositionHideEnable}")
        if (item.aggregatePositionHideEnable || item.stockPositionList.isNullOrEmpty()) {
            holder.recyclerView.isVisible = false
        } else {
            holder.recyclerView.isVisible = true
        }
    }
}
