/*
 * Fetches top-five ranking rows for a rank type from the market quote provider and logs the start,
 * the success or the failure.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.TopFiveParams
import cn.belnorex.data.network.zeropocket.request.TopFiveRequest
import cn.belnorex.logger.Logs

suspend fun getTopFive(rankType: Int): List<List<String>> {
    // Exceptions from the request or mapStrictSuccess are captured so onFailure can log them;
    // getOrThrow then rethrows, so callers still see the failure.
    return runCatching {
        Logs.wtf("start to query market hk quote")
        InterfaceProviderService.mktQuotProvider.getTopFive(TopFiveRequest().apply { params = TopFiveParams(rankType) }).mapStrictSuccess()

    }.onSuccess {
        Logs.wtf("query market hk quote success")
    }.onFailure {
        Logs.error("query market hk quote failed, error = $it")
    }.getOrThrow()
}
