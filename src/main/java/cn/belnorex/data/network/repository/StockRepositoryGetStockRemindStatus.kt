/*
 * Asks the quote provider whether a reminder exists for a stock code, sending the code inside a
 * StockRemindRequest, and logs the start, success and failure of the call.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.stock.StockRemindParams
import cn.belnorex.data.network.zeropocket.request.stock.StockRemindRequest
import cn.belnorex.logger.Logs

/**
 * Returns null when the request fails.
 */
suspend fun getStockRemindStatus(stockCode: String): Boolean? = runCatching {
    Logs.wtf("start to query stock remind status")
    val request = StockRemindRequest()
    // params must be set before the request is sent, since the request is created without them.
    request.params = StockRemindParams(stockCode)
    InterfaceProviderService.mktQuotProvider.getReminderIsExist(request).mapStrictSuccess()
}.onSuccess {
    Logs.wtf("query stock remind status success")
}.onFailure {
    // After this log, getOrNull turns the failure into null, so the error itself is never passed
    // to the caller.
    Logs.d("query stock remind status failed, error = $it")
}.getOrNull()
