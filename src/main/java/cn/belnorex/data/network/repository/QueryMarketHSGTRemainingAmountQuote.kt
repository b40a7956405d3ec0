/*
 * Queries the HSGT remaining amount by passing stockPrice straight to the provider without a
 * request wrapper, logs the start and the outcome, and returns the checked Data or rethrows.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.market.MarketNewQuoteResp
import cn.belnorex.logger.Logs

/**
 * 查询沪深港通余额
 */
internal suspend fun queryMarketHSGTRemainingAmountQuote(stockPrice: String): MarketNewQuoteResp.Data {
    val result = runCatching {
        Logs.wtf("start to query market hsgt remaining amount")
        NetProviderService.marketProvider.queryMarketHSGTRemainingAmount(stockPrice)
    }.mapCatching {
        it.mapStrictSuccess()
    }
    if (result.isSuccess) {
        Logs.wtf("query market hsgt remaining amount success")
    }
    val e = result.exceptionOrNull()
    if (e != null) {
        Logs.error("query market hsgt remaining amount failed, error = $e")
    }
    // getOrThrow rethrows whichever exception was captured, whether it came from the call or from
    // mapStrictSuccess.
    return result.getOrThrow()
}
