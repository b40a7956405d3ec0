/*
 * Shows a stock's name, price line and pre- or post-market status in a header, and lets a tap on
 * the header expand or collapse a K-line chart fragment below it. The constructor places one
 * tagged K-line fragment in the container but leaves the container hidden. Each tap flips the
 * container's visibility: collapsing calls removeFragmentByTag, and expanding re-attaches or
 * re-adds the tagged fragment and drops any other fragment in that container. bindBasicInfo shows
 * placeholders once a stock code is known. updateStockInfo then fills in quote data, switching to
 * plate figures for US stocks that carry plate info.
 */
package app.stock.callback

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.asset.model.StockQuote
import app.resources2.ColorRes3
import app.resources2.StringIds
import app.resources2.ViewIds
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.base.extension.removeFragmentByTag
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.model.trade.TransactionStockBasicInfoModel
import cn.belnorex.trade.view.transaction.fragment.TransactionKlineFragment

/**
 * Identifies the single K-line fragment in the child fragment manager; every lookup, add and
 * removal uses this tag.
 */
private const val TRANSACTION_KLINE_FRAGMENT_TAG = "TransactionKlineFragment"

// 股票行情信息面板，点击可展开 K 线
internal class StockInfoPanel(
    private val stockInfoView: View,
    private val childFragmentManager: FragmentManager,
) {

    private val nameView = stockInfoView.findViewById<TextView>(ViewIds.tv_stock_name)
    private val priceView = stockInfoView.findViewById<TextView>(ViewIds.tv_stock_price)
    private val changeView = stockInfoView.findViewById<TextView>(ViewIds.tv_trade_status)
    private val toggleButton = stockInfoView.findViewById<RadioButton>(ViewIds.rb_kline_switch)
    private val klineContainer = stockInfoView.findViewById<View>(ViewIds.fl_kline_container)
    private val headerContainer = stockInfoView.findViewById<ViewGroup>(ViewIds.cl_stock_info_header)

    init {
        // 预先添加 kline fragment，容器默认隐藏
        childFragmentManager.beginTransaction().apply {
            val containerId = ViewIds.fl_kline_container
            // A detached tagged fragment is re-attached, and an attached one is left as is; both
            // branches yield a transaction, so the elvis fires only when no tagged fragment exists
            // and a new one is added.
            childFragmentManager
                .findFragmentByTag(TRANSACTION_KLINE_FRAGMENT_TAG)?.let {
                    if (it.isDetached) {
                        attach(it)
                    } else {
                        this
                    }
                } ?: run {
                add(containerId, TransactionKlineFragment(), TRANSACTION_KLINE_FRAGMENT_TAG)
            }
            // 再确保一下页面中只剩一个 kline fragment
            childFragmentManager.fragments.forEach { fragment ->
                if (fragment.id == containerId && fragment.tag != TRANSACTION_KLINE_FRAGMENT_TAG && !fragment.isDetached) {
                    // Any other non-detached fragment in the same container is dropped, so the
                    // tagged one is the only one there. The list is read before commit, so a
                    // fragment added above is not in it, and its tag would exclude it anyway.
                    remove(fragment)
                }
            }
        }.commitNowAllowingStateLoss()

        // The fragment is in place but hidden until the first header tap.
        klineContainer.visibility = View.GONE
        setupClickListener()

    }

    private fun setupClickListener() {
        headerContainer.setOnClickListener {
            toggleKlineVisibility(it)
        }
    }

    private fun toggleKlineVisibility(view: View) {
        // The decision comes from the container's current visibility, not from the toggle button's
        // checked state.
        val isSuperTimesGraphVisible = klineContainer.visibility == View.VISIBLE
        if (isSuperTimesGraphVisible) {
            klineContainer.visibility = View.GONE
            // Collapsing hides the container first and then removes by tag, so the next expand
            // goes through the attach-or-add path below.
            removeFragmentByTag(childFragmentManager, ViewIds.fl_kline_container, TRANSACTION_KLINE_FRAGMENT_TAG)
        } else {
            klineContainer.visibility = View.VISIBLE

            // 控制单例
            val containerId = ViewIds.fl_kline_container
            // This applies the same single-instance rule as in init. commitNowAllowingStateLoss
            // runs synchronously and does not throw if the host state has already been saved.
            childFragmentManager.beginTransaction().apply {
                childFragmentManager.findFragmentByTag(TRANSACTION_KLINE_FRAGMENT_TAG)?.also {
                    // 如果存在但处于已分离中的Fragment，则进行attach操作
                    if (it.isDetached) {
                        attach(it)
                    }
                } ?: run {
                    // 否则添加新的Fragment
                    add(
                        containerId,
                        TransactionKlineFragment(),
                        TRANSACTION_KLINE_FRAGMENT_TAG
                    )
                }

                childFragmentManager.fragments.forEach { fragment ->
                    if (fragment.id != containerId || fragment.tag == TRANSACTION_KLINE_FRAGMENT_TAG) {
                        return@forEach
                    }
                    if (!fragment.isDetached) {
                        remove(fragment)
                    }
                }
            }.commitNowAllowingStateLoss()
        }
        // The button mirrors the new state and is checked exactly when the chart was just shown.
        toggleButton.isChecked = !isSuperTimesGraphVisible
        Logs.debug(
            "click stock info container, isSuperTimesGraphVisible = ${klineContainer.visibility == View.VISIBLE}"
        )
    }

    fun bindBasicInfo(basicInfo: TransactionStockBasicInfoModel?) {
        // A null model and a null or empty stockCode both hide the whole panel.
        if (basicInfo?.stockCode.isNullOrEmpty()) {
            stockInfoView.visibility = View.GONE
            return
        }

        stockInfoView.visibility = View.VISIBLE

        // These placeholders stay until updateStockInfo supplies quote data; the status view
        // starts hidden.
        nameView.text = "--"
        priceView.text = "--"
        changeView.visibility = View.GONE
        priceView.setTextAppearance(stockInfoView.context, ColorRes3.text_style_primary)
    }

    fun updateStockInfo(model: StockQuote?) {
        Logs.debug("update stock info view, model = $model")
        if (model == null) {
            stockInfoView.visibility = View.GONE
            return
        }

        stockInfoView.visibility = View.VISIBLE

        val stockName = model.stockName

        val change = model.change.toDouble()
        // Only a positive change gets "+"; zero and negative values appear as their own text.
        // Example: price "12.30", change "0.5", ratio "4.2%" gives "12.30 +0.5 4.2%"; an empty
        // price gives "--".
        val prefix = if (change > 0) "+" else ""
        var displayPrice: String = "--"
        if (model.price.isNotEmpty()) {
            displayPrice = model.price + " " + prefix + model.change + " " + model.changeRatio
        }
        var colorStyleRes = model.priceColorRes

        // Hidden on every update, so a status from an earlier quote does not linger when the new
        // one has none.
        changeView.visibility = View.GONE
        val usStockInfo = model.usStockInfo
        val plateInfo = usStockInfo.plate
        // For US stocks with plate info, the line and colour come from the plate. While trading,
        // the line shows the plate's last price, change and ratio. Otherwise it uses the primary
        // style and noTradeText.
        if (StockUtils.isUSMarket(model.baseStockInfo.market) && plateInfo != null) {
            if (usStockInfo.isTrade) {
                val changeValue = plateInfo.changeValue
                val prefix = if (changeValue.toDouble() > 0) "+" else ""
                colorStyleRes = plateInfo.colorStyleRes
                displayPrice = if (plateInfo.lastPrice.isNotEmpty()) {
                    plateInfo.lastPrice + " " + prefix + changeValue + " " + plateInfo.changeRatio
                } else {
                    "--"
                }
            } else {
                colorStyleRes = ColorRes3.text_style_primary
                displayPrice =  plateInfo.noTradeText
            }
            if (plateInfo.tradeStatusText.isNotEmpty()) {
                changeView.visibility = View.VISIBLE
                // "盘前" maps to the pre-market string; any other non-empty status text maps to the
                // post-market string.
                changeView.text = getStringValue(
                    if (plateInfo.tradeStatusText == "盘前") { StringIds.trade_status_pre_market } else { StringIds.trade_status_post_market }
                )
            }
        }

        nameView.text = stockName
        priceView.text = displayPrice
        priceView.setTextAppearance(stockInfoView.context, colorStyleRes)
    }
}
