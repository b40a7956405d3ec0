/*
 * Fetches discount package data for one market and stock code, logging each attempt, and returns
 * the result as nullable rather than asserting it is non-null.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.stock.DiscountPackageResp
import cn.belnorex.logger.Logs

/**
 * Because failures are rethrown, a null return can only come from a call that succeeded.
 */
private suspend fun queryDiscountPackageList(marketCode: String, stockCode: String): DiscountPackageResp.Data? = runCatching {
    Logs.wtf("start to query discount package list")
    NetProviderService.marketProvider.queryDiscountPackageList(marketCode, stockCode).mapStrictSuccess()
}.onSuccess {
    Logs.wtf("query discount package list success")
}.onFailure {
    Logs.error("query discount package list failed, error = $it")
}.getOrThrow()
