package start;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * Host side of a page under Robolectric, whose WebView has no browser engine: a page of this machine (the
 * stand-in servers) is fetched, and its frames are loaded as a browser loads them when it reads the page:
 * each {@code <iframe src="...">} that names another scheme (the page's {@code jockey://} bridge messages)
 * goes to the WebView's client, then the load is finished. Scripts the app runs in the page (a bridge
 * answer) are printed. Enabled in robolectric.properties (shadows).
 */
@Implements(WebView.class)
public class ShadowPageWebView extends ShadowWebView {

    private static final Pattern FRAME = Pattern.compile("<iframe[^>]*\\ssrc=\"([^\"]+)\"");

    @RealObject private WebView page;

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
        if (url == null || !url.matches("https?://(127\\.0\\.0\\.1|localhost)[:/].*")) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            WebViewClient client = getWebViewClient();
            String html;
            try (InputStream in = new URL(url).openStream()) {
                html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (Exception e) {
                System.out.println("== page " + url + " failed: " + e);
                return;
            }
            if (client != null) {
                client.onPageStarted(page, url, null);
            }
            Matcher frame = FRAME.matcher(html);
            while (client != null && frame.find()) {
                String src = frame.group(1).replace("&amp;", "&");
                if (!src.startsWith("http")) {
                    client.shouldOverrideUrlLoading(page, src);
                }
            }
            if (getWebChromeClient() != null) {
                getWebChromeClient().onProgressChanged(page, 100);
            }
            if (client != null) {
                client.onPageFinished(page, url);
            }
        });
    }

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        System.out.println("== page script: " + script);
    }
}
