/*
 * Hosts a JockeyWebView full screen under its own title bar, opened through the static start
 * helpers that pack the URL, cache flag and style into the intent. initActivity reads those extras
 * and adds a lang query parameter to URLs on the configured web host. It then picks one of two
 * themes, hands the title bar views to the web view's bridge and loads the page. Back presses go
 * to the bridge instead of finishing the activity, and activity results are rebroadcast to the web
 * view. A self-close broadcast and each resume are reported to the page as statusChanged events.
 */
package com.zenbedex.jockey;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import cn.belnorex.route.api.Router;

import com.zenbedex.R;
import com.zenbedex.common.AppUtils;
import com.zenbedex.common.receiver.ActionReceiver;
import com.zenbedex.config.AppConfig;
import com.zenbedex.core.base.BaseActivity2;
import com.zenbedex.lifecycle.LifecycleListener;
import com.zenbedex.jockey.library.PageListener;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.ui.FragmentMainActivity;

import org.json.JSONObject;

public class JockeyActivity extends BaseActivity2 {
    private TextView titleView , secondTitleView , detailTitleView , backView , rightView , closeView ;
    private JockeyWebView webView ;
    private View titleBar , titleLine , container ;
    private View secondTitleLayout ;
    private String url ;
    /**
     * Defaults to the custom theme; initActivity overwrites it from the intent, and
     * getActivityStyle returns it.
     */
    private int style = JockeyWebView.STYLE_CUSTOM_THEME;

    private LifecycleListener listener;

    private static String loadTypeKey = "loadType";
    /**
     * Set by setPendingReload; onResume reloads the page once when it is true and then clears it.
     */
    private boolean pendingReload;
    /**
     * Package-visible so the value helper can set it from the allow_set_background extra; when
     * false, the custom theme keeps the web view's own background.
     */
    boolean allowSetBackground = true ;


    public static void start(Context context, String url) {
        JockeyActivity.startWithCache(context, url, false);
    }

    /**
     * isCache true makes initActivity load with WebSettings.LOAD_DEFAULT, false with
     * LOAD_NO_CACHE.
     */
    public static void startWithCache(Context context, String url, boolean isCache) {
        startWithStyle(context, url, isCache, JockeyWebView.STYLE_CUSTOM_THEME);
    }

    /**
     * style is compared against STYLE_FULLSCREEN and STYLE_CUSTOM_THEME in initActivity; any other
     * value gets neither theme applied.
     */
    public static void startWithStyle(Context context, String url, boolean isCache, int style) {
        Intent intent = new Intent(context,com.zenbedex.jockey.JockeyActivity.class);
        intent.putExtra("url",url );
        intent.putExtra(loadTypeKey, isCache);
        intent.putExtra("style",style );
        context.startActivity(intent);
    }

    /**
     * With an empty second title only titleView shows first; otherwise the two-line layout shows
     * first above second and titleView is hidden. Colors go through Color.parseColor, which throws
     * IllegalArgumentException for an unparseable string, so pass values such as "#333333".
     */
    public void setTitles(String first, String firstColor, String second, String secondColor) {
        if (TextUtils.isEmpty(second)) {
            secondTitleLayout.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(first);
            titleView.setTextColor(Color.parseColor(firstColor));
        } else {
            secondTitleLayout.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            secondTitleView.setText(first);
            secondTitleView.setTextColor(Color.parseColor(firstColor));
            detailTitleView.setText(second);
            detailTitleView.setTextColor(Color.parseColor(secondColor));
        }
    }

    @Override
    public void initActivity() {
        super.initActivity();
        // Injection runs before the theme branch below reads allowSetBackground.
        Router.inject(this);

        // Registered here and unregistered in onDestroy.
        AppUtils.registerReceiver(selfCloseReceiver , new String[]{NOTIFY_WEB_VIEW_SELF_CLOSE} ) ;

        // withLanguage returns null or empty URLs unchanged; loadPage later substitutes the open
        // account URL for them.
        url = withLanguage(getIntent().getStringExtra("url")) ;
        style = getIntent().getIntExtra("style", JockeyWebView.STYLE_CUSTOM_THEME);
        setContentView(R.layout.activity_jockey);
        // Views must be bound before either theme method runs, since both write to titleBar,
        // titleView, rightView, container, backView and titleLine.
        bindViews();
        webView = (JockeyWebView) findViewById(R.id.webView);
        if (style == JockeyWebView.STYLE_FULLSCREEN) {
            applyTradeTheme();
            webView.setBackgroundColor(getResources().getColor(R.color.bg_common_white));
        } else if (style == JockeyWebView.STYLE_CUSTOM_THEME) {
            applyDefaultTheme();
            if (allowSetBackground ) {
                webView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            }
        }

        // Passes the title bar views to the bridge; handleBack on the same bridge is what the back
        // key calls.
        webView.getBridge().bindTitleBar(this, titleBar, backView, rightView, closeView, titleView, titleLine);
        // Receives titles the web view forwards after a page load; titleView is updated even while
        // the two-line title layout is showing instead.
        webView.setWebViewListener(new PageListener() {
            @Override
            public void onTitleReceived(WebView view, String title, boolean special) {
                super.onTitleReceived(view, title, special);
                titleView.setText(title);
            }
        });

        boolean isLoadCache = getIntent().getBooleanExtra(loadTypeKey, false);
        // Overrides the LOAD_NO_CACHE that JockeyWebView sets in its own init, so it must come
        // after the web view exists and before loadPage.
        webView.getSettings().setCacheMode(isLoadCache ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        loadPage();

    }

    /**
     * Main-tab name used by openMainTab; stays empty unless the pq extra was injected.
     */
    String tab = "" ;

    public void setPendingReload(boolean pendingReload) {
        this.pendingReload = pendingReload;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed on both key down and key up so the system never finishes the activity
        // here; only ACTION_DOWN calls handleBack, so one press triggers it once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                webView.getBridge().handleBack();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public int getActivityStyle() {
        return style;
    }

    public void openMainTab() {
        // Launches the main screen only when it is not already alive and a tab is known; otherwise
        // nothing happens.
        if (!AppUtils.isMainActivityAlive()) {
            if (!TextUtils.isEmpty(tab)) {
                Bundle args = new Bundle();
                args.putString("tab", tab);
                launchActivity(getApplicationContext(), FragmentMainActivity.class, args);
            }
        }
    }

    public void loadPage() {
        if (webView == null) {
            return;
        }
        // An empty URL falls back to the open account page, which is also the only page
        // JockeyWebView reports load results for.
        if (TextUtils.isEmpty(url)) {
            url = AppConfig.getInstance().getOpenAccountUrl();
            RDLog.i("the open url is null , change to open account " + url);
        }
        RDLog.i("the open url is -> " + url);
        webView.loadUrl(url);
    }

    public void attach(LifecycleListener listener) {
        this.listener = listener;
        this.listener.onAttach();
    }

    /**
     * Used for STYLE_CUSTOM_THEME: top-bar background, black back icon and no divider line.
     */
    public void applyDefaultTheme() {
        titleBar.setBackgroundColor(getResources().getColor(R.color.st_bg_common_top));
        titleView.setTextColor(getResources().getColor(R.color.st_text_master_common_white));
        rightView.setTextColor(getResources().getColorStateList(R.color.text_blue));
        container.setBackgroundColor(getResources().getColor(R.color.st_bg_common_normal));
        backView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_backwards_black, 0, 0, 0);
        titleLine.setVisibility(View.GONE);
    }

    /**
     * Used for STYLE_FULLSCREEN: light title bar and container with a visible divider line; the
     * web view itself gets bg_common_white.
     */
    public void applyTradeTheme() {
        titleBar.setBackgroundColor(getResources().getColor(android.R.color.background_light));
        titleView.setTextColor(getResources().getColor(R.color.text_trade_title_black));
        rightView.setTextColor(getResources().getColorStateList(R.color.st_bg_common_master_blue));
        container.setBackgroundColor(getResources().getColor(android.R.color.background_light));
        backView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.backwards_normal_black, 0, 0, 0);
        titleLine.setVisibility(View.VISIBLE);
    }

    private void bindViews() {
        titleBar = findViewById(R.id.titleBar);
        backView = (TextView) findViewById(R.id.back);
        // The right view's id comes from the support design library's R class, not the app's.
        rightView = (TextView) findViewById(android.support.design.R.id.right);
        closeView = (TextView) findViewById(R.id.close);
        titleLine = findViewById(R.id.titleLine);
        titleView = (TextView) findViewById(R.id.title);
        container = findViewById(R.id.container);
        secondTitleLayout = findViewById(R.id.second_title_layout);
        secondTitleView = (TextView) findViewById(R.id.second_title);
        detailTitleView = (TextView) findViewById(R.id.detail_title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebroadcasts every result so an attached JockeyWebView can route it to the callback
        // registered for requestCode.
        JockeyWebView.sendActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUtils.unregisterReceivers(new BroadcastReceiver[]{selfCloseReceiver});
        if (listener != null) {
            listener.onDetach();
        }
        // The web view is removed from its parent before destroy(), and the field is nulled so a
        // later loadPage returns early.
        if (webView != null && webView.getParent() != null) {
            webView.removeAllViews();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads at most once per setPendingReload(true), then tells the page its status changed
        // with type "3".
        if (pendingReload) {
            loadPage();
            pendingReload = false;
        }
        webView.sendStatusChanged();
    }

    // Tells the page that the web view is closing itself, passing along who asked for it
    private BroadcastReceiver selfCloseReceiver = new ActionReceiver(this) {
        @Override
        public void onAction(Context context, Intent intent) {
            if (NOTIFY_WEB_VIEW_SELF_CLOSE.equals(intent.getAction())) {
                try{
                    // For example, a broadcast without a from extra sends
                    // {"type":"4","data":{"from":""}}; JSON or send errors are only logged.
                    String from = intent.getStringExtra("from") ;
                    JSONObject object = new JSONObject();
                    object.put("type", String.valueOf(4));
                    JSONObject data = new JSONObject() ;
                    data.put("from" , TextUtils.isEmpty( from ) ? "" : from );
                    object.put("data", data);
                    webView.sendEvent("statusChanged", object.toString());
                }catch (Exception e){
                    RDLog.e( "无法通知Web关闭，error = %s" ,  e );
                }

            }
        }
    } ;

    /**
     * Action name used both to register selfCloseReceiver and to match incoming intents.
     */
    public static final String NOTIFY_WEB_VIEW_SELF_CLOSE = "NOTIFY_WEB_VIEW_SELF_CLOSE" ;

    /**
     * Only URLs starting with the configured web host get a lang parameter, and only when they
     * lack a non-empty one. For example host/page?x=1 becomes host/page?x=1&lang= followed by the
     * configured language, while host/page?lang=en is kept as is.
     */
    private String withLanguage(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // 只给指定urlhead 才执行
        if (( url.startsWith(AppConfig.getInstance().getWebHost()) )) {
            Uri uri = Uri.parse(url);
            if (TextUtils.isEmpty(uri.getQueryParameter("lang"))) {
                url = uri.buildUpon().appendQueryParameter("lang", AppConfig.getInstance().getLanguage()).build().toString();
            }
        }
        RDLog.i("in JockeyWebView, real loading url = " + url);
        return url;
    }
}
