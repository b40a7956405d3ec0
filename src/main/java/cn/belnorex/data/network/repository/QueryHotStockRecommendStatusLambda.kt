/*
 * Fetches the hot stock recommend switch status from the market provider and returns its data,
 * logging start, success and failure and rethrowing any failure to the caller.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.map
import cn.belnorex.data.network.entity.market.HotStockRecommendSwitchStatusResponse
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.logger.Logs

import kotlinx.coroutines.CoroutineScope

internal class QueryHotStockRecommendStatusLambda {

    suspend operator fun invoke(scope: CoroutineScope): HotStockRecommendSwitchStatusResponse.Data {
        // runCatching catches exceptions from the request and from convertor, so both are logged
        // before getOrThrow rethrows them.
        return kotlin
            .runCatching {
                Logs.wtf("start to get hot stock recommend status")
                val response = NetProviderService.marketProvider.queryHotStockRecommendStatus()
                response.map { convertor(it) }
            }
            .onSuccess { Logs.wtf("get hot stock recommend status success") }
            .onFailure { Logs.error("get hot stock recommend status failed, error = $it") }
            .getOrThrow()
    }

    private fun convertor(response: BaseResponse<HotStockRecommendSwitchStatusResponse.Data>): HotStockRecommendSwitchStatusResponse.Data {
        // A response that is not a strict success becomes NetRequestFailedException carrying its
        // code and message.
        if (!response.isStrictSuccess()) {
            throw NetRequestFailedException(response.code, response.msg)
        }
        // Null data on a success response throws NullPointerException.
        return response.data!!
    }

}
