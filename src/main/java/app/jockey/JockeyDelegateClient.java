package app.jockey;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.belnorex.library.jockeyjs.HostValidationException;

import org.json.JSONException;
import org.json.JSONObject;

import webview.DelegatingWebViewClient;

/**
 * The WebView client that JockeyImpl installs. It takes the page's bridge messages and hands every
 * other callback to the client set with setDelegate:
 * jockey://event/&lt;id&gt;?&lt;envelope&gt; is a call from the page, dispatched to the handlers
 * registered under the envelope's type; jockey://callback/&lt;id&gt; says the page has handled the
 * native call with that id, whose stored callback then runs. The envelope is the page's JSON
 * {"id", "type", "host", "payload"}; its host must pass JockeyImpl's host check.
 */
public class JockeyDelegateClient extends DelegatingWebViewClient {

  private static final String SCHEME = "jockey";

  private final JockeyImpl jockey;
  private WebViewClient delegate;

  public JockeyDelegateClient(JockeyImpl jockey) {
    this.jockey = jockey;
  }

  public void setDelegate(WebViewClient delegate) {
    this.delegate = delegate;
  }

  @Override public WebViewClient getDelegate() {
    return delegate;
  }

  @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
    if (isJockeyUrl(url)) {
      process(view, Uri.parse(url));
      return true;
    }
    return hasDelegate() && getDelegate().shouldOverrideUrlLoading(view, url);
  }

  @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    if (SCHEME.equals(request.getUrl().getScheme())) {
      process(view, request.getUrl());
      return true;
    }
    return hasDelegate() && getDelegate().shouldOverrideUrlLoading(view, request);
  }

  @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
    // A jockey message is never a page of its own.
    if (!isJockeyUrl(url)) {
      super.onPageStarted(view, url, favicon);
    }
  }

  private static boolean isJockeyUrl(String url) {
    return url != null && url.startsWith(SCHEME + "://");
  }

  private void process(WebView view, Uri uri) {
    String kind = uri.getHost();
    String path = uri.getPath() == null ? "" : uri.getPath().replaceAll("^/", "");
    try {
      int id = Integer.parseInt(path.split("/")[0]);
      if ("callback".equals(kind)) {
        jockey.discardCallback(id);
        return;
      }
      if (!"event".equals(kind)) {
        return;
      }
      String query = uri.getQuery();
      JSONObject envelope = query == null || query.isEmpty() ? new JSONObject() : new JSONObject(query);
      jockey.validateHost(envelope.optString("host", null));
      jockey.dispatch(view, envelope.optInt("id", id), envelope.optString("type"),
          envelope.optJSONObject("payload"));
    } catch (NumberFormatException | JSONException e) {
      Log.e("Jockey", "malformed bridge message " + uri, e);
    } catch (HostValidationException e) {
      Log.e("Jockey", "the page that sent the event could not be validated: " + uri);
    }
  }
}
