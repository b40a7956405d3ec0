/*
 * Sends the hs index quote request through the market provider and unwraps the response with
 * mapStrictSuccess. The outcome is logged either way, and any exception thrown inside is logged
 * and then rethrown to the caller by getOrThrow.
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
 * 查询 hs 指数行情
 */
internal suspend fun MarketRepository.queryMarketHsQuote(
    mkt: String
): MarketNewQuoteResp.Data = Result.runCatching {
    Logs.info("start to query market hs quote")
    // The market code is upper-cased with the device's default locale and sent together with the
    // fixed type "marketIndex".
    NetProviderService.marketProvider
        .queryMarketHsQuote(MKTMainRequest().apply { params = MktMainParams(mkt.uppercase(Locale.getDefault()), "marketIndex") })
        .mapStrictSuccess()
}.onSuccess {
    Logs.info("query market hs quote success")
}.onFailure { err ->
    Logs.error("query market hs quote failed, error = $err")
}.getOrThrow()
