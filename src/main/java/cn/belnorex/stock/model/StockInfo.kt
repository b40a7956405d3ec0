package cn.belnorex.stock.model

import cn.belnorex.middleware.model.StockIconItem
import cn.belnorex.middleware.model.StockIconTipsItem

/**
 * The price line of the stock page: [priceText] is the last price, or the status text when the
 * stock does not trade normally ([isNormal] false); [changeColor] colours the change.
 */
data class StockInfo(
    val marketCode: String,
    val priceText: String,
    val currency: String,
    val isNormal: Boolean,
    val changeValue: String,
    val changeRatio: String,
    val changeColor: Int,
    val icons: List<StockIconItem>,
    val iconTips: List<StockIconTipsItem>
)
