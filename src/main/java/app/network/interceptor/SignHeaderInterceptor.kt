/*
 * Stamps every request with version, device and timestamp headers. It then adds a Sign header that
 * SignUtil computes from either the body text or the timestamp alone, and usually two
 * authorization headers. Internal marker headers on the incoming request choose the upload signing
 * path and whether authorization is added.
 */
package app.network.interceptor

import app.common.BuildInfo
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.SignUtil
import cn.belnorex.data.network.zeropocket.ZeroUtil
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import utils.HttpHeaderFactory
import java.io.IOException

/**
 * 签名处理拦截器
 *
 * 用于在 HTTP 请求中自动添加签名相关的请求头信息，包含：
 * 1. Authorization 信息
 * 2. 设备信息和签名
 * 3. 版本信息
 * 4. 时间戳
 */
class SignHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val device = ZeroUtil.getDeviceInfo()
        // Captured once, so the TS header and the signature input share exactly the same
        // millisecond value.
        val tmStr = System.currentTimeMillis().toString()

        // header() replaces any value the caller already set under these names.
        val builder = chain.request()
            .newBuilder()
            // 添加应用版本信息
            .header("appVersion", BuildInfo.getVersionName())
            // 添加设备代码
            .header("deviceCode", ZeroUtil.getDeviceCode())
            // 添加时间戳
            .header("TS", tmStr)
            // 添加数据源类型
            .header("Source-Type", "aos")
            // 添加操作系统类型
            .header("osType", device.osType)
            // 添加操作系统版本
            .header("osVersion", device.osVersion)
            // 添加设备类型
            .header("deviceType", device.deviceType)

        // 是否要对 Body 生成签名验证
        when (chain.request().header("SUPER_Android_Internal_upload_file")) {
            "true" -> {
                // 文件上传请求的签名
                val sign = SignUtil.sign(tmStr, tmStr)
                // For uploads the timestamp is passed as both arguments, so the request body is
                // never read or buffered for signing.
                builder.header("Sign", sign)
            }

            else -> {
                // 普通请求的签名
                val sign = SignUtil.sign(bodyToString(chain.request().body), tmStr)
                // A null body, or one whose write fails, is signed as an empty string; see
                // bodyToString.
                builder.header("Sign", sign)
            }
        }

        // 是否需要添加 Authorization 信息
        if (chain.request().header("SUPER_Android_Internal_Add_Authorization") != "true") {
            // 添加通用的 Authorization 请求头
            val authorization = HttpHeaderFactory.authorizationHeader()
            // These headers are added unless the marker equals exactly "true". A missing marker
            // means both are added.
            builder.header(authorization.first, authorization.second)

            // 根据 SDK 初始化状态设置 QuotAuthorization
            val quotAuthorization = if (InterfaceProviderService.isInitialized()) {
                InterfaceProviderService.netDomainEntity.quotAuthorization
            } else {
                ""
            }
            // QuotAuthorization is always sent in this branch. Its value is empty when the
            // provider is not initialized.
            builder.header("QuotAuthorization", quotAuthorization)
        }

        // 构建最终请求并继续处理
        return chain.proceed(builder.build())
    }

    /**
     * 将请求体转换为字符串
     *
     * @param requestBody OkHttp 请求体对象
     * @return 请求体的字符串表示，如果为空或转换失败则返回空字符串
     */
    fun bodyToString(requestBody: RequestBody?): String {
        return try {
            val buffer = Buffer()
            // writeTo copies the whole body into an in-memory buffer. With a null body the buffer
            // stays empty and readUtf8 returns an empty string.
            requestBody?.writeTo(buffer)
            // The buffer is decoded as UTF-8. Only an IOException from writeTo falls back to the
            // empty string.
            buffer.readUtf8()
        } catch (e: IOException) {
            ""
        }
    }
}
