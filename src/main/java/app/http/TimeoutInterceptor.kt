/*
 * Lets a request set its own connect, read and write timeouts in milliseconds through an internal
 * header, which is stripped before the request goes on.
 */
package app.http

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 利用 header 参数 「YY-Android-Internal-Timeout」 来配置当前请求的超时时长，单位为毫秒
 *
 */
class TimeoutInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val timeout = originRequest.header("YY-Android-Internal-Timeout")
        if (timeout != null) {
            val timeoutInt = timeout.toIntOrNull()
            // A missing or non-integer header leaves the request and the chain's timeouts
            // untouched; e.g. "2500" gives 2500 ms for all three.
            if (timeoutInt != null) {
                val newRequest =
                        originRequest.newBuilder().removeHeader("YY-Android-Internal-Timeout").build()
                return chain.withConnectTimeout(timeoutInt, TimeUnit.MILLISECONDS)
                        .withReadTimeout(timeoutInt, TimeUnit.MILLISECONDS)
                        .withWriteTimeout(timeoutInt, TimeUnit.MILLISECONDS).proceed(newRequest)
            }
        }
        return chain.proceed(originRequest)
    }
}
