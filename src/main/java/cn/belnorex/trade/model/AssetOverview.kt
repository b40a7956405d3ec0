package cn.belnorex.trade.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import cn.belnorex.trade.widget.PopupEntry

// 资产概况bean对象
class AssetOverview(
    val marketCode: String,
    @StringRes val marketValueName: Int,
    @DrawableRes val marketValueNameDrawableRes: Int,
    val marketValue: String,
    val totalProfitLossValue: String,
    val totalProfitLossRatio: String,
    @StyleRes val totalProfitLossValueColorRes: Int,
    val stockPositionList: List<StockPosition>,
    var assetHideEnable: Boolean = false, /*资产是否隐藏*/
    var aggregatePositionHideEnable: Boolean = false, // 聚合持仓是否隐藏
) {
    // 股票持仓bean对象
    class StockPosition(
        val marketCode: String,
        val stockName: String,
        val stockCodeAndMarket: String,
        val stockCode: String,
        val stockType: String,
        val stockCodeTagDrawableResList: List<Int>,
        val marketValue: String,
        val holdValue: String,
        val canSellValue: String,
        val currentPrice: String,
        val costPrice: String,
        val profitLossNumber: String,
        val profitLossPercent: String,
        val profitLossRatio: String,
        @StyleRes val profitLossColorRes: Int,
        val todayProfitLossNumber: String,
        val todayProfitLossPercent: String,
        @StyleRes val todayProfitLossColorRes: Int,
        val funcEntryList: List<PopupEntry>,
        var showFuncEntryEnable: Boolean = false,
        var isGiveaway: Boolean = false, /*是否是赠送股票持仓*/
        var assetHideEnable: Boolean = false /*资产是否隐藏*/
    )
}
