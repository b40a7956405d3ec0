/*
 * Wraps the upper-cased market code in a market-index request, sends it through
 * queryMarketHSGTQuote2, logs the start and the outcome, and returns the checked Data or rethrows.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.market.MarketNewQuoteResp
import cn.belnorex.data.network.zeropocket.request.market.MKTMainRequest
import cn.belnorex.data.network.zeropocket.request.market.MktMainParams
import cn.belnorex.logger.Logs

import java.util.Locale

/**
 * 查询沪深港通
 */
internal suspend fun queryMarketHSGTQuote(mkt: String): MarketNewQuoteResp.Data {
    val result = runCatching {
        Logs.wtf("start to query market hsgt quote")
        // Building the request inside runCatching means a failure while building it is logged and
        // rethrown the same way as a failed call.
        val request = MKTMainRequest().apply {
            // Upper-casing uses the default locale, so for example "sh" becomes "SH".
            this.params = MktMainParams(mkt.uppercase(Locale.getDefault()), "marketIndex")
        }
        NetProviderService.marketProvider.queryMarketHSGTQuote2(request)
    }.mapCatching {
        it.mapStrictSuccess()
    }
    if (result.isSuccess) {
        Logs.wtf("query market hsgt quote success")
    }
    // exceptionOrNull is non-null only when isSuccess is false, so at most one of the two logs
    // fires.
    val e = result.exceptionOrNull()
    if (e != null) {
        Logs.error("query market hsgt quote failed, error = $e")
    }
    return result.getOrThrow()
}
