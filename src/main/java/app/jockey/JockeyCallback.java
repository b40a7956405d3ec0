/*
 * Reply handle for one call that came from JavaScript. onResult posts a PostedResult onto the
 * JockeyImpl's Handler, which later sends the result back under callbackId.
 */
package app.jockey;

import android.webkit.WebView;

import androidx.annotation.Nullable;

import org.json.JSONObject;

import webview.bridge.JsCallback;

public class JockeyCallback implements JsCallback {

  public final JockeyImpl jockeyImpl;
  public final WebView webView;
  public final int callbackId;

  public JockeyCallback(JockeyImpl jockeyImpl, WebView webView, int callbackId) {
    this.jockeyImpl = jockeyImpl;
    this.webView = webView;
    this.callbackId = callbackId;
  }

  @Override public void onResult(@Nullable JSONObject json) {
    jockeyImpl.handler.post(new PostedResult(this, json));
  }
}
