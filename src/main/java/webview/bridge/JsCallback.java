/*
 * Callback that passes an optional JSON result back to JavaScript.
 */
package webview.bridge;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface JsCallback {
    /**
     * 通知js执行js回调
     */
    void onResult(@Nullable JSONObject result);
}
