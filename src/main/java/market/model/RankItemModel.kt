/*
 * Describes one rank list entry: market, type, sector and list keys, a title, a function giving a
 * rate color from a Context, a color type, an optional rate and company value, names and rate.
 * equals and hashCode both cover all twelve fields in the same order.
 */
package market.model

import android.content.Context

/**
 * rateColorResGetter maps a Context to an Int at call time, so the value depends on the Context
 * passed in.
 */
class RankItemModel(val marketId: String, val stockType: String, val sector: String,
                    val listType: String, val title: String, val rateColorResGetter: (context: Context) -> Int, val colorType: Int,
                    val rate: Double?, val companyValue: String, val companyCnName: String,
                    val companyEnName: String, val companyRate: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (RankItemModel::class.java != other?.javaClass) return false

        other as RankItemModel

        if (marketId != other.marketId) return false
        if (stockType != other.stockType) return false
        if (sector != other.sector) return false
        if (listType != other.listType) return false
        if (title != other.title) return false
        // Function fields compare with their own equals, which for a lambda without an override is
        // identity, so models built with separate lambdas are unequal.
        if (rateColorResGetter != other.rateColorResGetter) return false
        if (colorType != other.colorType) return false
        if (rate != other.rate) return false
        if (companyValue != other.companyValue) return false
        if (companyCnName != other.companyCnName) return false
        if (companyEnName != other.companyEnName) return false
        if (companyRate != other.companyRate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = marketId.hashCode()
        result = 31 * result + stockType.hashCode()
        result = 31 * result + sector.hashCode()
        result = 31 * result + listType.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + rateColorResGetter.hashCode()
        result = 31 * result + colorType
        // A null rate contributes 0, e.g. a running result of 5 gives 31*5+0 = 155.
        result = 31 * result + (rate?.hashCode() ?: 0)
        result = 31 * result + companyValue.hashCode()
        result = 31 * result + companyCnName.hashCode()
        result = 31 * result + companyEnName.hashCode()
        result = 31 * result + companyRate.hashCode()
        return result
    }

}
