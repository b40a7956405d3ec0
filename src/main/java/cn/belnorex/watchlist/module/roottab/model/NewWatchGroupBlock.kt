/*
 * Creates a watch group on the server, then mirrors it into the local group table and tells the
 * caller. The new row goes after the existing rows: with 3 groups stored, sortNum becomes 4. If
 * addTab throws, nothing is stored and the callback is not invoked, so a handler such as
 * NewGroupExceptionHandler must report the failure.
 */
package cn.belnorex.watchlist.module.roottab.model

import app.activity.ActivityStackManager
import cn.belnorex.data.network.repository.NewWatchsRepository
import cn.belnorex.data.network.zeropocket.request.stock.AddGroupParams
import cn.belnorex.data.network.zeropocket.request.stock.AddGroupRequest
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.watchlist.R

internal suspend fun addNewWatchGroup(groupName: String, callback: ((result: Boolean, tabId: String?) -> Unit)?) {
    val request = AddGroupRequest()
    request.params = AddGroupParams(name = groupName)

    val taskResult = NewWatchsRepository.addTab(request)

    // If the DB manager or DAO is null, count falls back to 0 and the insert below is skipped.
    val count = WatchsDBManagaer.getInstance()?.getGroupDao()?.getAll()?.size ?: 0

    // Save db.
    WatchsDBManagaer.getInstance()?.getGroupDao()?.insert(WatchsGroup("", taskResult.tabId ?: "").apply {
        name = taskResult.name ?: groupName
        sortNum = (count + 1).toLong()
    })
    ActivityStackManager.getInstance().topActivity?.let { activity ->
        CustomToast.showErrorResource(activity, R.string.select_group_operate_save)
    }
    callback?.invoke(true, taskResult.tabId)
}
