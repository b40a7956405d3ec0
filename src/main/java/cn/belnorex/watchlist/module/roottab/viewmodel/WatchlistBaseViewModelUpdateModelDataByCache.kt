/*
 * Rebuilds the list models from cached results for this tab's group.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.watchlist.helper.WatchlistHelper
import cn.belnorex.watchlist.module.roottab.model.WatchlistResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 根据缓存数据更新列表模型
 */
internal suspend fun WatchlistBaseViewModel.updateModelDataByCacheBlock(scope: CoroutineScope, result: WatchlistResult) {
  // If the result has no entry for this tab's group key, an empty list is used.
  val list = result.stocksByGroup[WatchlistHelper.getGroupKey(tabId)] ?: emptyList()
  // The call is awaited at once, so updateModelData only sees the finished models.
  val models = scope.async {
    fetchStockModel(list)
  }.await()
  updateModelData(models)
}
