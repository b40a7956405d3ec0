/*
 * Renders one AH ranking row from a StockQuote: localized name, asset code, a delay badge, a rate
 * line, an HK and an HS price/change pair each styled by its own colour type, and market tags.
 * onCreateViewHolder inflates the row once, and ViewHolder looks up its views and builds the tag
 * manager a single time. onBindViewHolder then rewrites every one of those views on each bind,
 * because RecyclerView reuses holders across positions and would otherwise show stale values. A
 * row click opens the stock detail screen for the bound quote.
 */
package cn.belnorex.market.view.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.extension.applyTextAppearance
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.AssetUtils
import cn.belnorex.middleware.helper.LocaleNameResolver
import cn.belnorex.middleware.helper.MarketIconHelper
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.widget.tag.TagLayout
import cn.belnorex.middleware.widget.tag.TagLayoutManager
import com.drakeet.multitype.ItemViewBinder
import market.model.StockQuote
import app.res2.LayoutIds2
import app.res2.ViewIds

/**
 * Desc  : AH榜Item
 */
internal class AhRankViewBinder : ItemViewBinder<StockQuote, AhRankViewBinder.ViewHolder>() {

    /**
     * Builds the navigation arguments from the quote: the suffix comes from
     * AssetUtils.getAssetSuffix on the stock code, followed by the code and type themselves, and
     * then the same localized name that the row displays.
     */
    private fun openStockDetail(holder: ViewHolder, item: StockQuote, view: View) {
        Logs.wtf("itemView on click, go to StockActivity")
        val context = holder.itemView.context
        Navigator.openStockInfo(
            context,
            AssetUtils.getAssetSuffix(item.stockCode),
            item.stockCode, item.stockType,
            LocaleNameResolver.pickLocalizedName(item.stockName, item.stockName, item.englishName)
        )
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(LayoutIds2.item_ah_rank, parent, false)
        return ViewHolder(view)
    }

    /**
     * Badge visibility is set in both branches, so a recycled holder never keeps a VISIBLE badge
     * from a delayed quote bound earlier.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: StockQuote) {
        // 更新
        holder.nameView.text =
            LocaleNameResolver.pickLocalizedName(item.stockName, item.stockName, item.englishName)
        // The row shows AssetUtils.getAssetCode of the stock code, while navigation derives a
        // suffix from that same code.
        holder.symbolView.text = AssetUtils.getAssetCode(item.stockCode)
        // 是否slow
        holder.badgeView.visibility = if (item.delay) View.VISIBLE else View.GONE

        holder.subtitleView.text = item.rate
        // The change-named views carry the HK pair and the price-named views carry the HS pair.
        // Each pair is coloured by its own colorType below.
        holder.changeTopView.text = item.hkData.currentPrice
        holder.changeBottomView.text = item.hkData.upDownRate

        holder.priceTopView.text = item.hsData.currentPrice
        holder.priceBottomView.text = item.hsData.upDownRate

        // Each style resource is resolved once and applied to both views of its pair, so the
        // current price and the change rate of one market always share a colour.
        val hsStyle = StockColorHelper.getChangeStyleRes(item.hsData.colorType)
        holder.priceTopView.applyTextAppearance(hsStyle)
        holder.priceBottomView.applyTextAppearance(hsStyle)

        val hkStyle = StockColorHelper.getChangeStyleRes(item.hkData.colorType)
        holder.changeTopView.applyTextAppearance(hkStyle)
        holder.changeBottomView.applyTextAppearance(hkStyle)

        // 设置市场标签
        holder.tagManager.setTagResources(
            *MarketIconHelper.getMarketIconIds(item.marketId, item.stockType)
        )

        // 点击
        holder.itemView.setOnClickListener {
            // The listener is replaced on every bind, so the lambda captures this item rather than
            // one from the holder's previous position.
            openStockDetail(holder, item, it)
        }

    }

    /**
     * ViewHolder
     */
    class ViewHolder(contentView: View) : RecyclerView.ViewHolder(contentView) {
        val nameView: TextView = contentView.findViewById(ViewIds.tv_name)
        val symbolView: TextView = contentView.findViewById(ViewIds.tv_symbol)
        val badgeView: View = contentView.findViewById(ViewIds.badge)
        val priceTopView: TextView = contentView.findViewById(ViewIds.tv_price_top)
        val priceBottomView: TextView = contentView.findViewById(ViewIds.tv_price_bottom)
        val changeTopView: TextView = contentView.findViewById(ViewIds.tv_change_top)
        val changeBottomView: TextView = contentView.findViewById(ViewIds.tv_change_bottom)
        val subtitleView: TextView = contentView.findViewById(ViewIds.tv_rate)
        /**
         * The tag manager wraps tag_layout and is built once per holder; binding only swaps its
         * tag resources.
         */
        val tagManager: TagLayoutManager = TagLayoutManager.TagLayoutManagerBuilder(
            contentView.context, contentView.findViewById<TagLayout>(
                ViewIds.tag_layout
            )
        ).build()
    }

}
