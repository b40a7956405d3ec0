/*
 * Renames or shows/hides a group on the server, then writes the same name and display into the
 * local WATCHS_GROUP row, then reports true.
 */
package cn.belnorex.watchlist.module.roottab.model

import android.text.TextUtils
import cn.belnorex.data.network.repository.NewWatchsRepository
import cn.belnorex.data.network.zeropocket.request.stock.UpdateGroupParams
import cn.belnorex.data.network.zeropocket.request.stock.UpdateGroupRequest

/**
 * 分组更新和改名
 */
suspend fun updateGroupBody(
    callback: ((Boolean) -> Unit)?,
    groupId: String,
    name: String,
    display: String
) {
    val updateGroupRequest = UpdateGroupRequest()
    // Only the exact string "1" sends true; any other display value sends false.
    updateGroupRequest.params = UpdateGroupParams(
            groupId,
            name,
            TextUtils.equals(display, "1")
        )
    NewWatchsRepository.updateTab(updateGroupRequest)
    val watchsGroupManager = WatchsDBManagaer.getInstance()
    //更新本地数据库
    watchsGroupManager?.let { manager ->
        manager.getGroupDao()?.let {
            var group = it.findById(groupId)
            // The row takes the new name and display; an existing row keeps its sort number.
            group = WatchsGroup(display, groupId).apply { sortNum = group?.sortNum ?: 0 }
            group.name = name
            it.insert(group)
        }
    }
    // Reached even when the manager or DAO is null and the local write is skipped; an exception
    // from either step propagates and skips the callback.
    callback?.invoke(true)

}
