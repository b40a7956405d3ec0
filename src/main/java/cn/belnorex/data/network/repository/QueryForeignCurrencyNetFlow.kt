/*
 * Emits only the network foreign-currency result into the receiving collector and does no cache
 * read beforehand.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.ForeignCurrencyResponse
import com.google.common.base.Optional
import kotlinx.coroutines.flow.FlowCollector

private suspend inline fun FlowCollector<Optional<ForeignCurrencyResponse>>.emitForeignCurrencyFromNet() {
    // 直接从网络请求获取
    emit(MarketRepository.callForeignCurrencyFromNet())
}
