/*
 * Short-circuits any request that carries an internal header. Its value is used as an asset path,
 * and a 200 JSON response is built locally without calling chain.proceed. Requests without the
 * header go on to the next interceptor; the removeHeader call then has nothing to remove.
 */
package app.network.interceptor

import android.content.Context
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * 本地服务器拦截器
 *
 * 用于模拟服务器响应。当请求包含特定标识时，
 * 从本地 assets 读取 JSON 文件作为响应返回，避免实际网络请求。
 */
class LocalServerInterceptor(private val context: Context) : Interceptor {

    companion object {}

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()

        // 从请求头中获取本地服务器地址
        val serverUrl = request.header("SUPER_Android_Internal_LOCAL_SERVER_URL")

        // Any value present takes the mock path. The marker header is not removed from the request
        // attached to the mocked response.
        if (serverUrl != null) {
            // 使用模拟服务器响应
            return mockResponse(request, serverUrl)
        }
        // 移除自定义头并继续请求
        return chain.proceed(
            request.newBuilder()
                .removeHeader("SUPER_Android_Internal_LOCAL_SERVER_URL")
                .build()
        )
    }

    /**
     * 创建模拟响应
     *
     * @param request 原始请求对象
     * @param serverUrl assets 中的资源路径
     * @return 模拟的 HTTP 响应对象
     */
    fun mockResponse(request: Request, serverUrl: String): Response {
        // Staying null signals that the asset could not be read.
        var content: String? = null

        // Any failure while opening or reading the asset, such as a missing file, is swallowed and
        // leaves content null. A wrong path therefore yields the default body instead of an error.
        try {
            // 尝试从 assets 文件读取内容
            content = context.assets.open(serverUrl).use { it.readBytes() }.toString(java.nio.charset.Charset.defaultCharset())
        } catch (e: Exception) {
            // 忽略异常，使用默认响应
        }

        // Both branches set request, protocol, code and message, because Response.Builder.build
        // requires all four. Both return status 200 with message "ok" and a JSON media type. Only
        // the body differs: the asset text, or a fixed JSON object.
        return if (content == null) {
            // 返回默认的成功响应
            Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("ok")
                .body(
                    ("{\n" +
                            "\t\"code\": 1000,\n" +
                            "\t\"data\": {},\n" +
                            "\t\"msg\": \"\"\n" +
                            "}")
                        .toResponseBody("application/json; charset=UTF-8".toMediaType())
                )
                .build()
        } else {
            // 返回从 assets 读取的内容
            Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("ok")
                .body(content.toResponseBody("application/json; charset=UTF-8".toMediaType()))
                .build()
        }
    }
}
