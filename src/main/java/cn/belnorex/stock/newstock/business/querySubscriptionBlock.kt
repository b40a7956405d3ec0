/*
 * Fetches the subscription detail for a stock using the current user and account ids. It then
 * refreshes the view model's subscription method and subscribe model, and sets Success on
 * statusData last.
 */
package cn.belnorex.stock.newstock.business

import cn.belnorex.data.network.zeropocket.request.ipo.GotoApplySubParams
import cn.belnorex.data.network.zeropocket.request.ipo.GotoApplySubRequest
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.stock.newstock.service.IpoApplyService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 查询申购明细（异步）
 */
suspend fun CoroutineScope.querySubscriptionBlock(
    vm: NewStockTradeViewModel,
    stockCode: String
) {
    val gotApplyDetailRequest = GotoApplySubRequest().apply {
        params = GotoApplySubParams(
            stockCode,
            MiddlewareManager.getUserProtocol().getUserId(),
            MiddlewareManager.getUserProtocol().getAccountId()
        )
    }
    // The result is awaited at once, so a failed request throws here and none of the view model
    // updates below run.
    val gotApplyDetailDeferred = async { IpoApplyService.gotoApplySub(gotApplyDetailRequest) }
    val gotApplyDetail = gotApplyDetailDeferred.await()
    // 更新订阅信息
    vm.updateSubscriptionMethod(vm.subscriptionState.currentSubscriptionMethod())
    // 通知申购请求参数
    vm.subscribeModelData.value = vm.mIpoSubscribeModel
    // Success is set only after the subscribe model has been published.
    vm.statusData.value = Status.Success
}
