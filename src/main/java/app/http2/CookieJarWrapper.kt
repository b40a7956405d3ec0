package app.http2

import android.webkit.CookieManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Keeps OkHttp's cookies in the WebView CookieManager, so that H5 pages share the login, and lets the app's
 * HttpConfig check what is sent and see what comes back.
 */
class CookieJarWrapper(private val config: NetworkClient, private val cookieManager: CookieManager) : CookieJar {

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        config.requestCallback.setCookieFromResponse(url, cookies.toMutableList())
        cookies.forEach { cookieManager.setCookie(url.toString(), it.toString()) }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val stored = LinkedHashMap<String, String>()
        cookieManager.getCookie(url.toString())?.split(';')?.forEach { pair ->
            val i = pair.indexOf('=')
            if (i > 0) stored[pair.substring(0, i).trim()] = pair.substring(i + 1).trim()
        }
        return config.requestCallback.verifyCookies(url, stored).map { (name, value) ->
            Cookie.Builder().name(name).value(value).domain(url.host).build()
        }
    }
}
