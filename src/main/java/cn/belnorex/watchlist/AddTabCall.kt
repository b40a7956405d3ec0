/*
 * Adds a tab on the server, then registers its model locally and passes its id to onSuccess; a
 * missing server tabId becomes an empty string in both the model and the callback.
 */
package cn.belnorex.watchlist

import analytics.AnalyticsTracker
import cn.belnorex.data.network.entity.watchlist.AddTabRequest
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.watchlist.module.roottab.model.FragmentTargetModel

suspend fun WatchlistService.addTabCall(
    request: AddTabRequest,
    onSuccess: (String) -> Unit
) {
    val response = MarketRepository.addTab(request)
    AnalyticsTracker.instance.track("1")
    val model = FragmentTargetModel(
        request.tabName,
        response.tabId ?: "",
        3, 1
    )
    modelCase.addTab(model, true)
    onSuccess(response.tabId ?: "")
}
