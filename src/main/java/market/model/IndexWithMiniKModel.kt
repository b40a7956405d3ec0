/*
 * Holds one index row: a StockItem, market code, stock type and code, a mutable color type and an
 * optional mini chart series. Equality and hashing use the same five fields, so equal rows hash
 * alike.
 */
package market.model

import app.widget.model.StockItem
import cn.belnorex.graph.entity.TimesEntity

class IndexWithMiniKModel(val stockItemData: StockItem, val marketCode: String,
                          val stockType: String, val stockCode: String, var colorType: Int, var miniK: List<TimesEntity>?) {

    // miniK is left out of equality and hashing on purpose
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // For a null argument other?.javaClass is null, so the test fails and null never equals a
        // row; any other class is rejected before the cast.
        if (IndexWithMiniKModel::class.java != other?.javaClass) return false

        other as IndexWithMiniKModel

        if (stockItemData != other.stockItemData) return false
        if (marketCode != other.marketCode) return false
        if (stockType != other.stockType) return false
        if (stockCode != other.stockCode) return false
        if (colorType != other.colorType) return false

        return true
    }

    /**
     * Folds the fields with multiplier 31; colorType is a var, so the hash follows its current
     * value, e.g. a running result of 1 and colorType 2 give 33.
     */
    override fun hashCode(): Int {
        var result = stockItemData.hashCode()
        result = 31 * result + marketCode.hashCode()
        result = 31 * result + stockType.hashCode()
        result = 31 * result + stockCode.hashCode()
        result = 31 * result + colorType
        return result
    }


    /**
     * Prints only the code, e.g. IndexWithMiniKModel(stockCode='ABC').
     */
    override fun toString(): String {
        return "IndexWithMiniKModel(stockCode='$stockCode')"
    }
}
