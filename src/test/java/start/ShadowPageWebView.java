package start;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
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
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Host side of a page under Robolectric, whose WebView has no browser engine: a page of this machine (the
 * stand-in servers) is fetched, and its frames are loaded as a browser loads them when it reads the page:
 * each {@code <iframe src="...">} that names another scheme (the page's {@code jockey://} bridge messages)
 * goes to the WebView's client, then the load is finished. Scripts the app runs in the page (a bridge
 * answer) are printed. The view takes the size its parent gives, and shows the page's title at its top, as the
 * page's heading reads. Enabled in robolectric.properties (shadows).
 */
@Implements(WebView.class)
public class ShadowPageWebView extends ShadowWebView {

    private static final Pattern FRAME = Pattern.compile("<iframe[^>]*\\ssrc=\"([^\"]+)\"");
    private static final Pattern TITLE = Pattern.compile("<title>([^<]*)</title>");

    private String title;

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
            Matcher named = TITLE.matcher(html);
            title = named.find() ? named.group(1) : null;
            page.setWillNotDraw(false);
            page.invalidate();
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
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ReflectionHelpers.callInstanceMethod(View.class, page, "setMeasuredDimension",
                ClassParameter.from(int.class, View.MeasureSpec.getSize(widthMeasureSpec)),
                ClassParameter.from(int.class, View.MeasureSpec.getSize(heightMeasureSpec)));
    }

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        ReflectionHelpers.setField(View.class, page, "mLeft", left);
        ReflectionHelpers.setField(View.class, page, "mTop", top);
        ReflectionHelpers.setField(View.class, page, "mRight", right);
        ReflectionHelpers.setField(View.class, page, "mBottom", bottom);
        return true;
    }

    @Implementation
    protected void onDraw(Canvas canvas) {
        if (title != null) {
            Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
            text.setTextSize(40);
            canvas.drawText(title, 24, 64, text);
        }
    }

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        System.out.println("== page script: " + script);
    }
}
