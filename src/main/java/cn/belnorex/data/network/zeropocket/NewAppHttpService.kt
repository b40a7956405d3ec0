/*
 * Builds the app's single NetworkClient on first access and supplies the pieces it calls back
 * into: HttpConfig for device headers, app info, cookies and keys, and a JSON handler that turns
 * auth error codes into events. The debug switches, the interceptor list and the cache directory
 * are read once, when INSTANCE is first touched, so later changes to them do not reach the client.
 * Every provider in InterfaceProviderService is created from this client.
 */
package cn.belnorex.data.network.zeropocket

import android.content.Context
import android.os.Environment
import app.common.BuildInfo
import app.common.UserAgent
import app.debugpanel.DevSwitchProvider
import app.errors.ErrorCodes
import app.http2.AppInfo
import app.http2.HttpConfig
import app.http2.JsonResponseHandler
import app.http2.NetworkClient
import app.network.interceptor.CacheControlInterceptor
import app.network.interceptor.LoggingInterceptor
import app.network.interceptor.SignHeaderInterceptor
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.manager.AccessLayerProtocolManager
import cn.belnorex.base.utils.DeviceInfo2
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.logger.Logs
import codec.HexCodec
import com.google.gson.JsonObject
import events.EventBus
import events.StatusMessage
import java.io.File
import java.security.SecureRandom
import okhttp3.Cookie
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request

class NewAppHttpService {
    companion object {
        private const val COOKIE_KEY_UIN = "uin"
        private const val COOKIE_KEY_SESSION = "session"

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still build exactly
         * one client.
         */
        val INSTANCE: NetworkClient by lazy {
            NetworkClient.Builder()
                .setContext(BaseApp.getAppContext())
                .setRequestCallback(RequestCallbackImpl())
                .addInterceptors(getExtraInterceptors())
                .setJsonResponseHandler(ErrorResponseHandler())
                .setCacheDir(getCacheDir(BaseApp.getAppContext()))
                .setEnableLog(true)
                .setUsePlainRequest(DevSwitchProvider.isDevLogEnabled)
                .setAllowPlainResponse(DevSwitchProvider.isDevSwitchEnabled)
                .setEnableRequestSignature(DevSwitchProvider.isDevModeEnabled)
                .setLogger(Logs.getLogger())
                .build()
        }

        @JvmStatic
        fun instance(): NetworkClient = INSTANCE

        /**
         * Prefers the external cache directory when storage is mounted and falls back to the
         * internal one when that yields null. It throws if the directory neither exists nor can be
         * created. The returned DiskCacheTest subdirectory itself is not created here.
         */
        private fun getCacheDir(context: Context): File {
            var dir: File? = null
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                dir = context.externalCacheDir
            }
            if (dir == null) {
                dir = context.cacheDir
            }
            if (!dir!!.exists() && !dir.mkdirs()) {
                throw RuntimeException("Cannot init cache directory")
            }
            return File(dir, "DiskCacheTest")
        }

        private fun getExtraInterceptors(): MutableList<Interceptor> {
            // The three fixed interceptors come first, in this order, and the interceptors from
            // the middleware protocol are appended after them.
            return arrayListOf<Interceptor>(
                SignHeaderInterceptor(),
                LoggingInterceptor(),
                CacheControlInterceptor()
            ).apply {
                this.addAll(AccessLayerProtocolManager.middlewareProtocol.getInterceptors())
            }
        }
    }

    class RequestCallbackImpl : HttpConfig {
        /**
         * Computed again on every read, not cached.
         */
        override val customHeaderDevice: String
            get() = DeviceInfo2.buildDeviceInfo()

        //返回app的一些信息
        override val appInfo: AppInfo
            get() = AppInfo("broker", BuildInfo.getBuildCode(), BuildInfo.getVersionName(), LocaleUtils.getLocale())

        //UA
        val userAgent: String
            get() = UserAgent.userAgent

        override fun setCookieFromResponse(url: HttpUrl?, cookies: MutableList<Cookie>?) {
            // Only logs the URL and the cookie count; response cookies are not stored here.
            Logs.wtf("url = $url, set cookies = ${cookies?.size}")
        }

        //用当前登录态同步 session 和 uin cookie
        override fun verifyCookies(url: HttpUrl?, cookieMap: MutableMap<String, String>): MutableMap<String, String> {
            // Makes the cookie map follow the current login state. A null or empty session or uin
            // removes that cookie, and a non-empty one replaces a differing value, so a map
            // holding session=old with a current session of abc comes back with session=abc. The
            // same map is changed in place and returned.
            val middlewareProtocol = AccessLayerProtocolManager.middlewareProtocol
            val sessionStr = middlewareProtocol.getSession()
            val uin = middlewareProtocol.getUin()
            if (sessionStr.isNullOrEmpty()) {
                cookieMap.remove(COOKIE_KEY_SESSION)
            }else{
                if(sessionStr != cookieMap[COOKIE_KEY_SESSION]){
                    cookieMap[COOKIE_KEY_SESSION] = sessionStr
                }
            }

            if (uin.isNullOrEmpty()){
                cookieMap.remove(COOKIE_KEY_UIN)
            }else{
                if(uin != cookieMap[COOKIE_KEY_UIN]){
                    cookieMap[COOKIE_KEY_UIN] = uin
                }
            }
            return cookieMap
        }

        // The IV (hex) that both ends fix for the AES/CBC bodies of the encrypted clients.
        override val aesIv: String = "00000000000000000000000000000000"

        // A random AES-128 key (hex) of this client: RandomKeyEncryptionInterceptor (request type 1) refuses an empty one.
        override val randomKeyForLogin: String = HexCodec.encodeHex(ByteArray(16).also { SecureRandom().nextBytes(it) })

        override val terminalKey: String = ""
    }

    class ErrorResponseHandler : JsonResponseHandler {
        override fun handle(request: Request, response: JsonObject?, code: String?) {
            // Only codes that ErrorCodes treats as auth errors post a StatusMessage on the event
            // bus. It carries the raw code and the msg field when that field is present and not
            // JSON null; every other code passes through with no action.
            val sCode = ErrorCodes.toErrorNumber(code)
            if (ErrorCodes.isAuthError(sCode)) {
                EventBus.instance.post(StatusMessage(code, response?.get("msg")?.takeUnless { it.isJsonNull }?.asString))
            }
        }
    }

}
