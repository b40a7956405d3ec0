/*
 * Pairs the tab list with stock item lists keyed by string.
 */
package cn.belnorex.watchlist.module.roottab.model

class TabGroupModel(val tabs: List<FragmentTargetModel>, val tabGroups: MutableMap<String, List<WatchlistStockItemModel>>)
