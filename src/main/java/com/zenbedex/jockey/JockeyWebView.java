/*
 * Extends WebView with a JavaScript bridge, a shared error view and an activity-result relay. init
 * configures settings and the user agent and builds the bridge with two registered handlers. It
 * also hooks page load and error events to hide or show the error view, forward the page title and
 * report open-account load results. Hosts call sendActivityResult from onActivityResult; any
 * JockeyWebView attached to a window receives the broadcast, passes it once to the callback
 * registered for that request code, and then drops the callback.
 */
package com.zenbedex.jockey;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.zenbedex.common.AppUtils;
import com.zenbedex.common.util.ViewUtils;
import com.zenbedex.config.AppConfig;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.jockey.bridge.BeginTradeHandler;
import com.zenbedex.jockey.bridge.TitleBridge;
import com.zenbedex.jockey.bridge.VerifyPasswordHandler;
import com.zenbedex.jockey.library.DefaultJsBridge;
import com.zenbedex.jockey.library.JsBridge;
import com.zenbedex.jockey.library.PageListener;
import com.zenbedex.jockey.library.ResultCallback;
import com.zenbedex.reportlibrary.RDEvent;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.reportlibrary.config.ReportLevel;
import com.zenbedex.widget.LockAnimator;

public class JockeyWebView extends WebView {

    /**
     * JockeyActivity applies its trade theme for 1 and its default theme for 2.
     */
    public static final int STYLE_FULLSCREEN = 1;
    public static final int STYLE_CUSTOM_THEME = 2;


    /**
     * Keyed by request code; a second registration with the same code replaces the first, and an
     * entry is removed after it fires.
     */
    private SparseArray<ResultCallback> requestCallbacks = new SparseArray<>();
    /**
     * Set by loadUrl only while empty, so it normally stays the first loaded URL.
     */
    private String originalUrl;
    private int theme;
    private PageListener webViewListener;
    private LockAnimator errorHandler;
    private JsBridge jsBridge;

    public JockeyWebView(Context context) {
        super(context);
        init();
    }

    public JockeyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JockeyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Static so a host can relay results without holding the view; delivery needs a JockeyWebView
     * attached to a window at that moment.
     */
    public static void sendActivityResult(int requestCode, int resultCode, Intent data) {
        Intent intent = new Intent("action_jockey_activity_result");
        intent.putExtra("key_request_code", requestCode);
        intent.putExtra("key_result_code", resultCode);
        intent.putExtra("key_data", data);
        AppUtils.sendBroadcast(intent);
    }

    // Reports the load result only for the open-account page
    private void reportOnBoardingResult(boolean success, int webErrorCode, String webMsg) {
        String loadingUrl = getOriginalUrl();
        // Pages other than the open account URL, compared with the first loaded URL, are not
        // reported. On failure the level is ERROR when the network is available and WARN when it
        // is not.
        if (!AppConfig.getInstance().getOpenAccountUrl().equals(loadingUrl)) return;
        ReportLevel level = null;
        String details = null;
        if (success) {
            level = ReportLevel.INFO;
            details = "open onBoarding page successfully";
        } else {
            boolean isNetworkConnected = ViewUtils.isNetworkAvailable(getContext());
            if (isNetworkConnected) {
                level = ReportLevel.ERROR;
                details = "fail to open onBoarding page with available network ,webErrorCode =" + webErrorCode + ",webMsg=" + webMsg;
            } else {
                level = ReportLevel.WARN;
                details = "fail to open onBoarding page because of no network,webErrorCode =" + webErrorCode + ",webMsg=" + webMsg;
            }
        }
        RDEvent.event(10001, level, "open_account", 0, details);
    }

    private void init() {
        theme = 1;
        // Drops these three JavaScript interface names from the page before any page loads.
        removeJavascriptInterface("searchBoxJavaBridge");
        removeJavascriptInterface("accessibilityTraversal");
        removeJavascriptInterface("accessibility");

        WebSettings settings = getSettings();
        settings.setAllowFileAccess(true);
        // No caching by default; JockeyActivity switches to LOAD_DEFAULT when started with the
        // cache flag.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCachePath(getContext().getCacheDir().getAbsolutePath());

        String ua = settings.getUserAgentString();
        String appAgent = "ExampleApp/2.8.0";
        // Appends the app token after the platform user agent, separated by a space, so pages see
        // both.
        settings.setUserAgentString(ua + " " + appAgent);
        // The bridge must exist before the page listener is set on it further down.
        initBridge();
        setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Alerts appear as a short toast only when hosted in an activity, and are
                // confirmed either way so the page's script continues; returning true suppresses
                // the default dialog.
                if (getContext() instanceof Activity) {
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
                result.confirm();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                RDLog.i(" onReceivedTitle -> " + title);
            }
        });
        Context baseContext = getContext();
        // Inside a BaseActivity the activity's own lock animator is reused; otherwise a standalone
        // one is created. Its retry reloads the current page.
        if (baseContext instanceof BaseActivity) {
            errorHandler = ((BaseActivity) baseContext).getLockAnimator();
        } else {
            errorHandler = new LockAnimator();
        }
        errorHandler.setOnRetryListener((view_) -> {
            reload();
        });
        jsBridge.setPageListener(new PageListener() {
            @Override
            public void onPageLoaded(WebView view) {
                super.onPageLoaded(view);
                errorHandler.hide();
                reportOnBoardingResult(true, 0, "");
                String title = view.getTitle();
                RDLog.i(" onSuccessLoaded onReceivedTitle -> " + title);
                // Titles that are empty or start with http, such as a page whose title is still
                // its URL, are not forwarded.
                if (null != webViewListener && !TextUtils.isEmpty(title) && !title.startsWith("http")) {
                    webViewListener.onTitleReceived(JockeyWebView.this, title, true);
                }
            }

            @Override
            public void onPageError(WebView view, int webErrorCode, String webMsg) {
                super.onPageError(view, webErrorCode, webMsg);
                // Shows the error view over this web view and reports the failure with the error
                // code and message.
                errorHandler.show(view, false, true);
                reportOnBoardingResult(false, webErrorCode, webMsg);
            }
        });
    }

    private void initBridge() {
        jsBridge = new DefaultJsBridge();
        jsBridge.attach(this);
        // Registers handlers under the names beginTradeAction and verifyPassword; each is given
        // this view.
        jsBridge.registerHandler("beginTradeAction", new BeginTradeHandler(this));
        jsBridge.registerHandler("verifyPassword", new VerifyPasswordHandler(this));
    }

    public void sendStatusChanged() {
        // Type "3" is sent on each host resume; JockeyActivity sends type "4" when closing itself.
        sendEvent("statusChanged", com.zenbedex.http.json.JsonParams.create().put("type", "3").build());
    }

    public void registerRequestCallback(int requestCode, ResultCallback callback) {
        requestCallbacks.put(requestCode, callback);
    }

    public void sendEvent(String event, String json) {
        RDLog.d("send event to webView -> action=" + event + ", json = " + json);
        jsBridge.sendEvent(event, this, json, null);
    }

    public TitleBridge getBridge() {
        return jsBridge.getTitleBridge();
    }

    @Override
    public String getOriginalUrl() {
        return originalUrl;
    }

    public int getTheme() {
        return theme;
    }

    @Override
    public void loadUrl(String url) {
        if (TextUtils.isEmpty(originalUrl)) {
            originalUrl = url;
        }
        super.loadUrl(url);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The receiver is registered only while attached; results broadcast while detached are not
        // delivered.
        AppUtils.registerReceiver(activityResultReceiver, new String[]{"action_jockey_activity_result"});
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppUtils.unregisterReceivers(new BroadcastReceiver[]{activityResultReceiver});
        RDLog.i("JockeyWebView 已从Window中成功移除");
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public void setWebViewListener(PageListener webViewListener) {
        this.webViewListener = webViewListener;
    }

    // Hands activity results broadcast by the hosting activity to the callback registered for the request code
    private final BroadcastReceiver activityResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing extras default to -1, which finds a callback only if one was registered
            // under -1. The callback runs once and is removed, so a repeated broadcast with the
            // same code does nothing.
            int requestCode = intent.getIntExtra("key_request_code", -1);
            int resultCode = intent.getIntExtra("key_result_code", -1);
            Intent data = intent.getParcelableExtra("key_data");
            ResultCallback callback = requestCallbacks.get(requestCode);
            if (null != callback) {
                callback.onActivityResult(requestCode, resultCode, data);
                requestCallbacks.remove(requestCode);
            }
        }
    };


}
