package app.jockey

import android.app.Activity
import android.net.Uri
import android.net.http.SslError
import android.os.Looper
import android.webkit.SslErrorHandler
import android.webkit.WebView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import webview.bridge.JsMethodAlias
import webview.bridge.WebClientHandler

/**
 * The web container's JS bridge: a page's jockey:// call reaches the @JsMethodAlias
 * handler that JockeyBridge registered, and the handler's answer goes back into the page; a page
 * on a host outside the whitelist is not served.
 */
@RunWith(RobolectricTestRunner::class)
class JockeyBridgeTest {

    class AppInfoHandler {
        var request: JSONObject? = null

        /**
         * The alias ties requests whose type is getAppInfo to this method; its answer goes back
         * through respond.
         */
        @JsMethodAlias("getAppInfo")
        fun handleGetAppInfo(payloads: JockeyRequest) {
            request = payloads.request
            payloads.respond(JSONObject().put("version", "1.0"))
        }
    }

    private val whitelist = object : WebClientHandler {
        override fun getUrls() = listOf("127.0.0.1")
        override fun setUserAgent(s: String?) {}
        override fun getUserAgent() = "test"
        override fun getPriorityOf(url: String?) = 0
        override fun shouldIntercept(url: String) = false
        override fun onReceivedSslError(webView: WebView?, errorHandler: SslErrorHandler?, error: SslError?) = false
        override fun reset() {}
    }

    private fun pageCall(webView: WebView, pageHost: String): Boolean {
        // The envelope's id becomes the callback id of the answer, its type picks the handler and
        // its payload arrives as the handler's request; the whole envelope is URL-encoded into the
        // query.
        val envelope = JSONObject().put("id", 7).put("type", "getAppInfo").put("host", pageHost)
            .put("payload", JSONObject().put("fields", "version"))
        val taken = shadowOf(webView).webViewClient
            .shouldOverrideUrlLoading(webView, "jockey://event/7?" + Uri.encode(envelope.toString()))
        // Runs work posted to the main looper so the handler call and the JavaScript answer happen
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        return taken
    }

    @Test
    fun aCallFromAWhitelistedPageIsAnsweredInThePage() {
        val webView = WebView(Robolectric.buildActivity(Activity::class.java).setup().get())
        val handler = AppInfoHandler()
        JockeyBridge(webView, null, whitelist, null, false).registerHandlers(handler)
        webView.loadUrl("http://127.0.0.1:8080/page.html")

        assertTrue(pageCall(webView, "127.0.0.1"))
        assertEquals("version", handler.request!!.getString("fields"))
        assertEquals("javascript:Jockey.triggerCallback(\"7\", {\"version\":\"1.0\"})",
            shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun aCallFromAPageOutsideTheWhitelistIsDropped() {
        val webView = WebView(Robolectric.buildActivity(Activity::class.java).setup().get())
        val handler = AppInfoHandler()
        JockeyBridge(webView, null, whitelist, null, false).registerHandlers(handler)
        webView.loadUrl("http://localhost:8080/page.html")

        // The jockey URL is still taken by the client, but nothing is handled or sent back into
        // the page.
        assertTrue(pageCall(webView, "localhost"))
        assertNull(handler.request)
        assertNull(shadowOf(webView).lastEvaluatedJavascript)
    }
}
