/*
 * Deletes a watchlist group on the server, passing the caller's isDelete flag, then persists the
 * returned group list and reports true.
 */
package cn.belnorex.watchlist.module.roottab.model

import cn.belnorex.data.network.repository.NewWatchsRepository
import cn.belnorex.data.network.zeropocket.request.stock.DeleteGroupParams
import cn.belnorex.data.network.zeropocket.request.stock.DeleteGroupRequest

suspend fun deleteWatchGroup(
    callback: ((Boolean) -> Unit)?,
    groupId: String,
    isDelete: Boolean
) {
    val requestParamList = DeleteGroupRequest()
    val params = DeleteGroupParams(groupId, isDelete)
    requestParamList.params = params
    // An exception here skips persisting and the callback.
    val groupList = NewWatchsRepository.deleteTab(requestParamList)
    WatchsOptionalManager.persistGroupsInTransaction(groupList)
    callback?.invoke(true)
}
