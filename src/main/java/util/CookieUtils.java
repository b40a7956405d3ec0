/*
 * Copies OkHttp cookies into the Android WebView CookieManager and clears them, flushing the store
 * to persistent storage after each change. Flushing is kept off the main thread: flushCookiesAsync
 * hands it to the RxJava io scheduler when called there and runs it inline otherwise. Clearing is
 * posted to the main looper, and the optional callback receives the removal result.
 */
package util;

import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Cookie;
import okhttp3.HttpUrl;

import app.http2.HttpServiceLogger;

public class CookieUtils {
  public static void setCookies(CookieManager cookieManager, HttpUrl url, List<Cookie> cookies) {
    String urlString = url.toString();
    // Each cookie is set against the same full URL string, and the flush runs once after the loop.
    for (Cookie cookie : cookies) {
      cookieManager.setCookie(urlString, cookie.toString());
    }
    flushCookiesAsync(cookieManager);
  }

  public static void flushCookies(CookieManager cookieManager) {
    cookieManager.flush();
  }

  public static void clearCookies(
      CookieManager cookieManager, ValueCallback<Boolean> callback) {
    // Posted even when already on the main thread, so the removal always runs later, never inside
    // this call.
    new Handler(Looper.getMainLooper())
        .post(
            () -> {
              boolean hasCookie = cookieManager.hasCookies();
              HttpServiceLogger.logger.info("start clear cookie, hasCookie = " + hasCookie);
              cookieManager.removeAllCookies(
                  (removed) -> {
                    HttpServiceLogger.logger.info("Cookie clear %s", removed ? "success" : "fail");
                    // Only a successful removal is flushed; the callback is told the result either
                    // way.
                    if (removed) {
                      flushCookiesAsync(cookieManager);
                    }
                    if (callback != null) {
                      callback.onReceiveValue(removed);
                    }
                  });
            });
  }

  public static void flushCookiesAsync(CookieManager cookieManager) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      Schedulers.io().scheduleDirect(() -> flushCookies(cookieManager));
    } else {
      flushCookies(cookieManager);
    }
  }
}
