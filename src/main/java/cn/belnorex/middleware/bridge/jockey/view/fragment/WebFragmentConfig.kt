/*
 * Holds the settings for a web fragment in three groups: bridge settings (URL, toolbar, Jockey
 * provider getters, host list and callbacks), status-view resources (progress drawable, failure
 * layout and reload view id), and WebView options. Each group starts as a default instance, so the
 * getters never return null. The bridge and WebView groups can be replaced through setters that
 * return this, so calls can be chained. The status-view group has no setter, so it always keeps
 * its defaults.
 */
package cn.belnorex.middleware.bridge.jockey.view.fragment

import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import app.host2.NewsPageHost
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.ui.titlesubtitle.AppToolbar
import cn.belnorex.middleware.bridge.jockey.view.BelnoRexWebView
import jockey.JockeyBase

class WebFragmentConfig {

    private var statusViewConfig: StatusViewConfig = StatusViewConfig()

    private var webViewConfig: WebViewConfig = WebViewConfig()

    private var bridgeConfig: BridgeConfig = BridgeConfig()

    fun getBridgeConfig(): BridgeConfig {
        return bridgeConfig
    }

    fun getStatusViewConfig(): StatusViewConfig {
        return this.statusViewConfig
    }

    fun getWebViewConfig(): WebViewConfig {
        return webViewConfig
    }

    /**
     * Replaces the whole group, so any field left unset in the new BridgeConfig takes its
     * constructor default rather than its previous value.
     */
    fun setBridgeConfig(bridgeConfig: BridgeConfig): WebFragmentConfig {
        this.bridgeConfig = bridgeConfig
        return this
    }

    fun setWebViewConfig(webViewConfig: WebViewConfig): WebFragmentConfig {
        this.webViewConfig = webViewConfig
        return this
    }

    /**
     * @param virtualStatusBar 动态布局容器顶部设置的 view
     */
    class BridgeConfig(
        val applicationToolbar: AppToolbar? = null,
        val virtualStatusBar: View? = null,
        var url: String = "",
        val expandUserAgentString: String = "",
        val jockeyProviderGetters: MutableList<(NewsPageHost) -> JockeyBase> = mutableListOf(),
        val trustedHosts: MutableList<String>? = null,
        val cacheMode: ((String) -> Int)? = null,
        val htmlTitleGetter: ((String) -> Unit)? = null,
        val bankAction: ((String) -> Unit)? = null,
        val fileChooser: ((WebView, ValueCallback<Array<Uri>>, WebChromeClient.FileChooserParams) -> Boolean)? = null,
        val webFullScreen: WebFullScreenListener? = null
    )

    /**
     * The annotations let lint check that each value is a drawable, layout or view id; the
     * defaults point at the app's shared web resources.
     */
    class StatusViewConfig(
        @DrawableRes
        val progressDrawableRes: Int = DrawableIds.web_progress_bar,
        @LayoutRes
        val failedViewRes: Int = LayoutIds.layout_web_load_failed,
        @IdRes
        val reloadViewId: Int = ResourceIds.view_reload
    )

    /**
     * By default wide viewport and overview mode are on, background setting is off, and no
     * listeners are attached.
     */
    class WebViewConfig(
        val isAllowSetBackground: Boolean = false,
        val useWideViewPort: Boolean = true,
        val loadWithOverviewMode: Boolean = true,
        val findResultListener: WebView.FindListener? = null,
        val actionGetter: ((Any) -> Unit)? = null,
        val scrollListener: BelnoRexWebView.OnScrollChangeListener? = null
    )

}
