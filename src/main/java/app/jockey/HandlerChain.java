/*
 * Sends one JavaScript call to a list of handlers and replies to the caller once enough of them
 * have answered. handle gives every handler the same ChainCallback. That callback counts results
 * against the handler count taken when it was built and forwards only results that reach that
 * count.
 */
package app.jockey;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import webview.bridge.JsCallback;
import webview.bridge.JsHandler;

public class HandlerChain implements JsHandler {

  public List<JsHandler> handlers = new ArrayList<>();

  public HandlerChain(JsHandler... jsHandlers) {
    addHandlers(jsHandlers);
  }

  @Override public void handle(@Nullable JSONObject json, @Nullable JsCallback callback) {
    ChainCallback chainCallback = new ChainCallback(callback);
    for (JsHandler handler : handlers) {
      handler.handle(json, chainCallback);
    }
  }

  public void addHandlers(JsHandler... jsHandlers) {
    handlers.addAll(Arrays.asList(jsHandlers));
  }

  public class ChainCallback implements JsCallback {
    public int expected;
    public int received;
    public JsCallback callback;

    public ChainCallback(@Nullable JsCallback callback) {
      this.callback = callback;
      expected = handlers.size();
      received = 0;
    }

    @Override public void onResult(@Nullable JSONObject json) {
      received++;
      // With two handlers, the first result is dropped and the second is forwarded, as is any
      // later one. With no handlers, expected is 0, so the first result passes straight through.
      if (received >= expected) {
        // все handlers сделали response.
        if (callback != null) {
          callback.onResult(json);
        }
      }
    }
  }
}
