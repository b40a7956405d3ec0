/*
 * Holds one watchlist row's quote as preformatted display strings next to their numeric values,
 * and answers the IStockInfo getters from its market, name, type and code fields. Equality and
 * hashing use only unique, the stock code, productId and productType, so a row stays equal to its
 * older copies while prices, flags and the off-exchange quote change. clone rebuilds the row
 * through the constructor. The nested off-exchange model is compared by value instead, over all
 * six of its fields.
 */
package cn.belnorex.watchlist.module.roottab.model

import cn.belnorex.data.commonentity.IStockInfo
import cn.belnorex.graph.entity.TimesEntity

class WatchlistStockItemModel(
    var topBox: String,
    var marketCode: String,
    var stockCnName: String,
    var stockEnName: String,
    val stockCode: String,
    var currentPrice: String,
    var changeRate: String,
    var changeValue: String,
    var marketValue: String,
    var marketValueNum: Double,
    var changeRateNum: Double,
    var changeValueNum: Double,
    var stockState: String,
    var stockType: String,
    var isin: String,
    val unique: String,
    val currency: String,
    val productId: String,
    val productType: String,
    var delay: Boolean,
    var displayValueType: Int = 0,
    var isChange: Int,
    var upOrDown: Int,
    var priceRemindValid: Boolean,
    var hsgConnectFlag: Long,
    var offExchange: WatchlistStockOffExchangeModel?,
    var miniK: List<TimesEntity>? = null,
    var marginStart: Float = 15f,
    var specialFocus: Boolean = false,
    var isPosition: Boolean = false,
    var isRemind: Boolean = false,
    var isZht: Boolean = true,
) :
    IStockInfo,
    Cloneable {

    override fun mkt(): String {
        return marketCode
    }

    /**
     * stkName and traditionalName both return stockCnName, because no separate traditional name is
     * stored.
     */
    override fun stkName(): String {
        return stockCnName
    }

    override fun engName(): String {
        return stockEnName
    }

    override fun stockType(): String {
        return stockType
    }

    override fun traditionalName(): String {
        return stockCnName
    }

    /**
     * Copies by passing each field back to the constructor, except marginStart, which falls back
     * to its default of 15f, and initialized, which starts at true again. offExchange and miniK
     * are passed as the same references, so the clone shares those objects with the original.
     */
    public override fun clone(): WatchlistStockItemModel {
        return WatchlistStockItemModel(
            this.topBox,
            this.marketCode,
            this.stockCnName,
            this.stockEnName,
            this.stockCode,
            this.currentPrice,
            this.changeRate,
            this.changeValue,
            this.marketValue,
            this.marketValueNum,
            this.changeRateNum,
            this.changeValueNum,
            this.stockState,
            this.stockType,
            this.isin,
            this.unique,
            this.currency,
            this.productId,
            this.productType,
            this.delay,
            this.displayValueType,
            this.isChange,
            this.upOrDown,
            this.priceRemindValid,
            this.hsgConnectFlag,
            this.offExchange,
            this.miniK,
            specialFocus = this.specialFocus,
            isPosition = this.isPosition,
            isRemind = this.isRemind,
            isZht = this.isZht
        )
    }

    class WatchlistStockOffExchangeModel(
        var currentPrice: String,
        var changeRate: String,
        var changeValue: String,
        var upOrDown: Int,
        var offStatus: Long,
        var delay: Boolean,
    ) {
        /**
         * Compares every field, unlike the outer model, so any change in price, change, status or
         * delay makes two snapshots unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as WatchlistStockOffExchangeModel

            if (currentPrice != other.currentPrice) return false
            if (changeRate != other.changeRate) return false
            if (changeValue != other.changeValue) return false
            if (upOrDown != other.upOrDown) return false
            if (offStatus != other.offStatus) return false
            if (delay != other.delay) return false

            return true
        }

        /**
         * Folds the same six fields as equals with the 31 multiplier, so equal snapshots always
         * hash alike. upOrDown is added as its raw Int value.
         */
        override fun hashCode(): Int {
            var result = currentPrice.hashCode()
            result = 31 * result + changeRate.hashCode()
            result = 31 * result + changeValue.hashCode()
            result = 31 * result + upOrDown
            result = 31 * result + offStatus.hashCode()
            result = 31 * result + delay.hashCode()
            return result
        }
    }

    override fun assetId(): String {
        return stockCode
    }

    /**
     * Prices, flags and names are ignored, so a row with a new quote still equals the row it came
     * from; only the four identity fields decide.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WatchlistStockItemModel) return false

        if (this.unique != other.unique) return false
        if (this.stockCodeSnapshot != other.stockCodeSnapshot) return false
        if (this.productId != other.productId) return false
        if (this.productType != other.productType) return false

        return true
    }


    override fun hashCode(): Int {
        var result = unique.hashCode()
        result = 31 * result + stockCodeSnapshot.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + productType.hashCode()
        return result
    }

    /**
     * Taken from stockCode while the object is being built, so equals and hashCode can read it as
     * soon as construction ends.
     */
    private val stockCodeSnapshot: String = stockCode

    /**
     * Starts true on every new instance, clones included.
     */
    var initialized = true

}
