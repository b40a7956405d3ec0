package cn.belnorex.watchlist.module.roottab.model

/**
 * 自选数据结果，按分组id存放证券列表
 */
class WatchlistResult(val stockMap: Map<String, List<WatchlistStock>>)
