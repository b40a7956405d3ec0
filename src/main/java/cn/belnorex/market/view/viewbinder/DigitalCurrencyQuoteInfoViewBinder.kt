/*
 * Binds one StockDetail2 quote into a RecyclerView row for the multitype adapter.
 * onCreateViewHolder inflates the row, and the ViewHolder looks up its seven TextViews once;
 * onBindViewHolder then copies fields into them on each bind. Numeric fields pass through
 * QuoteFormatter.formatAmount, while exchange and changeRatio are shown as given.
 */
package cn.belnorex.market.view.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.market.QuoteFormatter
import app.res2.LayoutIds2
import app.res2.ViewIds

import com.drakeet.multitype.ItemViewBinder

import market.model.StockDetail2

internal class DigitalCurrencyQuoteInfoViewBinder : ItemViewBinder<StockDetail2, DigitalCurrencyQuoteInfoViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: StockDetail2) {
        holder.codeView.text = item.exchange//代码
        //现价
        holder.priceView.text = QuoteFormatter.formatAmount(item.lastPrice)
        // The change view shows lastPrice2 as it is; no difference is computed here.
        holder.changeView.text = QuoteFormatter.formatAmount(item.lastPrice2)
        holder.trendView.text = item.changeRatio
        // The trend text's style is chosen from the same changeRatio string it displays, so its
        // text and colour come from one value.
        holder.trendView.setTextAppearance(
            holder.itemView.context,
            QuoteFormatter.getChangeColorRes(item.changeRatio)
        )
        // The view named for market cap shows high, and the turnover view below shows low.
        holder.marketCapView.text = QuoteFormatter.formatAmount(item.high)
        holder.turnoverView.text = QuoteFormatter.formatAmount(item.low)
        holder.volumeView.text = QuoteFormatter.formatAmount(item.volume)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(LayoutIds2.itemDigitalCurrencyQuoteInfo, parent, false)
        return ViewHolder(view)
    }

    internal class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val codeView: TextView = itemView.findViewById(ViewIds.quoteCode)
        val priceView: TextView = itemView.findViewById(ViewIds.quotePrice)
        val changeView: TextView = itemView.findViewById(ViewIds.quoteChange)
        val trendView: TextView = itemView.findViewById(ViewIds.quoteTrend)

        val volumeView: TextView = itemView.findViewById(ViewIds.quoteVolume)
        val turnoverView: TextView = itemView.findViewById(ViewIds.quoteTurnover)
        val marketCapView: TextView = itemView.findViewById(ViewIds.quoteMarketCap)
    }
}
