/*
 * Fetches IPO allotments through the shared trade provider and maps the response with business
 * success mapping. Unlike the other calls here, failures are logged and then swallowed.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.ipo.IPOAllotmentsRequest
import cn.belnorex.data.network.zeropocket.response.ipo.IPOAllotmentsModel
import cn.belnorex.logger.Logs

suspend fun ipoAllotmentsCall(ipoAllotmentsRequest: IPOAllotmentsRequest): ArrayList<IPOAllotmentsModel>? {
    return runCatching {
        Logs.wtf("start to get ipo allotments")
        InterfaceProviderService.tradeProvider.ipoAllotments(ipoAllotmentsRequest)
            .mapBusinessSuccess()
    }.onSuccess { response ->
        Logs.wtf("get ipo allotments success")
    }.onFailure { e ->
        Logs.wtf("get ipo allotments failed, error = $e")
    }.getOrNull()
}
