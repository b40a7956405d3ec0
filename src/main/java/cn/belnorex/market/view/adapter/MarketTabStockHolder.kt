/*
 * Binds one stock item to a recycled list row, showing its name, code, last price, signed and
 * styled change rate, and market icon tags. It also sizes the name by market and type, shows a
 * divider from the delay flag, and opens the stock's page on click. Views are looked up once when
 * the holder is built and reused on every bind.
 */
package cn.belnorex.market.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.res2.LayoutIds2
import app.res2.StringIds2
import app.res2.ViewIds
import app.util.DecimalUtils
import cn.belnorex.logger.Logs
import cn.belnorex.market.model.MarketTabStockItemModel
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.MarketIconHelper
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.widget.recyclerview.RecyclerViewHolder
import cn.belnorex.middleware.widget.tag.TagLayout
import cn.belnorex.middleware.widget.tag.TagLayoutManager

class MarketTabStockHolder(parent: ViewGroup) : RecyclerViewHolder<MarketTabStockItemModel>(
        LayoutInflater.from(parent.context).inflate(LayoutIds2.itemMarketTabStock, parent, false)) {

    val nameText: TextView = itemView.findViewById(ViewIds.stockName)
    val codeText: TextView = itemView.findViewById(ViewIds.stockCode)
    val subtitleText: TextView = itemView.findViewById(ViewIds.subtitle)
    val changeText: TextView = itemView.findViewById(ViewIds.change)
    val dividerView: View = itemView.findViewById(ViewIds.divider)
    /**
     * Built once per holder around the row's TagLayout; each bind replaces its tag resources with
     * the current item's market icon.
     */
    val tagManager = TagLayoutManager.TagLayoutManagerBuilder(itemView.context, itemView.findViewById<TagLayout>(ViewIds.tagLayout))
            .build()

    /**
     * Each branch below sets both outcomes (style, text size, visibility), so a recycled row never
     * keeps the previous item's look.
     */
    override fun onBindItem(item: MarketTabStockItemModel, position: Int) {

        val context = itemView.context

        nameText.text = item.stockName

        codeText.text = item.stockCode

        subtitleText.text = item.lastPrice

        // Only a strictly positive rate gets "+"; zero and negatives show none. A non-numeric rate
        // shows none either.
        val changePrefix = if ((item.rate.toDoubleOrNull() ?: 0.0) > 0) "+" else ""
        // For example, rate "1.5" shows "+" followed by the rate formatted to two places.
        changeText.text = changePrefix + DecimalUtils.formatStringSimple(item.rate, 2)
        val sign = StockUtils.signOfString(item.rate)
        // Sign value 2 uses the title text appearance; every other sign takes its style from
        // StockColorHelper.
        if (sign == 2) {
            changeText.setTextAppearance(context, StringIds2.titleId)
        } else {
            changeText.setTextAppearance(context, StockColorHelper.getChangeStyleRes(sign))
        }

        tagManager.setTagResources(MarketIconHelper.getMarketIcon(item.marketCode))

        // Only items with market code "us" and stock type "020102" get the 12f name; all others
        // get 15f.
        if (item.marketCode == "us" && "020102" == item.stockType){
            nameText.textSize = 12f
        } else {
            nameText.textSize = 15f
        }

        // Only the exact string "1" shows the divider; any other value, null included, hides it.
        if (item.delay == "1") {
            dividerView.visibility = View.VISIBLE
        } else {
            dividerView.visibility = View.GONE
        }

        // The listener is replaced on every bind, so a click always uses the item bound last.
        itemView.setOnClickListener { openStockDetail(item, context, it) }
    }

    companion object {

        /**
         * Logs the stock code and type, then hands the market code, code, type and name to
         * Navigator.openNewStock.
         */
        fun openStockDetail(item: MarketTabStockItemModel, context: Context, view: View) {
            Logs.wtf("on click stock item with stockCode = " + item.stockCode + ", stockType = " + item.stockType)
            Navigator.openNewStock(context, item.marketCode, item.stockCode, item.stockType, item.stockName)
        }

    }

}
