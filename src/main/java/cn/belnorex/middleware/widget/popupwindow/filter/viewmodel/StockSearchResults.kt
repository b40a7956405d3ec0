/*
 * Turns the repository's stock hits for a keyword into StockSearchResult values.
 */
package cn.belnorex.middleware.widget.popupwindow.filter.viewmodel

import cn.belnorex.data.network.repository.SearchRepository
import cn.belnorex.middleware.helper.AssetKeyUtils
import cn.belnorex.middleware.helper.MarketCodeMapper
import search.StockSearchResult

internal suspend fun searchStockResults(keyword: String): List<StockSearchResult> =
    SearchRepository.searchStock(keyword, "1").mapNotNull {
        // mapNotNull drops null hits. Each kept hit gets a display name built from name,
        // trdChnName and engName, and a one-element market code list mapped from secuMarket.
        it?.run {
            StockSearchResult(
                AssetKeyUtils.buildDisplayName(name, trdChnName, engName),
                id,
                secuMarket,
                mutableListOf(MarketCodeMapper.toMarketCode(secuMarket))
            )
        }
    }
