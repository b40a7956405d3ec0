package cn.belnorex.stock.model

import cn.belnorex.data.network.entity.stock.GreyMarketResponse

/**
 * The title bar of the stock page: name, status line and price line ([priceInfo] in the colour
 * of [colorType]). [supportDelete] marks a delayed quote; [sharedBtnConfig] enables the trade
 * button; [refreshTime] marks a header refreshed from a push.
 */
data class StockHeader(
    val title: String,
    val subtitle: String,
    val priceInfo: String,
    val colorType: Int,
    val supportDelete: Boolean,
    val showRightArrow: Boolean,
    val greyMarket: GreyMarketResponse.Data?,
    val secuState: String?,
    val sharedBtnConfig: Boolean,
    val refreshTime: Boolean = true
)
