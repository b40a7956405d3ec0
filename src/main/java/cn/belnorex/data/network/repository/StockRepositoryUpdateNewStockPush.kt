/*
 * Sends a new-stock push setting to the market provider and checks the reply with mapCodeSuccess.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapCodeSuccess
import cn.belnorex.data.network.entity.stock.NewStockPushInfoRequest
import cn.belnorex.logger.Logs

/**
 * 设置打新新股推送
 */
suspend fun updateNewStockPush(request: NewStockPushInfoRequest) {
    // The Result is not returned: getOrThrow only rethrows a logged failure, so a successful call
    // ends with Unit.
    runCatching {
        Logs.wtf("start to update new stock push")
        NetProviderService.marketProvider.updateNewStockPush(request).mapCodeSuccess()
    }.onSuccess {
        Logs.wtf("update new stock push success")
    }.onFailure {
        Logs.d("update new stock push failed, error = $it")
    }.getOrThrow()
}
