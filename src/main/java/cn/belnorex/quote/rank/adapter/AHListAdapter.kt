/*
 * Binds one AH-share row from AHListData, showing the Hong Kong listing's market icon, name, code,
 * delay tag, price and change percentage, the mainland listing's price and change percentage, and
 * the premium rate. Missing text values show "--". Each side's price and change colours come from
 * that side's own changePct, with null treated as 0.0. Tapping a row opens the Hong Kong stock's
 * detail page, gated by click-throttle state held in ClickThrottle and shared by every view.
 */
package cn.belnorex.quote.rank.adapter

import android.widget.TextView
import cn.belnorex.base.extension.ClickThrottle
import cn.belnorex.data.network.entity.market.AHListData
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.AssetUtils
import cn.belnorex.middleware.helper.MarketIconHelper
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.manager.StockColorHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.resources4.LayoutIds
import quoteresources.ResourceIds

/**
 * AH 股列表 adapter
 */
class AHListAdapter : BaseQuickAdapter<AHListData, BaseViewHolder>(LayoutIds.itemAhList) {


    override fun convert(viewHolder: BaseViewHolder, data: AHListData) {
        // Empty when the Hong Kong data is missing; the asset suffix selects the market icon.
        val assetId = data.hkRankingData?.assetId ?: ""
        viewHolder.apply {
            setImageResource(
                ResourceIds.ivMarket,
                MarketIconHelper.getMarketIcon(
                    AssetUtils.getAssetSuffix(assetId)
                )
            )

            setText(ResourceIds.tvHkName, data.hkRankingData?.stkName ?: "--")
            setText(ResourceIds.tvHkCode, AssetUtils.getAssetCode(data.hkRankingData?.assetId ?: ""))
            setText(ResourceIds.tvHkCode, AssetUtils.getAssetCode(data.hkRankingData?.assetId ?: ""))

            setVisible(ResourceIds.delayTag, data.hkRankingData?.isDelay == 1)
            setText(ResourceIds.tvHkPrice, data.hkRankingData?.price ?: "--")
            val tvPrice = getView<TextView>(ResourceIds.tvHkPrice)
            // The price is coloured by the change percentage, not by the price itself.
            setChangeTextColor(tvPrice, data.hkRankingData?.changePct)

            // A null change percentage becomes an empty string before formatting.
            setText(
                ResourceIds.tvHkChangePct,
                NumberFormatUtils.formatPercentFromStringScaled(
                    data.hkRankingData?.changePct?.toString() ?: "",
                    true
                )
            )
            val tvChange1 = getView<TextView>(ResourceIds.tvHkChangePct)
            setChangeTextColor(tvChange1, data.hkRankingData?.changePct)

            setText(ResourceIds.tvMlPrice, data.mlRankingData?.price ?: "--")
            val tvPriceML = getView<TextView>(ResourceIds.tvMlPrice)
            setChangeTextColor(tvPriceML, data.mlRankingData?.changePct)


            setText(
                ResourceIds.tvMlChangePct,
                NumberFormatUtils.formatPercentFromStringScaled(
                    data.mlRankingData?.changePct?.toString() ?: "",
                    true
                )
            )
            val tvChange2 = getView<TextView>(ResourceIds.tvMlChangePct)
            setChangeTextColor(tvChange2, data.mlRankingData?.changePct)


            setText(
                ResourceIds.tvPremiumRate,
                NumberFormatUtils.formatChangeRatioStringSigned(data.premiumRate ?: "", true)
            )

            // Row views are recycled, so different rows bound to the same itemView count as the
            // same view for throttling.
            viewHolder.itemView.setOnClickListener {
                // 防止短时间内重复点击同一个 view
                if (viewHolder.itemView.hashCode() != ClickThrottle.lastClickViewHash) {
                    ClickThrottle.lastClickViewHash = viewHolder.itemView.hashCode()
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                } else {
                    if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= ClickThrottle.clickInterval) {
                        return@setOnClickListener
                    }
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                }
                // Navigation uses only the Hong Kong side's asset id, type and name, even though
                // the row also shows mainland data.
                Navigator.openStockInfo(
                    viewHolder.itemView.context,
                    AssetUtils.getAssetSuffix(data.hkRankingData?.assetId ?: ""),
                    data.hkRankingData?.assetId ?: "",
                    data.hkRankingData?.secStype ?: "",
                    data.hkRankingData?.stkName ?: ""
                )
            }
        }
    }

    /**
     * A null change is coloured as 0.0.
     */
    fun setChangeTextColor(textView: TextView, changePct: Double?) {
        textView.setTextColor(
            StockColorHelper.getDoubleChangeColor(
                textView.context,
                changePct ?: 0.0
            )
        )
    }

}
