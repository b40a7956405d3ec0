/*
 * Abstract WebViewClient that forwards each overridden callback to the client returned by
 * getDelegate. When getDelegate returns null, it falls back to WebViewClient's own behaviour.
 * Subclasses choose the delegate and may change it between callbacks, since it is fetched on every
 * call. Only the callbacks overridden here are forwarded; any other WebViewClient method runs the
 * base implementation.
 */
package webview;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A class that delegates all {@link WebViewClient} calls to another {@link WebViewClient}
 * instance.
 */
public abstract class DelegatingWebViewClient extends WebViewClient {

  /**
   * Read anew on each forwarded callback; null means no delegate.
   */
  public abstract WebViewClient getDelegate();

  public boolean hasDelegate() { return getDelegate() != null; };

  @Override
  public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
    // getDelegate runs here and again for the forward, so it must return the same non-null object
    // both times.
    if (hasDelegate()) {
      getDelegate().doUpdateVisitedHistory(view, url, isReload);
    } else {
      super.doUpdateVisitedHistory(view, url, isReload);
    }
  }

  @Override
  public void onFormResubmission(WebView view, Message dontResend, Message resend) {
    if (hasDelegate()) {
      getDelegate().onFormResubmission(view, dontResend, resend);
    } else {
      // With no delegate, the base class runs its default, which sends the dontResend message so
      // the form is not posted again.
      super.onFormResubmission(view, dontResend, resend);
    }
  }

  @Override
  public void onLoadResource(WebView view, String url) {
    if (hasDelegate()) {
      getDelegate().onLoadResource(view, url);
    } else {
      super.onLoadResource(view, url);
    }
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    if (hasDelegate()) {
      getDelegate().onPageFinished(view, url);
    } else {
      super.onPageFinished(view, url);
    }
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    if (hasDelegate()) {
      getDelegate().onPageStarted(view, url, favicon);
    } else {
      super.onPageStarted(view, url, favicon);
    }
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    if (hasDelegate()) {
      getDelegate().onReceivedError(view, errorCode, description, failingUrl);
    } else {
      super.onReceivedError(view, errorCode, description, failingUrl);
    }
  }

  @Override
  public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host,
                                        String realm) {
    if (hasDelegate()) {
      getDelegate().onReceivedHttpAuthRequest(view, handler, host, realm);
    } else {
      // Base default cancels the auth request, so without a delegate the page gets no credentials.
      super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
  @Override
  public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
    if (hasDelegate()) {
      getDelegate().onReceivedLoginRequest(view, realm, account, args);
    } else {
      super.onReceivedLoginRequest(view, realm, account, args);
    }
  }

  @Override
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    if (hasDelegate()) {
      getDelegate().onReceivedSslError(view, handler, error);
    } else {
      // Base default cancels the load on an SSL error, so without a delegate the load does not
      // proceed.
      super.onReceivedSslError(view, handler, error);
    }
  }

  @Override
  public void onScaleChanged(WebView view, float oldScale, float newScale) {
    if (hasDelegate()) {
      getDelegate().onScaleChanged(view, oldScale, newScale);
    } else {
      super.onScaleChanged(view, oldScale, newScale);
    }
  }

  @Override
  public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
    if (hasDelegate()) {
      getDelegate().onUnhandledKeyEvent(view, event);
    } else {
      super.onUnhandledKeyEvent(view, event);
    }
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  @Override
  public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
    // The delegate is read once into a local here, so a delegate that changes between calls cannot
    // cause a null dereference in this method.
    WebViewClient delegate = getDelegate();
    if (delegate != null) {
      return delegate.shouldInterceptRequest(view, url);
    } else {
      // Base default returns null, which lets the WebView load the resource itself.
      return super.shouldInterceptRequest(view, url);
    }
  }

  @Override
  public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
    if (hasDelegate()) {
      return getDelegate().shouldOverrideKeyEvent(view, event);
    } else {
      // Base default returns false, so the WebView handles the key event itself.
      return super.shouldOverrideKeyEvent(view, event);
    }
  }
}
