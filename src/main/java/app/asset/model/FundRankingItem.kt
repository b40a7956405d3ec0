package app.asset.model

import app.util.StringUtils
import cn.belnorex.data.network.entity.fund.FundRanking

class FundRankingItem (periodRanking: FundRanking.PeriodRanking) {
    val period: String = StringUtils.valueNullToEmpty(periodRanking.period)
    /**
     * toFundItems runs during construction, and a null fundList gives an empty list.
     */
    val fundList: ArrayList<FundItem> = toFundItems(periodRanking.fundList)

    fun toFundItems(externalFundList: List<FundRanking.Fund>?): ArrayList<FundItem> {
        if (externalFundList == null) {
            return ArrayList()
        }
        val fundItems = ArrayList<FundItem>()
        for (externalFund in externalFundList) {
            // Null entries in the received list are skipped instead of failing.
            if (externalFund != null) {
                fundItems.add(FundItem(externalFund))
            }
        }
        return fundItems
    }
}
