/*
 * Native implementation of a bridged method; both the data and the callback may be null.
 */
package webview.bridge;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface JsHandler {
    void handle(@Nullable JSONObject data, @Nullable JsCallback jsCallback);
}
