/*
 * Fills one watchlist row for a stock or fund in a MultiType RecyclerView list, and subscribes the
 * row to live data instead of binding it once. onBindViewHolder hands the holder's observer and
 * the lifecycle owner to the item's stockEventStart hook. Each list that the observer receives
 * goes through onDataChanged, which picks the entry at the holder's current adapter position and
 * runs bindItem. bindItem stores that entry in itemView.tag, and the click handlers and
 * onViewRecycled read it from there. onViewRecycled then passes the same observer to
 * stockEventStop.
 */
package cn.belnorex.watchlist.module.roottab.view.viewbinder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import app.chart2.ChartThemeFactory
import cn.belnorex.graph.entity.TimesEntity
import cn.belnorex.middleware.helper.AssetUtils
import cn.belnorex.middleware.helper.MarketIconHelper
import cn.belnorex.middleware.helper.MarketHelper
import cn.belnorex.middleware.helper.AssetKeyUtils
import cn.belnorex.middleware.manager.ColorManager
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.widget.kline.MiniKLineView
import cn.belnorex.ui.core.roundview.RoundTextView
import cn.belnorex.utils.android.DimenUtils
import cn.belnorex.watchlist.R
import cn.belnorex.watchlist.module.roottab.model.WatchlistStock

import com.drakeet.multitype.ItemViewBinder

/**
 * The two callbacks let the screen handle long-press and tap navigation. lifecycleOwner is only
 * forwarded to each item's subscription hook.
 */
class WatchlistStockItemViewBinder(
    private val lifecycleOwner: LifecycleOwner,
    private val showShortcutPanelAction: (View, WatchlistStock) -> Unit,
    private val gotoStockDetailAction: (WatchlistStock) -> Unit,
) : ItemViewBinder<WatchlistStock, WatchlistStockItemViewBinder.ViewHolder>() {


    /**
     * Sets the flash drawable now and restores the default drawable 500 ms later through the
     * view's message queue. Repeated flashes queue separate resets, and each one restores the same
     * default.
     */
    private fun flashBackground(
        view: View,
        @DrawableRes drawableId: Int,
    ) {
        view.setBackgroundResource(drawableId)
        view.postDelayed({ view.resetBackground() }, 500L)
    }

    private fun View.resetBackground() {
        setBackgroundResource(R.drawable.flash_stock_bg)
    }

    /**
     * Steps run in a fixed order because non-trading rows return early. For those rows the change
     * colour, the flash, the off-exchange block and the later divider update are all skipped.
     */
    private fun bindItem(holder: ViewHolder, watchlistStock: WatchlistStock) {
        val context = holder.itemView.context

        // Only the exact string "1" pins the row. Any other value, including null, leaves it
        // unpinned.
        val isPin = watchlistStock.topBox == "1"

        holder.itemView.tag = watchlistStock
        // Funds always take the first entry of the fund icon array. Other products get an icon
        // looked up by market code.
        holder.marketLabel.setImageResource(
            if (watchlistStock.productType == "fund") {
                MarketIconHelper.getFundIconIds()[0]
            } else {
                MarketIconHelper.getMarketIcon(watchlistStock.marketCode)
            }
        )
        holder.stockName.text =
            AssetKeyUtils.getDisplayName(watchlistStock.stockName, watchlistStock.engName)
        // Funds show their ISIN in the code slot. Other products show the formatted stock code.
        holder.stockCode.text =
            if (watchlistStock.productType == "fund") watchlistStock.isin
            else AssetUtils.getAssetCode(watchlistStock.stockCode)
        holder.stockDelay.isVisible = watchlistStock.isDelay

        holder.specialFocus.isVisible = watchlistStock.specialFocus
        holder.positionIcon.isVisible = watchlistStock.hasPosition
        holder.remind.isVisible = watchlistStock.hasRemind

        val suspended = MarketHelper.isSuspended(context, watchlistStock.status)
        val delisted = AssetUtils.isStatusFour(context, watchlistStock.status)
        val restricted = AssetUtils.isStatusFive(context, watchlistStock.status)
        // 不显示价格
        if (suspended || delisted || !watchlistStock.isPriceAvailable) {
            // Clearing the pending flash colour here means the later flash check finds nothing to
            // play, so a hidden price never flashes.
            holder.currentPrice.text = "--"
            watchlistStock.setFlashState(Color.TRANSPARENT)
        } else {
            holder.currentPrice.text = watchlistStock.price
        }
        // A restricted status still shows the price but blocks the chart. Suspended, delisted,
        // fund and hidden-kline rows also get no chart.
        val hasChart = watchlistStock.run {
            productType != "fund"
                    && !this.isKlineHidden
                    && !suspended
                    && !delisted
                    && !restricted
        }
        // The chart can be configured below yet stay hidden, because hasChart does not check for
        // an empty price list or price availability.
        holder.klineView.isVisible =
            hasChart && !watchlistStock.miniKPrices.isNullOrEmpty() && watchlistStock.isPriceAvailable
        if (hasChart) {
            holder.klineView.run {
                setMaxPointNumber(50)
                setDashLineEnabled(false)
                setSolidLineEnabled(false)
                setTimesThemeModel(
                    ChartThemeFactory.createTheme(context, watchlistStock.changeDirection))
                // Each price is wrapped in a TimesEntity whose other fields are empty strings or
                // zeros. setMaxPointNumber(50) above sets the chart's point limit.
                watchlistStock.miniKPrices?.let { prices -> setGraphDataList(prices.map { TimesEntity("", "", it, 0f, 0f, 0.0, 0.0) }) }
            }
        }

        // Moves the info column guideline to 40% of the width for non-funds and 55% for funds.
        holder.stockInfoGuideline.setGuidelinePercent(
            if (watchlistStock.productType != "fund") 0.40f else 0.55f
        )

        holder.pinTopTag.isVisible = isPin


        // 只显示股票状态文字
        if (MarketHelper.isSupportMarket(watchlistStock.marketCode)
            && AssetUtils.isNonTradingStatus(context, watchlistStock.status)
        ) {
            // Halted rows use colour theme 0 instead of the stock's own changeDirection.
            holder.quoteChange.delegate.setFillColor(ColorManager.getBackgroundColor(context, 0))
            holder.quoteChange.text =
                context.getString(MarketHelper.getStateTextRes(watchlistStock.status))
            holder.offExchangeGroup.isVisible = false
            holder.offExchangeDelay.isVisible = false
            // The divider margin is set here as well, because the return below skips the same
            // assignment at the end of the method.
            holder.commonLine.layoutParams =
                (holder.commonLine.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    marginStart = DimenUtils.dp2px(watchlistStock.marginStart)
                }
            // Halted stocks return early, so the flash and off-exchange price below are not
            // updated for them.
            return
        }

        // Type 0 shows the change ratio, 1 the change and 2 the total value. Types 1 and 2 show
        // "--" for unsupported markets. Any other value leaves whatever text the recycled view
        // already had.
        when (watchlistStock.displayedValueType) {
            0 -> {
                holder.quoteChange.text = watchlistStock.changePct
            }

            1 -> {
                holder.quoteChange.text =
                    if (!MarketHelper.isSupportMarket(watchlistStock.marketCode)) "--" else watchlistStock.change
            }

            2 -> {
                holder.quoteChange.text =
                    if (!MarketHelper.isSupportMarket(watchlistStock.marketCode)) "--" else watchlistStock.totalValue
            }
        }
        // 没有价格、涨跌等信息了
        if (!watchlistStock.isPriceAvailable) {
            holder.quoteChange.text = "--"
            // Resetting the status here makes the off-exchange value below fall back to
            // the change ratio.
            watchlistStock.displayedValueType = 0
        }
        // The fill colour follows changeDirection even when the text was just replaced with "--".
        holder.quoteChange.delegate.setFillColor(
            ColorManager.getBackgroundColor(context, watchlistStock.changeDirection))

        // Each flash plays once. Resetting flashColor to transparent means later emissions do not
        // flash again unless a new colour is set on the item.
        if (watchlistStock.flashColor != Color.TRANSPARENT) {
            flashBackground(
                holder.stockLayout,
                StockColorHelper.getChangeIcon(watchlistStock.flashColor)
            )
            watchlistStock.setFlashState(Color.TRANSPARENT)
        }

        // With no off-exchange quote, both the off-exchange group and its delay icon are hidden.
        when (val quote = watchlistStock.baInfo) {
            null -> {
                holder.offExchangeGroup.isVisible = false
                holder.offExchangeDelay.isVisible = false
            }

            else -> {
                holder.offExchangePrice.text = quote.price
                // A status of 0 selects the change ratio. Any other status selects the change.
                if (watchlistStock.displayedValueType == 0) {
                    holder.offExchangeValue.text = quote.changePct
                } else {
                    holder.offExchangeValue.text = quote.change
                }

                // The flag is matched against 1 and 0. Any other value hides
                // the off-exchange group.
                when (quote.flag.toLong()) {
                    "1".toLongOrNull() -> {
                        // Flags 1 and 0 both show the group but use different label strings.
                        holder.offExchangeGroup.isVisible = true

                        holder.offExchange.text = context.getString(R.string.off_exchange_text)
                    }

                    "0".toLongOrNull() -> {
                        holder.offExchangeGroup.isVisible = true

                        holder.offExchange.text = context.getString(R.string.off_exchange_text_alt)
                    }

                    else -> {
                        holder.offExchangeGroup.isVisible = false
                    }
                }
                // The delay icon's visibility comes only from isDelayed, separately from the flag
                // check above.
                holder.offExchangeDelay.isVisible = quote.isDelayed
            }
        }

        // The divider's start margin comes from the item's dp value, converted to pixels. The
        // assignment is skipped if the divider's params are not margin params.
        holder.commonLine.layoutParams =
            (holder.commonLine.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                marginStart = DimenUtils.dp2px(watchlistStock.marginStart)
            }
    }

    /**
     * No views are filled here. Content appears only when the subscription delivers a list, so a
     * null stockEventStart leaves the row showing its previous content.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: WatchlistStock) {
        item.stockEventStart?.invoke(lifecycleOwner, holder.dataObserver)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewHolder {
        // Listeners are attached once per holder. They read the bound item from the tag when
        // clicked, so they keep working after the row is rebound.
        val view = inflater.inflate(R.layout.watchlist_stock_item, parent, false)
        val viewHolder = ViewHolder(view)
        viewHolder.quoteChange.setOnClickListener {
            handleItemClick(viewHolder, it)
        }
        viewHolder.stockLayout.setOnClickListener {
            gotoDetail(viewHolder, this, it)
        }
        viewHolder.stockLayout.setOnLongClickListener {
            showShortcutPanel(viewHolder, this, it)
        }
        // One observer per holder, so stockEventStop can remove exactly the instance that was
        // registered.
        viewHolder.dataObserver =
            Observer<List<WatchlistStock>> { viewHolder.onDataChanged(this, it) }
        return viewHolder
    }


    /**
     * getOrNull returns null for a position of -1 or one past the list's end, and the rebind is
     * then skipped.
     */
    private fun getItemAt(list: List<WatchlistStock>, position: Int) = list.getOrNull(position)


    /**
     * Uses the tag that bindItem set. If no list ever arrived, the tag is null and stockEventStop
     * is not called.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        (holder.itemView.tag as? WatchlistStock)?.run { stockEventStop?.invoke(holder.dataObserver) }
    }

    /**
     * Tapping the change label calls the item's changeDisplayedValue hook. Nothing happens if the
     * row has not been bound yet.
     */
    private fun handleItemClick(viewHolder: ViewHolder, view: View) {
        val item = viewHolder.itemView.tag as? WatchlistStock ?: return
        item.changeDisplayedValue?.invoke()
    }

    private fun gotoDetail(viewHolder: ViewHolder, binder: WatchlistStockItemViewBinder, view: View
    ) {
        val item = viewHolder.itemView.tag as? WatchlistStock ?: return
        binder.gotoStockDetailAction(item)
    }

    /**
     * Returns true to consume the long press only when a bound item exists. Returning false lets
     * the press continue as an ordinary long click.
     */
    private fun showShortcutPanel(viewHolder: ViewHolder,
                                  binder: WatchlistStockItemViewBinder,
                                  view: View): Boolean {
        val item = viewHolder.itemView.tag as? WatchlistStock ?: return false
        binder.showShortcutPanelAction(view, item)
        return true
    }

    /**
     * bindingAdapterPosition can be -1 while the row is being removed. getItemAt then yields null
     * and the emission is ignored.
     */
    private fun ViewHolder.onDataChanged(binder: WatchlistStockItemViewBinder,
                                         data: List<WatchlistStock>?) {
        data ?: return
        val watchlistStock =
            binder.getItemAt(data, bindingAdapterPosition) ?: return
        binder.bindItem(this, watchlistStock)
    }


    /**
     * Looks up every child view once, at construction, so rebinding on each emission does no view
     * searches.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val stockLayout: ConstraintLayout =
            itemView.findViewById(R.id.cl_watchlist_stock_item)
        val marketLabel: ImageView = itemView.findViewById(R.id.iv_market_label)
        val stockName: TextView = itemView.findViewById(R.id.tv_stock_name)
        val stockCode: TextView = itemView.findViewById(R.id.tv_stock_code)
        val currentPrice: TextView = itemView.findViewById(R.id.tv_current_price)
        val quoteChange: RoundTextView = itemView.findViewById(R.id.tv_quote_change)
        val stockDelay: ImageView = itemView.findViewById(R.id.iv_stock_delay)
        val offExchangeGroup: Group = itemView.findViewById(R.id.group_off_exchange)
        val offExchangePrice: TextView = itemView.findViewById(R.id.tv_off_exchange_price)
        val offExchangeValue: TextView = itemView.findViewById(R.id.tv_off_exchange_value)
        val offExchange: TextView = itemView.findViewById(R.id.tv_off_exchange)
        val offExchangeDelay: ImageView =
            itemView.findViewById(R.id.iv_stock_off_exchange_delay)
        val klineView: MiniKLineView = itemView.findViewById(R.id.mlv_kline)
        val stockInfoGuideline: Guideline = itemView.findViewById(R.id.gl_stock_info)
        val pinTopTag: ImageView = itemView.findViewById(R.id.iv_watchlist_pin_top_tag)
        val commonLine: View = itemView.findViewById(R.id.v_common_line)

        val specialFocus: View = itemView.findViewById(R.id.iv_special_focus)
        val positionIcon: View = itemView.findViewById(R.id.iv_position)
        val remind: View = itemView.findViewById(R.id.iv_remind)

        /**
         * Assigned in onCreateViewHolder right after construction. Reading it before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var dataObserver: Observer<List<WatchlistStock>>
    }
}
