/*
 * Carries one incoming call's payload and reply callback to a handler method. A null payload
 * becomes an empty JSONObject, so data is never null. respond does nothing when there is no
 * callback.
 */
package app.jockey;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import webview.bridge.JsCallback;

public class JockeyRequest {

  @NonNull public JSONObject data;
  public JsCallback callback;

  public JockeyRequest(@Nullable JSONObject json, @Nullable JsCallback callback) {
    this.data = json == null ? new JSONObject() : json;
    this.callback = callback;
  }

  @NonNull public JSONObject getData() {
    return data;
  }

  /** The request payload under the name the jockey handlers read. */
  @NonNull public JSONObject getRequest() {
    return data;
  }

  public void respond(@Nullable JSONObject json) {
    if (callback != null) {
      callback.onResult(json);
    }
  }

}
