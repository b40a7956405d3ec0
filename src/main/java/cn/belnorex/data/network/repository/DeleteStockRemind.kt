/*
 * Sends a stock-reminder deletion through the market quote provider and returns the unwrapped
 * result, logging the start and the outcome.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.stock.StockRemindRequest
import cn.belnorex.logger.Logs

/**
 * 删除股票提醒
 */
suspend fun deleteStockRemind(request: StockRemindRequest): Any? =
    runCatching {
        Logs.wtf("start to update stock remind")
        // Any exception thrown here is logged below and then rethrown by getOrThrow, so callers
        // still see the failure.
        InterfaceProviderService.mktQuotProvider.deleteStockRemind(request).mapStrictSuccess()
    }.onSuccess {
        Logs.wtf("update stock remind status success")
    }.onFailure {
        Logs.error("update stock remind status failed, error = $it")
    }.getOrThrow()
