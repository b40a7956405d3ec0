/*
 * Converts option Groups into AllStockResponse.Data for the watch list. Each group becomes one
 * TabInfo, and its id is appended to tabOrder, so the tab order follows the input list. Each stock
 * becomes a WatchlistPortfolio that takes its market, names, ISIN, type and top flag; the other
 * positional fields are left blank or null.
 */
package cn.belnorex.watchlist.helper

import android.text.TextUtils
import cn.belnorex.data.network.entity.watchlist.AllStockResponse
import cn.belnorex.data.network.zeropocket.response.option.Group
import cn.belnorex.middleware.helper.LocaleNameResolver
import cn.belnorex.middleware.helper.StockUtils

object WatchlistResponseMapper {

    fun convert(list: ArrayList<Group>): AllStockResponse.Data {
        val tabInfoList: ArrayList<AllStockResponse.TabInfo> = ArrayList<AllStockResponse.TabInfo>()
        val tabSequences: ArrayList<String> = ArrayList()
        for (group in list) {
            val stockList = group.stockList
            tabSequences.add(group.id)
            // The group name fills all three TabName slots, and a null stockList gives a null
            // portfolio.
            tabInfoList.add(
                AllStockResponse.TabInfo(
                    id = group.id,
                    type = WatchlistHelper.getGroupType(group.id),
                    display = group.display,
                    name = AllStockResponse.TabName(group.name, group.name, group.name),
                    portfolio = stockList?.map {
                        // flag is read by position: a "Y" first character sets isLimitTop and a
                        // "Y" second character sets isFullSector, e.g. "YN" gives true, false.
                        val splitCode = it.flag
                        var isLimitTop = false
                        var isFullSector = false

                        // Flags shorter than two characters leave both values false.
                        if (splitCode.length >= 2) {
                            isLimitTop = TextUtils.equals("Y", splitCode[0].toString())
                            isFullSector = TextUtils.equals("Y", splitCode[1].toString())
                        }

                        // assetId goes into the first id slot for fund markets and into the second
                        // slot otherwise, leaving the other one blank; a null resolved name
                        // becomes blank.
                        AllStockResponse.WatchlistPortfolio(
                            it.isTop,
                            if (StockUtils.isFundMarket(it.mkt)) it.assetId else "",
                            if (StockUtils.isFundMarket(it.mkt)) "" else it.assetId,
                            "",
                            "",
                            "",
                            "",
                            "",
                            it.mkt,
                            LocaleNameResolver.pickSimplifiedOrTraditionalName(it.stkName, it.traditionalName) ?: "",
                            it.engName,
                            it.isin,
                            "",
                            it.stockType,
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            null,
                            "",
                            "",
                            null,
                            null,
                            "",
                            null,
                            isLimitTop,
                            isFullSector
                        )
                    }
                )
            )
        }
        return AllStockResponse.Data(
            tabInfo = tabInfoList,
            tabOrder = tabSequences,
            version = null
        )
    }
}
