/*
 * Adds funds to watchlist groups on the server, keyed by each fund's product id, then persists the
 * group list the reply returns. Only after both steps succeed does it show a toast and report
 * true. An exception from either step escapes before the callback runs.
 */
package cn.belnorex.watchlist.module.roottab.model

import app.activity.ActivityStackManager
import cn.belnorex.data.network.repository.NewWatchsRepository
import cn.belnorex.data.network.zeropocket.request.stock.AddPortfolioRequest
import cn.belnorex.data.network.zeropocket.request.stock.AddStockParams
import cn.belnorex.middleware.model.FundInfoModel
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.watchlist.WatchlistStrings

suspend fun addFundInGroupForAssetId(
    isNeedToast: Boolean,
    callback: ((Boolean) -> Unit)?,
    groupIdList: List<String>,
    fundList: List<FundInfoModel>
) {

    val requestParamList = AddPortfolioRequest()

    val params = AddStockParams(groupIdList, fundList.map { it.productId })
    requestParamList.params = params
    val groupList = NewWatchsRepository.addStockOrFund(requestParamList)
    WatchsOptionalManager.persistGroupsInTransaction(groupList)

    // 是否 toast 通知新增成功 ?
    if (isNeedToast) {
        // With no activity on top, the toast is skipped but the callback still fires.
        ActivityStackManager.instance.topActivity?.let {
            CustomToast.showToast(it, WatchlistStrings.addSuccess, true)
        }
    }
    callback?.invoke(true)
}
