/*
 * Emits foreign-currency results into the receiving collector twice, first the cached one and then
 * the network one, so collectors see the cached result first.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.ForeignCurrencyResponse
import com.google.common.base.Optional
import kotlinx.coroutines.flow.FlowCollector

private suspend inline fun FlowCollector<Optional<ForeignCurrencyResponse>>.emitForeignCurrencyFromCacheAndNet() {
    // 先从缓存中读取
    emit(MarketRepository.callForeignCurrencyFromCache())
    // 再从网络请求获取
    emit(MarketRepository.callForeignCurrencyFromNet())
}
