/*
 * Models one company hit in a brand search, carrying the brand rows shown beneath it and two
 * mutable view flags. Equality and hashing use only the four constructor values, so adding related
 * items or toggling selected or isLast never changes equals or hashCode.
 */
package search

class BrandSearchCompanyItemModel(
    val marketCode: String,
    val stockCode: String,
    val name: String,
    val highlightWord: String
) {

    /**
     * Joined with no separator, so market "A1" with stock "2" gives the same key as market "A"
     * with stock "12".
     */
    val marketStockKey = marketCode + stockCode
    val relatedItems = mutableListOf<BrandSearchRelatedItemModel>()
    var selected: Boolean = false
    var isLast: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrandSearchCompanyItemModel) return false

        if (marketCode != other.marketCode) return false
        if (stockCode != other.stockCode) return false
        if (name != other.name) return false
        if (highlightWord != other.highlightWord) return false

        return true
    }

    override fun hashCode(): Int {
        var result = marketCode.hashCode()
        result = 31 * result + stockCode.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + highlightWord.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrandSearchCompanyItemModel(marketCode=$marketCode, stockCode=$stockCode, name=$name, highlightWord=$highlightWord)"
    }
}
