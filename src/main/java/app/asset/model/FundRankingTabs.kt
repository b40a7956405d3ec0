/*
 * Builds the tabbed fund ranking model from a FundRanking response. It holds one FundRankingItem
 * per usable period in the fixed order 1m, 3m, 6m, 1y, plus the response title and a selected
 * index that starts at 0.
 */
package app.asset.model

import cn.belnorex.data.network.entity.fund.FundRanking
import app.util.StringUtils

class FundRankingTabs {
    var title: String
    var selectedIndex: Int = 0
    var items: List<FundRankingItem>

    constructor() {
        this.title = ""
        this.items = ArrayList()
    }

    /**
     * Returns the same instance so that it can be chained onto a freshly built model.
     */
    fun setSelectedIndex(selectedIndex: Int): FundRankingTabs {
        this.selectedIndex = selectedIndex
        return this
    }

    companion object {
        /**
         * Returns null when the response or its data is null, or when no period passes the
         * filters, so callers never get a model with an empty tab list.
         */
        fun fromFundRanking(fundRanking: FundRanking?): FundRankingTabs? {
            if (fundRanking == null || fundRanking.data == null) {
                return null
            }
            val data = fundRanking.data
            val model = FundRankingTabs()
            model.title = StringUtils.nullToEmpty(fundRanking.title)
            val rankingTabs = listOf(
                data!!.ranking1m,
                data.ranking3m,
                data.ranking6m,
                data.ranking1y
            )
            val periodItems: MutableList<FundRankingItem> =
                ArrayList()
            for (ranking in rankingTabs) {
                // A period is skipped when it is null, when its period string is null or empty, or
                // when its fundList is null or empty.
                if (ranking == null || ranking.period.isNullOrEmpty() ||
                    ranking.fundList == null || ranking.fundList!!.isEmpty()
                ) {
                    continue
                }
                val item: FundRankingItem = FundRankingItem(ranking)
                if (!item.fundList.isEmpty()) {
                    periodItems.add(item)
                }
            }
            if (periodItems.isEmpty()) {
                return null
            }
            model.items = periodItems
            return model
        }
    }
}
