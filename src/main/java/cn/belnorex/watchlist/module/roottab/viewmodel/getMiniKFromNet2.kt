/*
 * Fetches mini K data for the asset ids, applies it to this tab's data, updates the view model,
 * then logs.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.logger.Logs
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun WatchlistBaseViewModel.getMiniKFromNet2(assetIds: List<String>) {
    // Empty input returns at once, with no fetch and no log.
    if (assetIds.isEmpty()) return
    coroutineScope {
        async {
            modelCase.getMiniKList(assetIds)
        }.await().also {
            //更新完mini k图数据，再更新一次缓存
            updateModelDataByCache(modelCase.applyMiniKData(tabId, it))
            Logs.info("init refresh $tabId watchlist stock success")
        }
    }
}
