/*
 * Models one brand row listed under a company hit, carrying the highlight word used for display
 * and two mutable view flags. Equality and hashing cover the five constructor values only, so
 * toggling selected or isLast leaves equals and hashCode unchanged.
 */
package search

class BrandSearchRelatedItemModel(
    val marketCode: String,
    val stockCode: String,
    val brandName: String,
    val companyName: String,
    val highlightWord: String
) {

    /**
     * Concatenated without a separator at construction; because the constructor values are
     * read-only, the key always matches them.
     */
    val marketStockKey = marketCode + stockCode
    var selected: Boolean = false
    var isLast: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrandSearchRelatedItemModel) return false

        if (marketCode != other.marketCode) return false
        if (stockCode != other.stockCode) return false
        if (brandName != other.brandName) return false
        if (companyName != other.companyName) return false
        if (highlightWord != other.highlightWord) return false

        return true
    }

    override fun hashCode(): Int {
        var result = marketCode.hashCode()
        result = 31 * result + stockCode.hashCode()
        result = 31 * result + brandName.hashCode()
        result = 31 * result + companyName.hashCode()
        result = 31 * result + highlightWord.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrandSearchRelatedItemModel(marketCode=$marketCode, stockCode=$stockCode, brandName=$brandName, companyName=$companyName, highlightWord=$highlightWord)"
    }
}
