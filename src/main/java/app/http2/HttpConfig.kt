package app.http2

import okhttp3.Cookie
import okhttp3.HttpUrl

/**
 * What a NetworkClient asks of the app: the request headers' device and app info, the keys of the
 * encryption interceptors, and the cookies of the login state.
 */
interface HttpConfig {
    val customHeaderDevice: String
    val aesIv: String
    val terminalKey: String
    val randomKeyForLogin: String?
    val appInfo: AppInfo

    /** The cookies to send to url; the map may be changed in place and returned. */
    fun verifyCookies(url: HttpUrl?, cookieMap: MutableMap<String, String>): MutableMap<String, String>

    fun setCookieFromResponse(url: HttpUrl?, cookies: MutableList<Cookie>?)
}
