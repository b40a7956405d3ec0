/*
 * Saves a stock reminder through InterfaceProviderService.mktQuotProvider and returns whatever
 * mapStrictSuccess extracts from the reply.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.stock.StockRemindSaveRequest
import cn.belnorex.logger.Logs

/**
 * 保存证股提示
 */
suspend fun updateStockRemind(request: StockRemindSaveRequest): Any? {
    // The success value, possibly null, passes through onSuccess unchanged; a failure is logged
    // and then rethrown by getOrThrow.
    return runCatching {
        Logs.wtf("start to update stock remind")
        InterfaceProviderService.mktQuotProvider.updateStockRemind(request).mapStrictSuccess()
    }.onSuccess {
        Logs.wtf("update stock remind status success")
    }.onFailure {
        Logs.d("update stock remind status failed, error = $it")
    }.getOrThrow()
}
