/*
 * Sends the full group order to the server as an id list, then stores each group's list position
 * as its sortNum locally.
 */
package cn.belnorex.watchlist.module.roottab.model

import cn.belnorex.data.network.repository.NewWatchsRepository
import cn.belnorex.data.network.zeropocket.request.stock.UpdateGroupOrderParams
import cn.belnorex.data.network.zeropocket.request.stock.UpdateGroupOrderRequest

/**
 * 更新分组排序，并更新数据库 (全量)
 */
suspend fun updateGroupOrderBody(
    callback: ((Boolean) -> Unit)?,
    groupList: List<WatchsGroup>
) {
    //更新后台
    val orderGroupRequest = UpdateGroupOrderRequest()
    val tmpIdList = groupList.map { tmpGroup -> tmpGroup.id }
    orderGroupRequest.params = UpdateGroupOrderParams(tmpIdList)
    NewWatchsRepository.updateTabOrder(orderGroupRequest)
    //更新本地
    val watchsGroupManager = WatchsDBManagaer.getInstance()
    watchsGroupManager?.let { manager ->
        manager.getGroupDao()?.let {
            // Mutates the caller's objects, e.g. the group at index 2 gets sortNum 2; insertAll
            // then replaces each row whole, so names and display from these objects overwrite the
            // stored ones.
            groupList.forEachIndexed { index, watchlsGroup ->
                watchlsGroup.sortNum = index.toLong()
            }
            it.insertAll(groupList)
        }
    }
    callback?.invoke(true)
}
