/*
 * Runnable that, when the Handler runs it, sends the stored result to JavaScript through
 * triggerCallback with the callback's WebView and id.
 */
package app.jockey;

import org.json.JSONObject;

public class PostedResult implements Runnable {
  public final JockeyCallback callback;
  public final JSONObject json;

  public PostedResult(JockeyCallback callback, JSONObject json) {
    this.callback = callback;
    this.json = json;
  }

  @Override public void run() {
    callback.jockeyImpl.triggerCallback(callback.webView, callback.callbackId, json);
  }
}
