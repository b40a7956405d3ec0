/*
 * Appends the values from LocaleUtils.getLanguageHeaders to each request URL through
 * UrlUtils.appendParams, unless an internal marker header opts the request out. Either way, the
 * marker is removed before the request proceeds.
 */
package app.network.interceptor

import app.util.UrlUtils
import cn.belnorex.base.utils.LocaleUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 语言参数拦截器
 *
 * 用于在 HTTP 请求的 URL 中自动添加语言相关的参数。
 * 支持通过请求头决定是否为特定请求添加语言参数。
 */
class LanguageInterceptor : Interceptor {

    /**
     * 判断请求是否需要添加语言参数
     *
     * @param request 当前请求对象
     * @return true 表示需要添加，false 表示跳过
     */
    fun needsLanguageParam(request: Request): Boolean {
        val header = request.header("SUPER_Android_Internal_Add_Language_Parameter")
        // Only the exact value "false" opts out. A missing header or any other value, such as
        // "FALSE" or "0", still gets the language parameters.
        if (header == "false") {
            return false
        }
        return true
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var url: String

        // 是否要增加语言
        if (needsLanguageParam(request)) {
            // 获取语言相关的请求头信息
            val headers = LocaleUtils.getLanguageHeaders()

            // 将语言参数追加到原始 URL 中
            url = UrlUtils.appendParams(request.url.toString(), headers)

            // 构建新的请求对象
            val newRequest = request.newBuilder()
                .url(url)
                .build()

            // 移除自定义的控制标识
            val finalRequest = newRequest.newBuilder()
                .removeHeader("SUPER_Android_Internal_Add_Language_Parameter")
                .build()

            // The URL is rebuilt from its string form, so whatever appendParams returns must parse
            // as a valid HTTP URL; otherwise Request.Builder.url throws.
            return chain.proceed(finalRequest)
        } else {
            // 移除自定义的控制标识
            val finalRequest = chain.request()
                .newBuilder()
                .removeHeader("SUPER_Android_Internal_Add_Language_Parameter")
                .build()

            // This is the same request as above. Only the marker header is dropped, and the URL
            // stays unchanged.
            return chain.proceed(finalRequest)
        }
    }
}
