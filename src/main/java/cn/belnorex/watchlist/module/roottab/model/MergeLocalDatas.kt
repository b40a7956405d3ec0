/*
 * Reconciles locally held watch stocks with the server's groups and rewrites the local database
 * from the result. If the server has no stock in any group and local stocks exist, those stocks go
 * into group "1" and the returned groups replace the database, followed by a toast. Otherwise any
 * fetched groups, even an empty list, replace it. If the fetch failed, queryWatchlistSaveDb runs
 * instead.
 */
package cn.belnorex.watchlist.module.roottab.model

import app.activity.ActivityStackManager
import cn.belnorex.data.network.repository.NewWatchsRepository
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.request.stock.AddPortfolioRequest
import cn.belnorex.data.network.zeropocket.request.stock.AddStockParams
import cn.belnorex.data.network.zeropocket.response.option.Group
import cn.belnorex.data.network.zeropocket.response.stock.WatchsGroupsRequest
import cn.belnorex.data.network.zeropocket.response.stock.WatchsGroupsRequestParams
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.watchlist.R

/**
 * @param[localStocks] Local stocks.
 */
suspend fun mergeLocalDatas(localStocks: List<Watchs>?) {
    var groups: ArrayList<Group>? = null
    // Every exception is swallowed here, so a failed fetch leaves groups null and the final else
    // branch is chosen.
    try {
        val request = WatchsGroupsRequest()
        request.params = WatchsGroupsRequestParams(1L)
        groups = StockRepository.getAllOptionGroup(request)
    } catch (_: Exception) {
    }

    // Example: groups holds one group with an empty stockList and there are two local stocks, so
    // the first branch runs. If groups is [] and localStocks is null, the second branch persists
    // an empty list.
    if ((!groups.isNullOrEmpty() && groups.any { !it.stockList.isNullOrEmpty() }).not() && !localStocks.isNullOrEmpty()) {
        // Local optional is not empty, and server optional are empty.
        val request = AddPortfolioRequest()
        request.params = AddStockParams(listOf("1"), localStocks.map { it.assetId })

        val addResult = NewWatchsRepository.addStockOrFund(request)
        val groups = addResult as ArrayList<Group>
        val remindList = NewWatchsRepository.findReminderList() ?: ArrayList()

        // Clear all the db data.
        WatchsDBManagaer.getInstance()?.clearAllData()

        // Persist data.
        WatchsOptionalManager.persistGroupsInTransaction(groups, remindList)

        ActivityStackManager.getInstance().currentActivity?.let { activity ->
            CustomToast.showErrorText(activity, activity.getString(R.string.watch_list_to_synchronize))
        }
    } else if (groups != null) {
        // Server optional is not empty, or local optional is empty.
        val remindList = NewWatchsRepository.findReminderList() ?: ArrayList()

        // Clear all the db data.
        WatchsDBManagaer.getInstance()?.clearAllData()

        // Persist data.
        WatchsOptionalManager.persistGroupsInTransaction(groups, remindList)
    } else {
        WatchsOptionalManager.queryWatchlistSaveDb()
    }
}
