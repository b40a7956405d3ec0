/*
 * Refreshes the watchlist from a full stock response. For type 1 the listed products are quoted
 * first and the quotes are merged into the fetched model. A queued runner task then folds that
 * model into the in-memory model and re-quotes it all. For type 2 a delete event follows on the
 * main thread.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import analytics.AnalyticsTracker
import cn.belnorex.data.network.entity.watchlist.AllStockResponse
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.data.network.entity.watchlist.QueryQuoteRequest
import cn.belnorex.middleware.model.WatchlistStatus
import cn.belnorex.watchlist.helper.WatchlistHelper
import cn.belnorex.watchlist.module.roottab.model.TabGroupModel
import cn.belnorex.watchlist.module.roottab.model.WatchlistStockItemModel
import events.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WatchlistModelCase.runUpdateStockList(
    data: AllStockResponse.Data,
    type: Int,
    productList: List<Portfolio>
) {
    val model = WatchlistHelper.newFetchWatchlistStock("", data)
    if (type == 1) {

        // Quotes the given products. When given the same trace id and type, this matches the full
        // re-quote below.
        val request = QueryQuoteRequest(
            AnalyticsTracker.traceId(),
            productList,
            77
        )

        val stockModel = queryWatchlistStockQuote(request)
        val stockItemModelMap = mutableMapOf<String, WatchlistStockItemModel>()
        stockModel.forEach { stockItemModel ->
            stockItemModelMap[stockItemModel.unique] = stockItemModel
        }

        model.tabGroups.forEach { (group, item) ->
            val newItem = item.asSequence().filterNotNull().map { person ->
                val stockItem = stockItemModelMap[person.unique]
                // The quote is cloned so the shared quote object is never changed. The fetched
                // item's marks and names are copied onto the clone, and an unquoted item stays as
                // fetched.
                val newStockItem = stockItem?.clone()
                newStockItem?.apply {
                    this.topBox = person.topBox
                    this.stockCnName = person.stockCnName
                    this.stockEnName = person.stockEnName
                    this.isin = person.isin ?: ""
                } ?: person
            }.toList()
            model.tabGroups[group] = newItem
        }
    }

    runner.afterPrevious {
        // Does nothing and yields null when no in-memory model exists.
        val capture = memoryModel ?: return@afterPrevious null

        model.tabGroups.forEach { (group, list) ->
            val itemMap = capture.tabGroups[group]?.associateBy { it.unique } ?: emptyMap()
            memoryModel!!.tabGroups[group] = list.map {
                // A matching in-memory item is updated in place and then reused, so its quote data
                // survives. New items are taken as fetched.
                itemMap[it.unique]?.apply {
                    topBox = it.topBox
                    specialFocus = it.specialFocus
                    isPosition = it.isPosition
                    isRemind = it.isRemind
                }
                itemMap[it.unique] ?: it
            }
        }

        // Every tab is quoted again, and the change handler receives the model before and after.
        val result = memoryModel!!.run {
            queryWatchlistQuotes(memoryModel!!)
        }
        WatchlistHelper.processWatchlistValueChange(memoryModel, result)

        return@afterPrevious capture
    }

    if (type == 2) {
        // Posted only after queuing the update, not after it has run.
        withContext(Dispatchers.Main.immediate) {
            EventBus.instance.post(WatchlistStatus.DeleteWatchlist)
        }
    }
}

// Quotes every item of the model again; quoted items are cloned with the model's marks kept.
private suspend fun WatchlistModelCase.queryWatchlistQuotes(model: TabGroupModel): TabGroupModel {
    // Each unique item is quoted once, even when several tabs hold it.
    val portfolios = model.tabGroups.values.flatten().distinctBy { it.unique }.map {
        if (it.productType == "stock") {
            Portfolio(null, it.stockCode, it.marketCode, it.stockType)
        } else {
            Portfolio(it.productId, null, null, null)
        }
    }
    val quoteMap = queryWatchlistStockQuote(QueryQuoteRequest(AnalyticsTracker.traceId(), portfolios, 77))
        .associateBy { it.unique }
    val tabGroups = model.tabGroups.mapValues { (_, list) ->
        list.map { item ->
            quoteMap[item.unique]?.clone()?.apply {
                topBox = item.topBox
                specialFocus = item.specialFocus
                isPosition = item.isPosition
                isRemind = item.isRemind
            } ?: item
        }
    }.toMutableMap()
    // Tabs are kept as they were; only the item lists are rebuilt.
    return TabGroupModel(model.tabs, tabGroups)
}
