/*
 * Hooks that a WebView client relies on: target URLs and their priorities, interception decisions,
 * the user agent, SSL error handling and a reset.
 */
package webview.bridge;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.util.List;

/***
 * 承载WebView客户端需自行实现的业务逻辑
 * 现在支持了
 * 1. 拦截url
 **/
public interface WebClientHandler {
    List<String> getUrls();

    void setUserAgent(String s);

    String getUserAgent();

    int getPriorityOf(String url);

    boolean shouldIntercept(@NonNull String url);

    boolean onReceivedSslError(WebView webView, SslErrorHandler errorHandler, SslError error);

    void reset();
}
