/*
 * Sets up a WebView for the JavaScript bridge and ties it to a WebClientHandler, which supplies
 * the user agent, the host whitelist, the cache mode and the handling of errors, SSL problems and
 * foreign links. The constructor configures the WebView, installs a title interface and a
 * JockeyImpl whose URL filter checks hosts, and only then stores the WebView in its field. initUrl
 * and registerHandlers are then called on the built instance. JockeyWebViewClient tracks load
 * errors and decides which URLs the WebView loads.
 */
package app.jockey;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

import webview.bridge.JsBridge;
import webview.bridge.JsCallback;
import webview.bridge.JsHandler;
import webview.bridge.JsMethodAlias;
import webview.bridge.WebClientHandler;

public class JockeyBridge {

  public WebView webView;
  public JsBridge jockey;
  public WebClientHandler listener;
  public String url;


  @SuppressLint("ClickableViewAccessibility") public JockeyBridge(@NonNull WebView webView, @Nullable WebChromeClient chromeClient,
      @NonNull WebClientHandler listener, @Nullable DownloadListener downloadListener,
      boolean isDebug) {

    this.listener = listener;

    webView.removeJavascriptInterface("searchBoxJavaBridge_");
    webView.removeJavascriptInterface("accessibilityTraversal");
    webView.removeJavascriptInterface("accessibility");
    webView.getSettings().setSavePassword(false);
    webView.getSettings().setUserAgentString(listener.getUserAgent());
    if (chromeClient != null) {
      webView.setWebChromeClient(chromeClient);
    }

    // This setting is static, so it applies to every WebView in the process.
    WebView.setWebContentsDebuggingEnabled(isDebug);
    webView.getSettings().setDomStorageEnabled(true);
    webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    webView.requestFocus(View.FOCUS_DOWN);
    // Down and up events pull focus back to the view. Returning false leaves every event to the
    // WebView's own touch handling.
    webView.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
          case MotionEvent.ACTION_DOWN:
          case MotionEvent.ACTION_UP:
            if (!view.hasFocus()) {
              view.requestFocus();
            }
            break;
          default: { break; }
        }
        return false;
      }
    });

    // JavaScript interface methods run on a WebView background thread, so the title is posted to
    // the UI thread before it reaches the listener.
    TitleBridge bridge = new TitleBridge(new TitleBridge.ValueListener<String>() {
      @Override public void onValue(final String title) {
        JockeyBridge.this.webView.post(new Runnable() {
          @Override public void run() {
            JockeyBridge.this.listener.setUserAgent(title);
          }
        });
      }
    });
    webView.addJavascriptInterface(bridge, "setTitleInterface");

    if (downloadListener != null) {
      webView.setDownloadListener(downloadListener);
    }

    jockey = new JockeyImpl();
    jockey.attachWebView(webView);
    jockey.setWebViewClient(new JockeyWebViewClient());
    jockey.setUrlFilter(new JsBridge.UrlFilter() {
      @Override public boolean accept(final String host) {
        // The field is assigned only on the constructor's last line, and a null field rejects
        // every host.
        if (JockeyBridge.this.webView == null) {
          Log.e("JockeyBridge", "WebView is already destroyed");
          return false;
        }

        List<String> whitelist = JockeyBridge.this.listener.getUrls();
        // A null or empty whitelist accepts any host, before the page URL is even parsed.
        if (whitelist == null || whitelist.isEmpty()) {
          return true;
        }

        // If the page URL cannot be parsed, webUrl stays empty, and matchesHost rejects it.
        String webUrl = "";
        try {
          webUrl = new URL(JockeyBridge.this.webView.getUrl()).getHost();
          webUrl = webUrl.toLowerCase();
        } catch (MalformedURLException e) {
          Log.e("JockeyBridge", "Jockey illegal url: " + JockeyBridge.this.webView.getUrl());
        }

        if (isDebug) { // 调试允许所有下发
          return true;
        }

        return webUrl.equalsIgnoreCase(host) && matchesHost(whitelist, webUrl);
      }
    });

    this.webView = webView;
  }

  @NonNull
  public JsBridge getJockey() {
    return jockey;
  }

  public String getUrl2() {
    return url;
  }

  /**
   * Call this after construction, since it uses the webView field. A saved state wins over the
   * launching intent, and both use the key web.url. The listener maps that URL, possibly null, to
   * a WebSettings cache mode.
   */
  public void initUrl(@Nullable Bundle savedInstanceState, @NonNull Intent intent) {
    if (savedInstanceState != null) {
      url = savedInstanceState.getString("web.url");
    } else {
      url = intent.getStringExtra("web.url");
    }
    Log.d("JockeyBridge", "[WEB] initUrlFromOnCreate param url : " + url);
    int cacheMode = listener.getPriorityOf(url);

    webView.getSettings().setCacheMode(cacheMode);
  }

  /**
   * A leading dot is dropped, so ".example.com" and "example.com" behave the same, and null or
   * emptied entries are skipped. A match is exact or on a dot boundary: a.example.com matches
   * example.com, but badexample.com does not. An empty target gives false.
   */
  public final boolean matchesHost(@NonNull List<String> allowedHosts, String webUrl) {
    if (webUrl == null || webUrl.isEmpty()) {
      return false;
    }
    String target = webUrl.toLowerCase(Locale.ROOT);
    for (String host : allowedHosts) {
      if (host == null) {
        continue;
      }
      String allowed = host.trim().toLowerCase(Locale.ROOT);
      if (allowed.startsWith(".")) {
        allowed = allowed.substring(1);
      }
      if (allowed.isEmpty()) {
        continue;
      }
      if (target.equals(allowed) || target.endsWith("." + allowed)) { // 合法的host
        return true;
      }
    }
    return false;
  }

  /**
   * build throws NullPointerException when no WebView or listener was set. The chrome client,
   * download listener and debug flag may stay at their defaults.
   */
  public static class JockeyBridgeBuilder { // 链式调用的builder

    // 入参
    public boolean isDebug;
    public WebView webView;
    public WebChromeClient webChromeClient;
    public WebClientHandler listener;
    public DownloadListener downloadListener;

    public JockeyBridge build() {
      Objects.requireNonNull(webView, "WebView should not be null");
      Objects.requireNonNull(listener, "JockeyBizListener should not be null");
      return new JockeyBridge(webView, webChromeClient, listener, downloadListener, isDebug);
    }

    public JockeyBridgeBuilder setListener(WebClientHandler listener) {
      this.listener = listener;
      return this;
    }

    public JockeyBridgeBuilder setWebChromeClient(WebChromeClient chromeClient) {
      webChromeClient = chromeClient;
      return this;
    }

    public JockeyBridgeBuilder setDebuggingEnabled(boolean debuggingEnabled) {
      this.isDebug = debuggingEnabled;
      return this;
    }

    public JockeyBridgeBuilder setWebView(@NonNull WebView webView) {
      this.webView = webView;
      return this;
    }
  }

  /**
   * 注册方法处理，限制在JsMethodAlias注解类中调用
   */
  public void registerHandlers(@NonNull final Object bizHandler) {
    // Walks from the runtime class up to, but not including, Object, so annotated superclass and
    // private methods are registered too. Each alias name gets its own handler, and a name already
    // in use gets it appended to that name's chain. Each method must take one parameter that
    // accepts a JockeyRequest.
    Class clazz = bizHandler.getClass();
    while (clazz != Object.class) {
      final Method[] methodArray = clazz.getDeclaredMethods();
      for (final Method method : methodArray) {
        final JsMethodAlias alias = method.getAnnotation(JsMethodAlias.class);
        if (alias != null) {
          method.setAccessible(true);
          String[] path = alias.value();
          for (String name : path) {
            jockey.register(name, new JsHandler() {
              @Override public void handle(@Nullable JSONObject json, @Nullable JsCallback callback) {

                try {
                  // Exceptions from the method arrive wrapped in InvocationTargetException and are
                  // only printed, so JavaScript gets no reply unless the method responded first.
                  method.invoke(bizHandler, new JockeyRequest(json, callback));
                } catch (IllegalAccessException | InvocationTargetException e) {
                  e.printStackTrace();
                }
              }
            });
          }
        }
      }
      clazz = clazz.getSuperclass();
    }
  }

  /**
   * errorReceived covers the current load: onPageStarted clears it, onReceivedError sets it and
   * onPageFinished reads it.
   */
  public class JockeyWebViewClient extends WebViewClient {

    public boolean errorReceived = false;
    public List<String> allowedSchemes = Arrays.asList("http://", "https://", "jockey:", "javascript:");

    @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      Log.d("JockeyBridge", "onPageStarted url:" + url);
      errorReceived = false;
    }

    @Override public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // After an error the page stays invisible and no title is requested. Otherwise
      // document.title goes to setTitleInterface and the view is shown.
      if (webView == null || errorReceived) {
        return;
      }
      webView.loadUrl("javascript:window.setTitleInterface.setTitle(document.title)");
      view.setVisibility(View.VISIBLE);
    }

    /**
     * Returning false lets the WebView load the listed schemes itself. Any other URL, such as
     * tel:123, goes to the listener and is not loaded.
     */
    @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
      final String loweredUrl = url.toLowerCase();
      for (String scheme : allowedSchemes) {
        if (loweredUrl.startsWith(scheme)) {
          return false;
        }
      }
      listener.shouldIntercept(url);
      return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
      Log.e("JockeyBridge", String.format("WebView Received Error. code:%s desc:%s url:%s", errorCode,
          description, failingUrl));
      errorReceived = true;
      view.setVisibility(View.INVISIBLE);
      listener.reset();
    }

    @Override public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      // If the listener does not claim the error, the default WebViewClient behaviour cancels the
      // load.
      boolean intercepted = listener.onReceivedSslError(view, handler, error);
      if (!intercepted) {
        super.onReceivedSslError(view, handler, error);
      }
    }
  }
}
