/*
 * Requests the ten-rank table for four fixed market codes from the quote provider. It returns the
 * strictly successful result, a map from string keys to rows of strings.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.TenRankParams
import cn.belnorex.data.network.zeropocket.request.TenRankRequest
import cn.belnorex.logger.Logs

suspend fun fetchTenRank(): Map<String, List<List<String>>> = runCatching {
    Logs.wtf("start to query market hk quote")
    val mktQuotProvider = InterfaceProviderService.mktQuotProvider
    val request = TenRankRequest()
    request.params = TenRankParams(listOf("HK2SZ", "HK2SH", "SZ2HK", "SH2HK"))
    mktQuotProvider.getTenRank(request).mapStrictSuccess()
}.apply {
    if (isSuccess) {
        Logs.wtf("query market hk quote success")
    }
    // Failures are logged, then rethrown to the caller by getOrThrow.
    exceptionOrNull()?.let {
        Logs.error("query market hk quote failed, error = $it")
    }
}.getOrThrow()
