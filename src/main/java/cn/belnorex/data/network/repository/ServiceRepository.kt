/*
 * Opens an event-source request on the IO dispatcher and returns the raw response body without
 * mapping it. Failures are logged and rethrown.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.entity.pushevent.EventSourceRequest
import cn.belnorex.logger.Logs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

object ServiceRepository {
    /**
     * The returned ResponseBody is neither read nor closed here, so the caller must consume and
     * close it.
     */
    suspend fun sourceAction(eventSourceRequest: EventSourceRequest): ResponseBody = withContext(Dispatchers.IO) {
        runCatching {
            Logs.wtf("start to get event source, eventSourceRequest = $eventSourceRequest")
            NetProviderService.serviceProvider.eventSource(eventSourceRequest)
        }.onSuccess {
            Logs.wtf("get event source success, eventSourceRequest = $eventSourceRequest")
        }.onFailure {
            // Unlike the other repositories, this log line leaves out the exception itself.
            Logs.error("get event source failed, eventSourceRequest = $eventSourceRequest")
        }.getOrThrow()
    }
}
