/*
 * Keeps a single server-sent-events stream open at a time. startListening cancels any earlier
 * stream, builds a new OkHttp client with 30-second connect and read timeouts and three
 * interceptors, and connects a RealEventSource that delivers events to the caller's listener.
 * stopListening cancels whichever stream is current.
 */
package cn.belnorex.data.network.component

import app.network.interceptor.CacheControlInterceptor
import app.network.interceptor.SignHeaderInterceptor
import cn.belnorex.base.manager.AccessLayerProtocolManager

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSourceListener

object SseManager {
    private var eventSource: RealEventSource? = null
    private var httpClient: OkHttpClient = OkHttpClient()

    fun startListening(url: String, listener: EventSourceListener) {
        val request =
            Request
                .Builder()
                .url(url)
                .header("Accept", "text/event-stream")
                .build()

        // Cancelling first means a second startListening call does not leave the earlier stream
        // still delivering events to its old listener.
        eventSource?.cancel()
        httpClient =
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(SignHeaderInterceptor())
                .addInterceptor(CacheControlInterceptor())
                .addInterceptor(AccessLayerProtocolManager.middlewareProtocol.getInterceptors()[0])
                .build()
        eventSource =
            RealEventSource(request, listener).apply {
                connect(httpClient)
            }
    }

    fun stopListening() {
        eventSource?.cancel()
    }
}
