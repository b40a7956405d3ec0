/*
 * Orders watchlist stocks from low to high by the WatchlistHelper sort value computed from
 * sortCategory and the value shown for the filter's displayMode, passing false as the final flag.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.watchlist.helper.WatchlistHelper
import cn.belnorex.watchlist.module.roottab.model.FilterModel
import cn.belnorex.watchlist.module.roottab.model.WatchlistStock

/**
 * 非正常股票的升序比较器
 */
internal class AscendingOrderComparator2(private val filterModel: FilterModel) :
  Comparator<WatchlistStock> {

  /**
   * The FilterModel is held by reference, so every comparison sees the displayMode in force at
   * that moment; compareValues ranks a null sort value below any non-null one.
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
