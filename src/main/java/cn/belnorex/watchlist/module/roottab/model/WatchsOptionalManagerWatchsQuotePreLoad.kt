package cn.belnorex.watchlist.module.roottab.model

import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.request.stock.WatchStockInfo
import cn.belnorex.data.network.zeropocket.request.stock.WatchsQuotParams
import cn.belnorex.data.network.zeropocket.request.stock.WatchsQuotReq
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.watchlist.module.roottab.modelcase.WatchsStockManager

/**
 * 预加载分组"1"中的自选行情
 */
suspend fun watchsQuotePreLoadBody() {
    //获取自选数据
    val watchsDBManager = WatchsDBManagaer.getInstance()
    // A missing database manager or DAO counts as empty, and nothing is loaded.
    val watchs = watchsDBManager?.getStockDao()?.findByGroup("1")
    //为空则为直接返回
    if (watchs.isNullOrEmpty()) {
        return
    }
    //放入缓存
    WatchsStockManager.addOptionals(watchs)

    //更新数据
    val watchsListReq =
        watchs.map { WatchStockInfo(it.assetId, it.isTop == "1") }.toList()
    // 用户权限标识第5位为"Y"时才开启
    val permissionFlags = MiddlewareManager.getUserProtocol().getPermissionFlags().toString()
    // The protocol returns the flags as a number; the check reads its text, which must be at least
    // 5 characters long with 'Y' at index 4.
    val needHK = permissionFlags.isNotEmpty() &&
            permissionFlags.length >= 5 && permissionFlags[4].toString() == "Y"
    //更新
    val params = WatchsQuotParams(watchsListReq, null, null, needHK)
    val watchsQuoteRes = StockRepository.getWatchsQuot(
        WatchsQuotReq().apply { this.params = params }
    )
    // The pending list is replaced, not merged. A null response leaves it empty.
    WatchsOptionalManager.pendingAssetIds.clear()
    WatchsOptionalManager.pendingAssetIds.addAll(watchsQuoteRes?.map { it.assetId }
        ?.toMutableList() ?: mutableListOf())
    //更新
    WatchsStockManager.updateFromModels(watchsQuoteRes)

}
