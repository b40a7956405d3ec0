/*
 * Bundles the callbacks a watchlist row uses to subscribe to and stop filter and stock updates,
 * and to trigger the column toggles. The callbacks are fixed at construction.
 */
package cn.belnorex.watchlist.module.roottab.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * 自选列表项的回调集合，由tab的view model创建
 */
class WatchlistAction(
    val addStockEventStart: (LifecycleOwner, Observer<FilterModel>) -> Unit,
    val addStockEventStop: (Observer<FilterModel>) -> Unit,
    val stockEventStart: (LifecycleOwner, Observer<List<WatchlistStock>>) -> Unit,
    val stockEventStop: (Observer<List<WatchlistStock>>) -> Unit,
    val changeCurrentPrice: () -> Unit,
    val changeChangeValue: () -> Unit,
    val changeDisplayedValue: () -> Unit,
    val changeKlineValue: () -> Unit
) {
    /**
     * Three mode codes, each starting at 0, which can be changed after construction.
     */
    var displayMode: Int = 0
    var sortMode: Int = 0
    var filterMode: Int = 0
}
