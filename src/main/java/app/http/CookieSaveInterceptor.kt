/*
 * Moves any Cookie headers of an outgoing request into the shared cookie manager, parsed against
 * the request URL with unparseable values dropped, then sends the request on without them.
 */
package app.http

import network.NetworkComponents
import java.io.IOException
import okhttp3.Cookie
import okhttp3.Interceptor
import okhttp3.Response
import util.CookieUtils

class CookieSaveInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        // 如果请求携带cookie信息，则保存到 CookieManager
        originRequest.headers("Cookie").takeIf { it.isNotEmpty() }?.mapNotNull {
            Cookie.parse(originRequest.url, it)
        }?.let {
            CookieUtils.setCookies(NetworkComponents.get().getCookieManager(), originRequest.url, it)
        }

        // 抹除 cookie 信息
        val newRequest = originRequest.newBuilder().removeHeader("Cookie").build()
        return chain.proceed(newRequest)
    }
}
