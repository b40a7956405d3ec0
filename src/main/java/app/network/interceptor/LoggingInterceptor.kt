/*
 * Prints each outgoing URL to standard output and reports request outcomes to NetworkMonitor. Any
 * response marks the network usable. Timeouts, refused connections and unknown hosts mark it
 * unusable before the exception is rethrown.
 */
package app.network.interceptor

import app.monitor.NetworkMonitor
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * 网络日志拦截器
 *
 * 用于记录网络请求日志并监控网络连接状态。
 * 不仅打印请求信息，还会根据请求的成败情况更新网络可用性状态。
 */
class LoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Only IOException is caught. Other exceptions from later interceptors propagate without
        // touching NetworkMonitor.
        try {
            // 获取原始请求
            val original = chain.request()

            // 记录发送的请求信息（包含 URL）
            println("Sending request: ${original.url}")

            // 重新构建请求
            val request = original.newBuilder()
                .build()

            // 执行请求并获取响应
            val response = chain.proceed(request)

            // 请求成功，设置网络状态为可用
            NetworkMonitor.setUsable(true)
            // Any response counts as success, including error status codes, because only
            // exceptions reach the catch block.
            return response
        } catch (e: IOException) {
            // 检查异常类型，如果是网络连接问题则设置网络状态为不可用
            if (e is SocketTimeoutException ||
                e is ConnectException ||
                e is UnknownHostException
            ) {
                // Other IOException types are rethrown without changing the monitor's state.
                NetworkMonitor.setUsable(false)
            }
            // 重新抛出异常
            throw e
        }
    }
}
