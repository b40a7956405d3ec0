/*
 * Wraps basic stock fields and exposes them through IStockInfo accessors, with a mutable watch
 * type. It overrides no equality, so two instances are equal only when they are the same object.
 */
package search

import cn.belnorex.data.commonentity.IStockInfo

class StockBasicInfoModel(
    val marketCode: String,
    val stockCode: String,
    val stockType: String,
    val stockName: String,
    val chineseName: String,
    val traditionalName: String,
    val englishName: String,
    val stockStatus: String,
    val hsgConnectFlag: Int,
    var watchType: Int,
) : IStockInfo {
    override fun engName(): String {
        return englishName
    }

    override fun mkt(): String {
        return marketCode
    }

    /**
     * Returns stockName here, whereas StockSearchItemModel answers stkName with chineseName.
     */
    override fun stkName(): String {
        return stockName
    }

    override fun traditionalName(): String {
        return traditionalName
    }

    override fun assetId(): String {
        return stockCode
    }

    override fun stockType(): String {
        return stockType
    }
}
