/*
 * Models one stock search hit with its names, status, trade flag and mutable watched and isZht
 * flags, and answers IStockInfo from those fields. isAvailable returns isZht only for markets that
 * StockUtils.isSZMarket accepts and true for all others. Equality covers every constructor value,
 * the mutable ones included, while the selected flag stays outside it.
 */
package search

import cn.belnorex.data.commonentity.IStockInfo
import cn.belnorex.middleware.helper.StockUtils

class StockSearchItemModel(
    val marketCode: String,
    val stockCode: String,
    val stockType: String,
    val stockName: String,
    val chineseName: String,
    val traditionalName: String,
    val englishName: String,
    val stockStatus: String,
    val hsgConnectFlag: Int,
    val canTrade: Boolean,
    var watched: Boolean,
    var isZht: Boolean
) : IStockInfo {

    /**
     * Left out of equals and hashCode, so toggling it does not change how the item matches in
     * collections.
     */
    var selected = false

    /**
     * For a market code that isSZMarket accepts, the answer follows isZht; for any other market it
     * is true whatever isZht holds.
     */
    fun isAvailable(): Boolean {
        return if (StockUtils.isSZMarket(marketCode)) {
            isZht
        } else {
            true
        }
    }

    override fun engName(): String {
        return englishName
    }

    override fun mkt(): String {
        return marketCode
    }

    /**
     * Answers with chineseName, not stockName; stockName only shows up in equals, hashCode and
     * toString.
     */
    override fun stkName(): String {
        return chineseName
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

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StockSearchItemModel) return false

        if (marketCode != other.marketCode) return false
        if (stockCode != other.stockCode) return false
        if (stockType != other.stockType) return false
        if (stockName != other.stockName) return false
        if (chineseName != other.chineseName) return false
        if (traditionalName != other.traditionalName) return false
        if (englishName != other.englishName) return false
        if (stockStatus != other.stockStatus) return false
        if (hsgConnectFlag != other.hsgConnectFlag) return false
        if (canTrade != other.canTrade) return false
        // watched and isZht are vars, so changing either after an instance is stored as a hash key
        // or set element makes later lookups miss it.
        if (watched != other.watched) return false
        if (isZht != other.isZht) return false

        return true
    }

    override fun hashCode(): Int {
        var result = marketCode.hashCode()
        result = 31 * result + stockCode.hashCode()
        result = 31 * result + stockType.hashCode()
        result = 31 * result + stockName.hashCode()
        result = 31 * result + chineseName.hashCode()
        result = 31 * result + traditionalName.hashCode()
        result = 31 * result + englishName.hashCode()
        result = 31 * result + stockStatus.hashCode()
        // An Int's hash is its own value, so the flag is added directly; the multiply-add may wrap
        // on overflow, which a hash tolerates.
        result = 31 * result + hsgConnectFlag
        result = 31 * result + canTrade.hashCode()
        result = 31 * result + watched.hashCode()
        result = 31 * result + isZht.hashCode()
        return result
    }

    override fun toString(): String {
        return "StockSearchItemModel(marketCode=$marketCode, stockCode=$stockCode, stockType=$stockType, stockName=$stockName, chineseName=$chineseName, traditionalName=$traditionalName, englishName=$englishName, stockStatus=$stockStatus, hsgConnectFlag=$hsgConnectFlag, canTrade=$canTrade, watched=$watched, isZht=$isZht)"
    }
}
