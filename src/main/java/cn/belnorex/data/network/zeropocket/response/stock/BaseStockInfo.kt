/*
 * Wraps four mutable strings as an IStockInfo; each getter reads its field on every call, so
 * reassigning a var changes what the interface returns.
 */
package cn.belnorex.data.network.zeropocket.response.stock

import cn.belnorex.data.commonentity.IStockInfo

data class BaseStockInfo(
    var marketCode: String,
    var stockName: String,
    var stockCode: String,
    var stockType: String
) : IStockInfo {
    override fun assetId(): String = stockCode

    /**
     * engName, stkName and traditionalName all return the same stockName, so no separate English
     * or traditional name is kept.
     */
    override fun engName(): String = stockName

    override fun mkt(): String = marketCode

    override fun stkName(): String = stockName

    override fun stockType(): String = stockType

    override fun traditionalName(): String = stockName
}
