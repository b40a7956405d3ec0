/*
 * Contract for a WebView bridge. Native handlers are registered under method names, calls into
 * JavaScript reply through a JsCallback, and a UrlFilter accepts or rejects URLs.
 */
package webview.bridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

public interface JsBridge {
    interface UrlFilter {
        /**
         * 是否接受该url
         */
        boolean accept(String url);
    }

    void setUrlFilter(JsBridge.UrlFilter filter);

    void attachWebView(WebView webView);

    void setWebViewClient(WebViewClient client);

    void callHandler(String method, WebView webView, JSONObject data, JsCallback callback);

    /**
     * @param method     js调用native接口名
     * @param jsHandlers js接口实现
     */
    void register(String method, JsHandler... jsHandlers);
}
