/*
 * Renders one margin-trading stock row from a StockSummary and opens the stock detail screen on
 * tap. The ViewHolder finds its views and builds a TagLayoutManager once. onBindViewHolder then
 * fills the code, localized name, signed change ratio, last price and mortgage rate, toggles the
 * delay marker, picks the change colour and sets the market tags. The click goes through Navigator
 * with the item's market code, stock code, type and name.
 */
package cn.belnorex.market.view.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.res2.LayoutIds2
import app.res2.StringIds2
import app.res2.ViewIds

import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.MarketIconHelper
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.LocaleNameResolver
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.widget.tag.TagLayout
import cn.belnorex.middleware.widget.tag.TagLayoutManager

import com.drakeet.multitype.ItemViewBinder

import market.model.StockSummary

/**
 * 两融交易列表-两融个股
 */
internal class MarginStockViewBinder : ItemViewBinder<StockSummary, MarginStockViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: StockSummary) {
        // The views show other fields than their names suggest: nameView holds the asset code,
        // priceView the name, tagView the last price and extraView the mortgage rate.
        holder.nameView.text = StockUtils.getAssetCode(item.stockCode)
        holder.priceView.text = LocaleNameResolver.pickLocalizedName(item.stockName, item.stockName, item.englishName) // 名字
        holder.changeView.text = NumberFormatUtils.formatChangeRatioStringSigned(item.changeRatio, true)
        holder.tagView.text = item.lastPrice
        holder.extraView.text = item.mortgageRate

        holder.changeIndicator.apply {
            if (item.delay) {
                visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the marker's space, so rows with and without a
                // delay keep the same layout.
                visibility = View.INVISIBLE
            }
        }
        // colorType 2 takes the fixed titleId appearance; other values go through
        // StockColorHelper.
        if(item.colorType == 2){
            holder.changeView.setTextAppearance(holder.itemView.context, StringIds2.titleId)
        }else{
            holder.changeView.setTextAppearance(holder.itemView.context, StockColorHelper.getChangeStyleRes(item.colorType))
        }
        // The icon ids returned for the market code and stock type are spread with * into the
        // vararg setTagResources, and this happens again on every bind.
        holder.tagLayoutManager.setTagResources(
            *MarketIconHelper.getMarketIconIds(
                item.marketCode,
                item.stockType
            )
        )
        holder.itemView.setOnClickListener { view ->

            Logs.wtf("margin stock itemView click, stockCode = ${item.stockCode}")
            Navigator.openStockInfo(view.context, item.marketCode, item.stockCode, item.stockType, item.stockName)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val rootView = inflater.inflate(LayoutIds2.itemMarginStock, parent, false)
        return ViewHolder(rootView)
    }

    internal class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(ViewIds.stockCode)
        val priceView: TextView = itemView.findViewById(ViewIds.nameText)
        val changeView: TextView = itemView.findViewById(ViewIds.stockChangeRatio)
        val tagView: TextView = itemView.findViewById(ViewIds.stockLastPrice)
        val extraView: TextView = itemView.findViewById(ViewIds.stockMortgageRate)
        val changeIndicator: View = itemView.findViewById(ViewIds.delayIndicator)

        /**
         * Built once per holder in its constructor, so each bind only sets tags instead of
         * creating a manager.
         */
        val tagLayoutManager: TagLayoutManager = TagLayoutManager.TagLayoutManagerBuilder(
            itemView.context,
            itemView.findViewById<TagLayout>(ViewIds.tagLayout)
        )
            .build()
    }

}
