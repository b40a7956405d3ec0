/*
 * Sends an IPO subscription request and then moves the dialog through its closing steps: empty
 * state, dismissal, and finally Success on applyStatus. If the request throws, none of the later
 * steps run.
 */
package cn.belnorex.stock.newstock.business

import cn.belnorex.middleware.component.tradedialog.model.IPOApplyTradeModel
import cn.belnorex.middleware.component.tradedialog.model.SubscriptionMethod
import cn.belnorex.middleware.model.Status
import cn.belnorex.stock.newstock.service.IpoApplyService
import cn.belnorex.stock.newstock.widget.IPOApplyDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 新股申购请求（异步）
 */
suspend fun CoroutineScope.applySubReqBlock(
    model: IPOApplyTradeModel,
    vm: NewStockTradeViewModel,
    pwd: String,
    dialog: IPOApplyDialog
) {
    val isCashSubscription = model.ipoMethod == SubscriptionMethod.CashSubscription
    // Cash subscription sends "0" and every other method sends "1".
    val applySubRequest = vm.createApplySubRequest(model, pwd, if (isCashSubscription) "0" else "1")
    // 执行申购请求
    IpoApplyService.applySub(applySubRequest)
    // 更新申购弹层状态
    launch(Dispatchers.Main) {
        dialog.getStateLayout()?.showEmpty()
    }
    // Keeps the empty state on screen for one second before the dialog is dismissed.
    delay(1_000L)
    // 关闭申购弹层
    launch(Dispatchers.Main) {
        dialog.dismiss()
    }
    delay(350L)
    // 通知结果
    vm.applyStatus.value = Status.Success
}
