/*
 * Adds stocks to watchlist groups on the server by asset id, then persists the returned group
 * list. It may then show a toast, and it reports true. An exception from the request or the
 * persist propagates out and leaves the callback uncalled.
 */
package cn.belnorex.watchlist.module.roottab.model

import app.activity.ActivityStackManager
import cn.belnorex.data.commonentity.IStockInfo
import cn.belnorex.data.network.repository.NewWatchsRepository
import cn.belnorex.data.network.zeropocket.request.stock.AddPortfolioRequest
import cn.belnorex.data.network.zeropocket.request.stock.AddStockParams
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.watchlist.WatchlistStrings

//添加股票

suspend fun addStockInGroup(
    isNeedToast: Boolean,
    callback: ((Boolean) -> Unit)?,
    groupIdList: List<String>,
    stockList: List<IStockInfo>
) {

    val requestParamList = AddPortfolioRequest()

    // A null assetId is sent as an empty string rather than dropped, so the id list holds one
    // entry per stock, in the same order.
    val params = AddStockParams(
        groupIdList,
        stockList.map { it.assetId() ?: "" }
    )
    requestParamList.params = params
    val groupList = NewWatchsRepository.addStockOrFund(requestParamList)
    WatchsOptionalManager.persistGroupsInTransaction(groupList)

    // 是否 toast 通知新增成功 ?
    if (isNeedToast) {
        ActivityStackManager.instance.topActivity?.let {
            CustomToast.showToast(it, WatchlistStrings.addSuccess, true)
        }
    }
    callback?.invoke(true)
}
