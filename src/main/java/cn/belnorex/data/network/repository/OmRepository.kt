/*
 * Returns a cold flow of ad info data. When withCache is set, it emits the cached response first
 * and then the network one, so a collector may receive two values. A cache failure is logged and
 * skipped. A network failure, or any response that is not strictly successful, ends the flow with
 * an exception.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.entity.om.AdInfosRequest
import cn.belnorex.data.network.entity.om.AdInfosResponse
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.logger.Logs
import com.google.common.base.Optional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

object OmRepository {

    suspend fun queryAdInfos(request: AdInfosRequest, withCache: Boolean): Flow<AdInfosResponse.Data> {
        return withContext(Dispatchers.IO) {
            Logs.wtf("start to query ad infos")

            // This block runs only when the flow is collected. The flowOn below moves it, the
            // filter and both map steps onto the IO dispatcher.
            flow {
                if (withCache) {
                    val cache = queryAdInfosFromCache(request)
                    emit(cache)
                }

                val net = queryAdInfosFromNet(request)
                emit(net)
            }
        }
            .filter {
                it.isPresent
            }
            .map {
                it.get()
            }
            .map { response ->
                if (response.isStrictSuccess) {
                    response.data!!
                } else {
                    throw NetRequestFailedException(response.code, response.msg)
                }
            }
            .flowOn(Dispatchers.IO)
    }

    private suspend fun queryAdInfosFromCache(request: AdInfosRequest): Optional<AdInfosResponse> {
        return withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start to query ad infos from cache")
                Optional.of(NetProviderService.omProvider.queryAdInfosFromCache(request))
            }
                .onSuccess {
                    Logs.wtf("query ad infos from cache success")
                }
                .onFailure { error ->
                    Logs.error("query ad infos from cache failed, error = $error")
                }
                .getOrDefault(Optional.absent())
        }
    }

    private suspend fun queryAdInfosFromNet(request: AdInfosRequest): Optional<AdInfosResponse> {
        return withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start to query ad infos from net")
                Optional.of(NetProviderService.omProvider.queryAdInfos(request))
            }
                .onSuccess {
                    Logs.wtf("query ad infos from net success")
                }
                .onFailure { error ->
                    Logs.error("query ad infos from net failed, error = $error")
                }
                .getOrThrow()
        }
    }
}
