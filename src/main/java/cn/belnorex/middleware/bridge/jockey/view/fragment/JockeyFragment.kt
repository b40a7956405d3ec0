package cn.belnorex.middleware.bridge.jockey.view.fragment

import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.host.ActivityHolder
import app.host2.NewsPageHost
import app.jockey.JockeyBridge
import app.ui.titlesubtitle.AppToolbar
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.middleware.databinding.MiddlewareFragmentJockeyBinding
import org.json.JSONObject
import webview.bridge.WebClientHandler

/**
 * The web page of a jockey screen: a WebView whose js bridge handlers come from the configured
 * jockey providers. Configure with applyConfig before the view is created; a later call applies on
 * the next loadCurrentUrl or reloadPage.
 */
class JockeyFragment : BaseViewBindingFragment<MiddlewareFragmentJockeyBinding>() {

    private var config = WebFragmentConfig()
    private var jockeyBridge: JockeyBridge? = null
    private var loadedUrl: String? = null

    /** Set by a page that intercepts back; null lets back go to the web history. */
    private var backListener: (() -> Unit)? = null

    private val host = object : NewsPageHost {
        override val container: ViewGroup
            get() = binding.flJockeyContainer
        override val view: View?
            get() = this@JockeyFragment.view
        override val presenter: AppToolbar
            get() = config.getBridgeConfig().applicationToolbar!!

        override fun reportEvent(eventName: String, withPayload: JSONObject?) =
            sendEvent(eventName, withPayload ?: JSONObject())

        override fun getActivityHolder(): ActivityHolder? {
            val activity = activity ?: return null
            return object : ActivityHolder {
                override fun getHostActivity(): FragmentActivity = activity
            }
        }

        override fun detach() {
            activity?.finish()
        }

        override fun addListener(listener: (() -> Unit)?) {
            backListener = listener
        }

        override fun goBack() {
            if (!handleBackPressed()) activity?.finish()
        }
    }

    fun applyConfig(config: WebFragmentConfig) {
        this.config = config
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = binding.webViewJockey
        val viewConfig = config.getWebViewConfig()
        webView.settings.useWideViewPort = viewConfig.useWideViewPort
        webView.settings.loadWithOverviewMode = viewConfig.loadWithOverviewMode
        if (viewConfig.isAllowSetBackground) webView.setBackgroundColor(Color.TRANSPARENT)
        viewConfig.findResultListener?.let { webView.setFindListener(it) }
        webView.setOnScrollChangeListener(viewConfig.scrollListener)

        binding.progressBarJockey.progressDrawable =
            resources.getDrawable(config.getStatusViewConfig().progressDrawableRes, null)
        binding.flelJockey.setFailedView(config.getStatusViewConfig().failedViewRes)
        binding.flelJockey.bindReloadButton(config.getStatusViewConfig().reloadViewId) { reloadPage() }

        val bridge = JockeyBridge.JockeyBridgeBuilder()
            .setWebView(webView)
            .setWebChromeClient(ChromeClient())
            .setListener(ClientHandler())
            .setDebuggingEnabled(BaseApp.getInstance()?.isDebuggable == true)
            .build()
        config.getBridgeConfig().jockeyProviderGetters.forEach { bridge.registerHandlers(it(host)) }
        jockeyBridge = bridge
        loadCurrentUrl()
    }

    /** Loads the configured url unless the page already shows it. */
    fun loadCurrentUrl() {
        val url = config.getBridgeConfig().url
        if (jockeyBridge == null || url.isEmpty() || url == loadedUrl) return
        loadUrl(url)
    }

    /** Loads the configured url again, even when it is already shown. */
    fun reloadPage() {
        val url = config.getBridgeConfig().url
        if (jockeyBridge == null || url.isEmpty()) return
        loadUrl(url)
    }

    private fun loadUrl(url: String) {
        loadedUrl = url
        val webView = binding.webViewJockey
        webView.settings.cacheMode = config.getBridgeConfig().cacheMode?.invoke(url) ?: WebSettings.LOAD_DEFAULT
        webView.loadUrl(url)
    }

    /** Triggers a js event on the page, e.g. statusChanged. */
    fun sendEvent(name: String, data: JSONObject) {
        val bridge = jockeyBridge ?: return
        bridge.jockey.callHandler(name, binding.webViewJockey, data, null)
    }

    /** True when the page consumed back: an intercepting page, or a web history step. */
    fun handleBackPressed(): Boolean {
        backListener?.let {
            it()
            return true
        }
        if (jockeyBridge != null && binding.webViewJockey.canGoBack()) {
            binding.webViewJockey.goBack()
            return true
        }
        return false
    }

    override fun onDestroyView() {
        jockeyBridge = null
        loadedUrl = null
        binding.webViewJockey.destroy()
        super.onDestroyView()
    }

    private inner class ClientHandler : WebClientHandler {
        override fun getUrls(): List<String>? = config.getBridgeConfig().trustedHosts

        /** JockeyBridge hands the page's document title to this method. */
        override fun setUserAgent(s: String) {
            config.getBridgeConfig().htmlTitleGetter?.invoke(s)
        }

        override fun getUserAgent(): String =
            WebSettings.getDefaultUserAgent(requireContext()) + config.getBridgeConfig().expandUserAgentString

        override fun getPriorityOf(url: String?): Int =
            url?.let { config.getBridgeConfig().cacheMode?.invoke(it) } ?: WebSettings.LOAD_DEFAULT

        override fun shouldIntercept(url: String): Boolean {
            config.getBridgeConfig().bankAction?.invoke(url)
            return true
        }

        override fun onReceivedSslError(webView: WebView?, errorHandler: SslErrorHandler?, error: SslError?) = false

        override fun reset() {
            binding.flelJockey.showFailed()
        }
    }

    private inner class ChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            binding.progressBarJockey.progress = newProgress
            binding.progressBarJockey.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean = config.getBridgeConfig().fileChooser?.invoke(webView, filePathCallback, fileChooserParams) ?: false

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            config.getBridgeConfig().webFullScreen?.showCustomView(view, callback)
        }

        override fun onHideCustomView() {
            config.getBridgeConfig().webFullScreen?.hideCustomView()
        }
    }
}
