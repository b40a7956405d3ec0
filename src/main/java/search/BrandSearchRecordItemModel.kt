/*
 * Models one brand search record as four read-only strings, with value equality over all four and
 * a combined market and stock key.
 */
package search

class BrandSearchRecordItemModel(
    val marketCode: String,
    val stockCode: String,
    val companyName: String,
    val brandName: String
) {

    /**
     * Derived once at construction by plain concatenation and left out of equals and hashCode,
     * which already cover both of its parts.
     */
    val marketStockKey = marketCode + stockCode

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrandSearchRecordItemModel) return false

        if (marketCode != other.marketCode) return false
        if (stockCode != other.stockCode) return false
        if (companyName != other.companyName) return false
        if (brandName != other.brandName) return false

        return true
    }

    /**
     * Uses the same fields in the same order as equals, so equal records always hash alike.
     */
    override fun hashCode(): Int {
        var result = marketCode.hashCode()
        result = 31 * result + stockCode.hashCode()
        result = 31 * result + companyName.hashCode()
        result = 31 * result + brandName.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrandSearchRecordItemModel(marketCode=$marketCode, stockCode=$stockCode, companyName=$companyName, brandName=$brandName)"
    }
}
