/*
 * Orders watchlist stocks from high to low by the WatchlistHelper sort value computed from
 * sortCategory and the value shown for the filter's displayMode, passing true as the final flag.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.watchlist.helper.WatchlistHelper
import cn.belnorex.watchlist.module.roottab.model.FilterModel
import cn.belnorex.watchlist.module.roottab.model.WatchlistStock

/**
 * 正常股票的降序比较器
 */
internal class DescendingOrderComparator1(private val filterModel: FilterModel) :
  Comparator<WatchlistStock> {

  /**
   * The order is reversed by putting o2's value first, so a null sort value, if one occurs, lands
   * last instead of first.
   */
  override fun compare(o1: WatchlistStock, o2: WatchlistStock): Int =
    compareValues(
      WatchlistHelper.getSortValue(
        o2.sortCategory,
        WatchlistHelper.getDisplayedValue(filterModel.displayMode, o2),
        true
      ),
      WatchlistHelper.getSortValue(
        o1.sortCategory,
        WatchlistHelper.getDisplayedValue(filterModel.displayMode, o1),
        true
      )
    )

}
