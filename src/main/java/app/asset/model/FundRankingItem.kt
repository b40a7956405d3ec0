/*
 * Converts one period ranking from the network into a display item with a non-null period string
 * and a list of fund items built at construction.
 */
package app.asset.model

import app.util.StringUtils
import cn.belnorex.data.network.entity.fund.FundRanking

class FundRankingItem (periodRanking: FundRanking.PeriodRanking) {
    val period: String = StringUtils.nullToEmpty(periodRanking.period)
    val fundList: ArrayList<ExternalFundItem> = toFundItems(periodRanking.fundList)

    /**
     * Builds a fresh list each call, returning an empty one for null input and skipping null
     * entries.
     */
    fun toFundItems(externalFundList: List<FundRanking.Fund>?): ArrayList<ExternalFundItem> {
        if (externalFundList == null) {
            return ArrayList()
        }
        val fundItems = ArrayList<ExternalFundItem>()
        for (externalFund in externalFundList) {
            if (externalFund != null) {
                fundItems.add(ExternalFundItem(externalFund))
            }
        }
        return fundItems
    }
}
