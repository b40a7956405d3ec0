/*
 * Supplies an HttpConfig that returns empty strings, a null login key and a fixed AppInfo, and
 * leaves cookies untouched.
 */
package app.http2

import okhttp3.Cookie
import okhttp3.HttpUrl
import java.util.Locale

/**
 * HttpConfig 的空实现
 */
class DefaultHttpConfig : HttpConfig {
    override val customHeaderDevice: String
        get() = ""

    override val aesIv: String
        get() = ""

    override val terminalKey: String
        get() = ""

    override val randomKeyForLogin: String?
        get() = null

    /**
     * A new AppInfo is built on each read: empty names, version code 1, English locale.
     */
    override val appInfo: AppInfo
        get() = AppInfo("", 1, "", Locale.ENGLISH)

    /**
     * Returns the given map unchanged, so every cookie is kept.
     */
    override fun verifyCookies(url:HttpUrl?,cookieMap:MutableMap<String,String>):MutableMap<String,String> {
        return cookieMap
    }

    override fun setCookieFromResponse(url: HttpUrl?, cookies: MutableList<Cookie>?) {
    }
}
