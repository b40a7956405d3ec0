/*
 * Exposes setTitle to page JavaScript and forwards each string to the listener; a null listener
 * drops it.
 */
package app.jockey;

import android.webkit.JavascriptInterface;

public class TitleBridge {

  public ValueListener<String> listener;

  public TitleBridge(ValueListener<String> listener) {
    this.listener = listener;
  }

  @JavascriptInterface
  public void setTitle(String title) {
    if (listener != null) {
      listener.onValue(title);
    }
  }

  public interface ValueListener<T> {
    void onValue(T value);
  }
}
