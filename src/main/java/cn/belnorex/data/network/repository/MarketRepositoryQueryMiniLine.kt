/*
 * Queries mini line data and unwraps it with mapStrictSuccess, returning the result or null.
 * Unlike the quote queries, a failure is only logged and never thrown, because getOrNull turns it
 * into null.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.market.MiniLineReq
import cn.belnorex.data.network.entity.market.MiniLineResponse
import cn.belnorex.logger.Logs

/**
 * 查询分时
 */
internal suspend fun MarketRepository.queryMiniLine(
    req: MiniLineReq
): Map<String, MiniLineResponse.LineData>? = Result.runCatching {
    Logs.info("start to query market index mini k line")
    NetProviderService.marketProvider
        .queryMiniLine(req)
        .mapStrictSuccess()
}.onSuccess {
    Logs.info("query market index mini k line success")
}.onFailure { err ->
    Logs.error("query market index mini k line failed, error = $err")
}.getOrNull()
