/*
 * Moves the display mode to the next of three values and re-sorts the given stocks so they match
 * the new values. The stocks are split into a normal group and an abnormal group, and each group
 * is sorted by sortField. The sort runs on Dispatchers.Default. The result then goes through
 * assembleStockModel and updateStockModelOrder.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.logger.Logs
import cn.belnorex.watchlist.module.roottab.model.WatchlistStock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers

/**
 * 切换显示的数值（三种模式循环）
 */
internal suspend fun WatchlistBaseViewModel.switchDisplayedValueBlock(scope: CoroutineScope, stockList: List<WatchlistStock>) {
  Logs.info("$tabId tab: start switch displayed value")
  // Throws if filterData is empty; the mode is changed in place before sorting, so the comparators
  // use the new mode.
  val filterModel = filterData.value!!
  filterModel.displayMode += 1
  filterModel.displayMode %= 3
  val newOrder = scope.async(Dispatchers.Default) {
    // Flags [1,1,0,0] give index 1, so the first two stocks are normal and the last two are
    // abnormal; any "0" stock before the last "1" still counts as normal.
    val index = stockList.indexOfLast {
      it.statusFlag == "1"
    }
    val normalStock = if (index != -1) stockList.subList(0, index + 1) else emptyList()
    val abnormalStock = when {
      index == -1 -> stockList
      index != stockList.size - 1 -> stockList.subList(index + 1, stockList.size)
      else -> emptyList()
    }
    // A sortField of 1 sorts each group high to low and 2 sorts it low to high; normal stocks
    // always come first.
    assembleStockModel(when (filterModel.sortField) {
      1 -> {
        (if (normalStock.isNotEmpty()) normalStock.asSequence().sortedWith(
          DescendingOrderComparator1(filterModel)
        ) else emptySequence()) + if (abnormalStock.isNotEmpty()) abnormalStock.asSequence().sortedWith(
          DescendingOrderComparator2(filterModel)
        ) else emptySequence()
      }
      2 -> {
        (if (normalStock.isNotEmpty()) normalStock.asSequence().sortedWith(
          AscendingOrderComparator1(filterModel)
        ) else emptySequence()) + if (abnormalStock.isNotEmpty()) abnormalStock.asSequence().sortedWith(
          AscendingOrderComparator2(filterModel)
        ) else emptySequence()
      }
      else -> {
        // For any other sortField the incoming order is kept.
        stockList.asSequence()
      }
    })
  }.await()
  updateStockModelOrder(newOrder)
  Logs.info("$tabId tab: switch displayed value finished, display mode is ${filterData.value?.displayMode}")
}
