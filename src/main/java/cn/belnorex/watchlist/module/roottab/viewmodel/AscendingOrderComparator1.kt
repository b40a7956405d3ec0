/*
 * Orders watchlist stocks from low to high by the sort value WatchlistHelper derives from each
 * stock's sortCategory and its value for the filter's current displayMode, with false passed as
 * the final flag.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.watchlist.helper.WatchlistHelper
import cn.belnorex.watchlist.module.roottab.model.FilterModel
import cn.belnorex.watchlist.module.roottab.model.WatchlistStock

/**
 * 正常股票的升序比较器
 */
internal class AscendingOrderComparator1(private val filterModel: FilterModel) :
  Comparator<WatchlistStock> {

  /**
   * displayMode is read from the shared FilterModel on every call, so switching it before sorting
   * changes the order; if a sort value can be null, compareValues puts it first.
   */
  override fun compare(o1: WatchlistStock, o2: WatchlistStock): Int =
    compareValues(
      WatchlistHelper.getSortValue(
        o1.sortCategory,
        WatchlistHelper.getDisplayedValue(filterModel.displayMode, o1),
        false
      ),
      WatchlistHelper.getSortValue(
        o2.sortCategory,
        WatchlistHelper.getDisplayedValue(filterModel.displayMode, o2),
        false
      )
    )

}
