/*
 * Binds StockData rows for a ranked hot-stock list: a one-based rank with a distinct style for the
 * top three, an optional period price and change row for US-market assets, and name, code, price
 * and a colored change percentage. A minute chart drawable carried on the item is shown as a view
 * background when present. Every bind installs a new StockItemClickListener. That listener
 * debounces taps through the process-wide Settings2.instance fields count, timeMillis and
 * durationMillis before calling Navigator.openStockInfo.
 */
package cn.belnorex.search.hotstock.adapter

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import cn.belnorex.base.extension.Settings2
import cn.belnorex.data.network.zeropocket.response.stock.StockData
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.StockColorHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.chart.res.LayoutIds
import app.chart.res.ResStyle
import app.chart.res.StringRes2
import app.chart.res.ViewIds
import app.util.NumberParser

class HotStockAdapter : BaseQuickAdapter<StockData, BaseViewHolder>(LayoutIds.hotStockItem) {

    /**
     * Called again whenever a holder is reused, so every visibility, text and background change
     * below has a matching reset in the other branch.
     */
    override fun convert(holder: BaseViewHolder, item: StockData) {
        val position = holder.absoluteAdapterPosition
        holder.setText(ViewIds.rankText, (position + 1).toString())
        // Ranks 1 to 3 (positions 0, 1, 2) use the background color with rankTop; all later rows
        // use the skin text color with rankNormal.
        when (position) {
            0, 1, 2 -> {
                holder.setTextColor(
                    ViewIds.rankText,
                    SkinColorHelper.getBackgroundColor(holder.itemView.context)
                )
                val centerTextView =
                    holder.getView<TextView>(ViewIds.rankText)
                centerTextView.setTextAppearance(ResStyle.rankTop)
            }

            else -> {
                holder.setTextColor(
                    ViewIds.rankText,
                    SkinColorHelper.getTextColor(holder.itemView.context)
                )
                val centerTextView =
                    holder.getView<TextView>(ViewIds.rankText)
                centerTextView.setTextAppearance(ResStyle.rankNormal)
            }
        }
        // Only assets whose suffix from assetId counts as US market can show the period row, and
        // only for periodType "1" or "0", which differ just in the label after the value.
        if (StockUtils.isUSMarket(StockUtils.getAssetSuffix(item.assetId))) {
            when (item.periodType) {
                "1" -> {
                    holder.getView<TextView>(ViewIds.periodPriceText)?.isVisible = true
                    holder.getView<TextView>(ViewIds.periodChangeText)?.isVisible = true
                    // Missing periodPrice becomes "--". The change is a fraction string turned
                    // into a percent, so "-0.05" becomes -5, and unparseable text counts as 0,
                    // before two spaces and the period label are appended.
                    holder.setText(ViewIds.periodPriceText, item.periodPrice ?: "--")
                    holder.setText(
                        ViewIds.periodChangeText,
                        "${
                            NumberFormatUtils.formatChangeRatio(
                                NumberParser.parseFloatOrDefault(item.periodChangePct, 0F) * 100,
                                true
                            )
                        }  ${holder.itemView.context.getString(StringRes2.periodTypeOneLabel)}"
                    )
                }

                "0" -> {
                    holder.getView<TextView>(ViewIds.periodPriceText)?.isVisible = true
                    holder.getView<TextView>(ViewIds.periodChangeText)?.isVisible = true
                    holder.setText(ViewIds.periodPriceText, item.periodPrice ?: "--")
                    holder.setText(
                        ViewIds.periodChangeText, "${
                            NumberFormatUtils.formatChangeRatio(
                                NumberParser.parseFloatOrDefault(item.periodChangePct, 0F) * 100,
                                true
                            )
                        }  ${holder.itemView.context.getString(StringRes2.periodTypeZeroLabel)}"
                    )
                }

                else -> {
                    holder.getView<TextView>(ViewIds.periodPriceText)?.isVisible = false
                    holder.getView<TextView>(ViewIds.periodChangeText)?.isVisible = false
                }
            }
        } else {
            // Non-US assets hide both period views, clearing anything left from a previous binding
            // of this holder.
            holder.getView<TextView>(ViewIds.periodPriceText)?.isVisible = false
            holder.getView<TextView>(ViewIds.periodChangeText)?.isVisible = false
        }
        holder.setText(ViewIds.stockNameText, item.stkName)
        holder.setText(ViewIds.stockCodeText, StockUtils.getAssetCode(item.assetId))
        holder.setText(ViewIds.priceText, item.price)
        // The text goes through a float parse times 100, while the color comes from a double parse
        // of the unscaled value, both defaulting to zero on bad input.
        item.changePct.let { changePct ->
            holder.setText(
                ViewIds.changePctText,
                NumberFormatUtils.formatChangeRatio(NumberParser.parseFloatOrDefault(changePct, 0F) * 100, true)
            )
            holder.setTextColor(
                ViewIds.changePctText,
                StockColorHelper.getDoubleChangeColor(
                    holder.itemView.context,
                    NumberParser.parseDoubleOrDefault(changePct, 0.0)
                )
            )
        }
        // The chart is the item's drawable set as the view background, not a separate image view.
        var minuteDrawable = item.minuteDrawable
        var minuteChart = holder.getView<View>(ViewIds.minuteChart)
        if (minuteDrawable != null) {
            minuteChart.background = minuteDrawable
            minuteChart.isVisible = true
        } else {
            // Without a drawable the background is cleared as well as hidden, so a recycled row
            // never shows another stock's chart.
            minuteChart.background = null
            minuteChart.isVisible = false
        }
        // The listener captures this bind's item, so reused holders open the stock they now
        // display.
        holder.itemView.setOnClickListener(
            StockItemClickListener(holder.itemView, item)
        )
    }

    /**
     * Debouncing is keyed on the hashCode of the row view and kept in Settings2.instance, the same
     * fields RankItemClickListener uses, so a tap in either list resets the other's reference.
     */
    class StockItemClickListener(
        private val anchorView: View,
        private val stock: StockData
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Ignore repeated clicks on the same view within the debounce interval
            when (anchorView.hashCode()) {
                Settings2.instance.count -> {
                    val time = System.currentTimeMillis()
                    // Opens only when more than durationMillis has passed since the stored time.
                    // For example, with 300 and a stored 2000, a tap at 2300 is ignored and one at
                    // 2301 opens.
                    if (time - Settings2.instance.timeMillis > Settings2.instance.durationMillis) {
                        Settings2.instance.timeMillis = System.currentTimeMillis()
                        Navigator.openStockInfo(
                            anchorView.context,
                            StockUtils.getAssetSuffix(stock.assetId),
                            stock.assetId,
                            stock.secStype.toString(),
                            stock.stkName
                        )
                    }
                }

                else -> {
                    // A new view records its hash and the current time, then navigates without
                    // waiting.
                    Settings2.instance.count = anchorView.hashCode()
                    Settings2.instance.timeMillis = System.currentTimeMillis()
                    Navigator.openStockInfo(
                        anchorView.context,
                        StockUtils.getAssetSuffix(stock.assetId),
                        stock.assetId,
                        stock.secStype.toString(),
                        stock.stkName
                    )
                }
            }
        }
    }
}
