package cn.belnorex.stock.model

import cn.belnorex.data.network.entity.stock.GreyMarketResponse

/**
 * The head line of the stock page: name, price, change ratio and its rise/fall flag, as the stock
 * page's title menu shows them.
 */
data class StockPriceModel(
    val stockName: String,
    val priceText: String,
    val ratioText: String,
    val priceFlag: Int,
    val stockState: String,
    val statusFlag: Boolean,
    val greyMarketData: GreyMarketResponse.Data?,
    val isIndex: Boolean
)
