/*
 * Holds one crypto trading pair's order limits, price bounds and flags as strings, with equality
 * narrowed to the bsFlag field alone.
 */
package cn.belnorex.data.network.entity.trade

data class CryptoInfoData(
        val baseAsset: String,
        val exchangeType: String,
        val loHighAmount: String,
        val loLowAmount: String,
        val loMaxEntrustBalance: String,
        val loMinEntrustBalance: String,
        val maxEntrustPrice: String,
        val minEntrustPrice: String,
        val moHighAmount: String,
        val moLowAmount: String,
        val piAllowed: String,
        val quoteAsset: String,
        val spreadValue: String,
        val stockCode: String,
        val tradeUnit: String,
        val bsFlag: String?
) {

    /**
     * Replaces the data-class equality: two instances are equal whenever bsFlag matches, even if
     * every other field differs, and two null flags count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is CryptoInfoData) {
            return false
        }
        return bsFlag == other.bsFlag
    }

    /**
     * Matches equals, so a null bsFlag hashes to 0.
     */
    override fun hashCode(): Int {
        return bsFlag?.hashCode() ?: 0
    }
}
