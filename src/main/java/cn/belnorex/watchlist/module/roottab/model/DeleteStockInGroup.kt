/*
 * Removes assets from one watchlist group on the server, persists the returned group list and
 * reports true. Unlike the add functions, it shows no toast.
 */
package cn.belnorex.watchlist.module.roottab.model

import cn.belnorex.data.network.repository.NewWatchsRepository
import cn.belnorex.data.network.zeropocket.request.stock.DeletePortfolioRequest
import cn.belnorex.data.network.zeropocket.request.stock.DeleteStockParams

//删除股票

suspend fun deleteStockInGroup(
    callback: ((Boolean) -> Unit)?,
    groupId: String,
    assetIdList: List<String>,
    isDelete: Boolean
) {

    val requestParamList = DeletePortfolioRequest()

    // The third flag is true if groupId.isStandardType() holds or the caller set isDelete.
    val params = DeleteStockParams(
        groupId,
        assetIdList,
        groupId.isStandardType() || isDelete
    )
    requestParamList.params = params

    val groupList = NewWatchsRepository.delStockOrFund(requestParamList)
    WatchsOptionalManager.persistGroupsInTransaction(groupList)

    callback?.invoke(true)
}
