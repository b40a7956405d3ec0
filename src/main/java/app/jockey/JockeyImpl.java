/*
 * Native side of the bridge. It holds HandlerChains by name, callbacks for native-to-JavaScript
 * calls keyed by integer id, and the Handler that delivers replies. callHandler sends a call to
 * JavaScript under a fresh id. dispatch runs a named chain with a JockeyCallback, whose result
 * returns through triggerCallback. validateHost defers to the UrlFilter.
 */
package app.jockey;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.util.SparseArray;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import cn.belnorex.library.jockeyjs.HostValidationException;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import webview.DelegatingWebViewClient;
import webview.bridge.JsBridge;
import webview.bridge.JsCallback;
import webview.bridge.JsHandler;

public class JockeyImpl implements JsBridge {

  public Map<String, HandlerChain> handlers = new HashMap<>();
  public SparseArray<JsCallback> callbacks = new SparseArray<>();
  /**
   * The no-argument Handler binds to the Looper of the constructing thread, so replies from
   * JockeyCallback run on that thread.
   */
  public Handler handler = new Handler();
  public int callbackId = 0;
  public UrlFilter hostValidator;
  public JockeyDelegateClient webViewClient = new JockeyDelegateClient(this);

  @Override public void setUrlFilter(UrlFilter filter) {
    this.hostValidator = filter;
  }

  @SuppressLint("SetJavaScriptEnabled")
  @Override public void attachWebView(WebView webView) {
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(getWebViewClient());
  }

  @Override public void setWebViewClient(WebViewClient client) {
    this.webViewClient.setDelegate(client);
  }

  @Override
  public void callHandler(String name, WebView webView, JSONObject json, JsCallback callback) {
    // The id is consumed even when no callback is stored: the first call uses 0 and the next uses
    // 1.
    final int id = callbackId;

    if (callback != null) {
      storeCallback(id, callback);
    }

    // For example, name ping, id 3 and a null json produce javascript:Jockey.trigger("ping", 3,
    // null).
    final String script = String.format(Locale.ROOT,
        "javascript:Jockey.trigger(\"%s\", %d, %s)", name, id, toJsonString(json));
    evaluate(webView, script);
    callbackId++;
  }


  @Override public void register(String name, JsHandler... handler) {
    // The first registration of a name creates an empty chain, and later ones append to it.
    if (!hasHandler(name)) { // 无该name的handler
      handlers.put(name, new HandlerChain());
    }
    handlers.get(name).addHandlers(handler);
  }

  public void storeCallback(int id, JsCallback callback) {
    callbacks.put(id, callback);
  }

  public void evaluate(WebView webView, String script) {
    webView.evaluateJavascript(script, null);
  }

  public DelegatingWebViewClient getWebViewClient() {
    return webViewClient;
  }

  public boolean hasHandler(String name) {
    return handlers.containsKey(name);
  }

  public final String toJsonString(JSONObject json) {
    if (json != null) {
      return json.toString();
    }

    return "null";
  }

  /**
   * An unknown id does nothing. Otherwise the callback receives null, and the entry is removed
   * even if onResult throws.
   */
  public void discardCallback(int id) {
    final JsCallback callback = callbacks.get(id);
    if (callback == null) {
      return;
    }

    try {
      callback.onResult(null);
    } catch (
        Exception e)

    {
      e.printStackTrace();
    }

    callbacks.remove(id);
  }


  /**
   * The id is sent quoted, so id 7 with {"a":1} gives Jockey.triggerCallback("7", {"a":1}).
   */
  public void triggerCallback(WebView webView, int id, @Nullable JSONObject json) {
    final String script = String.format(Locale.ROOT,
        "javascript:Jockey.triggerCallback(\"%d\", %s)", id, toJsonString(json));
    evaluate(webView, script);
  }

  /**
   * An unregistered name is ignored, and JavaScript receives no reply.
   */
  public void dispatch(WebView webView, int callbackId, String name, JSONObject data) {
    if (hasHandler(name)) {
      handlers.get(name)
          .handle(data, new JockeyCallback(this, webView, callbackId));
    }
  }


  /**
   * With no filter set, every URL passes.
   */
  public void validateHost(String url) throws HostValidationException {
    if (hostValidator != null && !hostValidator.accept(url)) {
      throw new HostValidationException();
    }
  }

}
