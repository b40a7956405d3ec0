/*
 * Advances the price sort mode one step, then reloads the quotes for the given page from the
 * network.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.logger.Logs

/**
 * 现价排序
 */
internal suspend fun WatchlistBaseViewModel.sortCurrentPriceBlock(currentPage: Int) {
  Logs.info("start sort $tabId current price")
  val filterModel = filterData.value!!
  // This clears the other sort field, so the price mode is the only sort in effect.
  filterModel.sortField = 0
  // The mode cycles 0 → 1 → 2 → 0.
  filterModel.priceSortMode += 1
  filterModel.priceSortMode %= 3
  getWatchlistQuotFromNet(currentPage)
  Logs.info("sort $tabId current price finished, sort mode is ${filterData.value?.priceSortMode}")
}
