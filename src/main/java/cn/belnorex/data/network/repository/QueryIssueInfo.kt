/*
 * Looks up one new stock's issue details through the trade provider. It sends a
 * NewStockDetailRequest whose params carry only the stock code, and mapStrictSuccess turns the
 * reply into the NewStockDetail result.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.ipo.NewStockDetailParams
import cn.belnorex.data.network.zeropocket.request.ipo.NewStockDetailRequest
import cn.belnorex.data.network.zeropocket.response.ipo.NewStockDetail
import cn.belnorex.logger.Logs

suspend fun queryIssueInfo(stockCode: String): NewStockDetail =
    runCatching {
        Logs.wtf("start to query issue info")

        val tradeProvider = InterfaceProviderService.tradeProvider

        tradeProvider.getNewStockDetail(NewStockDetailRequest().apply {
            params = NewStockDetailParams(stockCode)
        }).mapStrictSuccess()
    }.onSuccess {
        Logs.wtf("query issue info success")
    }.onFailure {
        Logs.d("query issue info failed, error = $it")
    }.getOrThrow()
