/*
 * Executes a generic HTTP request described by a BridgeRequestEntity.Req and returns its JSON
 * body. The request URL is split in two: a base of scheme, host and optional port is used to build
 * a Retrofit provider, and the path plus query is passed to the provider method. The encryption
 * type string becomes an integer code handed to AppHttpService. An optional timeout rebuilds the
 * client with a connect timeout.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.bridge.BridgeRequestEntity
import cn.belnorex.data.network.component.AppHttpService
import cn.belnorex.data.network.provider.IBridgeRequestProvider
import cn.belnorex.logger.Logs
import com.google.gson.JsonObject
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BridgeRequestRepository {

    /**
     * An invalid URL string throws from URL(), and that exception is logged and rethrown.
     */
    internal suspend fun bridgeRequest(req: BridgeRequestEntity.Req): JsonObject? = withContext(Dispatchers.IO) {
        try {
            val url = URL(req.url)
            Logs.wtf("bridge request start")
            val request = createProvider(url, req.encryptType.orEmpty(), req.timeout)
            val res = when (req.method) {
                "GET" -> request.requestGet(
                    url = url.file,
                    headerMap = req.httpHeader ?: emptyMap(),
                    params = req.params ?: emptyMap()
                )
                "POST" -> request.requestPost(
                    url = url.file,
                    headerMap = req.httpHeader ?: emptyMap(),
                    params = req.params ?: emptyMap(),
                    body = req.body ?: emptyMap()
                )
                "PUT" -> request.requestPut(
                    url = url.file,
                    headerMap = req.httpHeader ?: emptyMap(),
                    params = req.params ?: emptyMap(),
                    body = req.body ?: emptyMap()
                )
                "DELETE" -> request.requestDelete(
                    url = url.file,
                    headerMap = req.httpHeader ?: emptyMap(),
                    params = req.params ?: emptyMap()
                )
                else -> null
            }
            Logs.wtf("bridge request succeed")
            res
        } catch (error: Throwable) {
            // The error itself is not logged here, only rethrown.
            Logs.error("bridge request failed")
            throw error
        }
    }

    private fun createProvider(url: URL, encryptType: String, timeout: Int?): IBridgeRequestProvider {
        val client = AppHttpService.INSTANCE
        val baseUrl = baseUrl(url)
        val t = encryptTypeCode(encryptType)
        val retrofit = client.createRetrofit(baseUrl, t)
        // The timeout is read as seconds and only changes the connect timeout; other timeouts keep
        // whatever createOkHttpClient sets.
        return if (timeout != null) {
            val okHttpClient = client.createOkHttpClient(baseUrl, t)
                .newBuilder()
                .connectTimeout(timeout.toLong(), TimeUnit.SECONDS)
                .build()
            // The copied Retrofit keeps its base URL and settings but uses the client that has the
            // timeout.
            retrofit.newBuilder()
                .client(okHttpClient)
                .build()
                .create(IBridgeRequestProvider::class.java)
                ?: retrofit.create(IBridgeRequestProvider::class.java)
        } else {
            retrofit.create(
                IBridgeRequestProvider::class.java
            )
        }
    }

    private fun baseUrl(url: URL): String =
        "${url.protocol}://${url.host}" + if (url.port != -1) ":${url.port}" else ""

    /**
     * Only the two exact names are recognised; any other or missing type falls back to 0, the same
     * code as "Plain".
     */
    private fun encryptTypeCode(encryptType: String): Int {
        return when (encryptType) {
            "Plain" -> 0
            "NormalFullEncrypt" -> 1
            else -> 0
        }
    }

}
