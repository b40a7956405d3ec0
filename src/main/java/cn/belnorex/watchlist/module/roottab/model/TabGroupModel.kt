package cn.belnorex.watchlist.module.roottab.model

/**
 * Pairs the tab list with stock items keyed by String.
 */
class TabGroupModel(val tabList: List<FragmentTargetModel>, val tabMap: Map<String, List<WatchlistStockItemModel>>)
