/*
 * Checks an internal marker header on each OkHttp request. When its value is exactly "true", the
 * request gets Cache-Control: no-cache. In every case the marker is removed before the request
 * goes on down the chain.
 */
package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 缓存控制拦截器
 *
 * 用于动态修改 HTTP 请求的缓存策略。当请求包含特定标识时，
 * 为请求添加 "Cache-Control: no-cache" 头，强制不使用缓存。
 */
class CacheControlInterceptor : Interceptor {

    /**
     * Any other marker value, or no marker, leaves the caller's headers unchanged. header()
     * replaces an existing Cache-Control rather than adding a second one.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // 检查是否需要修改缓存控制策略
        val newRequest = if (request.header("SUPER_Android_Internal_Modify_Cache_Control") == "true") {
            // 添加 no-cache 头，强制不使用缓存
            request.newBuilder()
                .header("Cache-Control", "no-cache")
                .build()
        } else {
            // 保持原请求不变
            request
        }

        // 移除自定义的标识头，避免影响后续处理
        val finalRequest = newRequest.newBuilder()
            .removeHeader("SUPER_Android_Internal_Modify_Cache_Control")
            .build()

        // 继续处理请求并返回响应
        return chain.proceed(finalRequest)
    }
}
