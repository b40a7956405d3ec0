/*
 * Binds each StockData row of a ranked list and numbers it from its adapter position, giving the
 * first three ranks a distinct look. It shows an extra period price and change row only for
 * US-market assets whose periodType is "1" or "0", then fills in name, code, price and a colored
 * change percentage. Each bind attaches a new RankItemClickListener holding the row view and item.
 * Its onClick reads and writes the shared Settings2.instance fields count, timeMillis and
 * durationMillis to drop rapid repeat taps before opening the stock detail screen through
 * Navigator.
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

class HotRankListAdapter : BaseQuickAdapter<StockData, BaseViewHolder>(LayoutIds.hotRankListItem) {

    /**
     * Runs for every bind, including recycled holders, so each branch below sets every property it
     * touches and relies on no layout defaults.
     */
    override fun convert(holder: BaseViewHolder, item: StockData) {
        val position = holder.absoluteAdapterPosition
        holder.setText(ViewIds.rankText, (position + 1).toString())
        // Positions 0 to 2 (shown as ranks 1 to 3) get the background-colored rankTop look; any
        // other position gets the normal text color and rankNormal.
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
        // Whether the period row can show depends on the suffix derived from assetId; non-US
        // assets always hide both period views.
        if (StockUtils.isUSMarket(StockUtils.getAssetSuffix(item.assetId))) {
            when (item.periodType) {
                "1" -> {
                    holder.getView<TextView>(ViewIds.periodPriceText)?.isVisible = true
                    holder.getView<TextView>(ViewIds.periodChangeText)?.isVisible = true
                    // A null periodPrice shows "--". periodChangePct is parsed as a fraction, with
                    // unparseable input taken as 0, then scaled by 100, so "0.0123" is passed on
                    // as 1.23.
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
                    // Any other periodType hides the row, so a recycled holder cannot keep another
                    // stock's period values.
                    holder.getView<TextView>(ViewIds.periodPriceText)?.isVisible = false
                    holder.getView<TextView>(ViewIds.periodChangeText)?.isVisible = false
                }
            }
        } else {
            holder.getView<TextView>(ViewIds.periodPriceText)?.isVisible = false
            holder.getView<TextView>(ViewIds.periodChangeText)?.isVisible = false
        }
        holder.setText(ViewIds.stockNameText, item.stkName)
        holder.setText(ViewIds.stockCodeText, StockUtils.getAssetCode(item.assetId))
        holder.setText(ViewIds.priceText, item.price)
        // The text uses the fraction-times-100 conversion, while the color comes from a separate
        // double parse of the same string that falls back to 0.0.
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
        // A fresh listener per bind keeps the click tied to the item this view currently shows.
        holder.itemView.setOnClickListener(
            RankItemClickListener(holder.itemView, item)
        )
    }

    class RankItemClickListener(
        private val anchorView: View,
        private val stock: StockData
    ) :
        View.OnClickListener {
        override fun onClick(v: View) {
            // Ignore repeated clicks on the same view within the debounce interval
            when (anchorView.hashCode()) {
                // This is the same view as the last recorded tap, so it opens only after more than
                // durationMillis. For example, with durationMillis 500 and timeMillis 1000, a tap
                // at 1400 is dropped, while one at 1600 opens and resets timeMillis.
                Settings2.instance.count -> {
                    val time = System.currentTimeMillis()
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
                    // A tap on a different view opens at once and becomes the new reference for
                    // later repeat checks; this state is shared with the listener in
                    // HotStockAdapter.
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
