/*
 * Asks the server for all watchlist groups, building the request params from 1L, and returns the
 * repository's list as is. No try/catch surrounds the call, so any exception reaches the caller.
 */
package cn.belnorex.watchlist.module.roottab.model

import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.response.option.Group
import cn.belnorex.data.network.zeropocket.response.stock.WatchsGroupsRequest
import cn.belnorex.data.network.zeropocket.response.stock.WatchsGroupsRequestParams

internal suspend fun fetchWatchlistGroups(): ArrayList<Group> {
    val request = WatchsGroupsRequest()
    request.params = WatchsGroupsRequestParams(1L)
    return StockRepository.getAllOptionGroup(request)
}
