/*
 * Keeps process-wide header state for HTTP requests in a single lazily created instance: device
 * and product strings, app version, accepted language and the logged-in user's uin and session.
 * Until initialize runs with a Context, the constructor defaults are returned. Cookies are read
 * from and written to the WebView CookieManager, with uin and session merged into each outgoing
 * cookie string. A registered connectivity receiver rebuilds the device string when a network
 * becomes connected, and updateLanguage rebuilds it when the language changes.
 */
package com.zenbedex.http.action;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.zenbedex.common.AppUtils;
import com.zenbedex.http.info.AppInfo;
import com.zenbedex.http.info.DeviceInfo;
import com.zenbedex.reportlibrary.RDLog;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class HttpAssist {

    /**
     * Comma-separated list checked by updateLanguage; a tag not in it is ignored.
     */
    private static final String LANGUAGE_SUPPORT = "zh-hans,zh-hant";

    private static final String COOKIE_LINKER = "=";

    private static final String COOKIE_SEPARATOR = ";";

    /**
     * Set by initialize; while it is null, updateLanguage changes the language but skips
     * rebuilding device.
     */
    private Context application;
    private NetworkChangeReceiver networkChangeReceiver;

    private String device;
    private String product;
    private String versionName;
    private String acceptLanguage;

    private String uin;
    private String loginSession;

    private HttpAssist() {
        this.device = "Android";
        this.product = "BelnoRex";
        this.versionName = "";
        this.acceptLanguage = "zh-hans";
        this.uin = "";
        this.loginSession = "";
    }

    public static HttpAssist getInstance() {
        return Internal.INSTANCE;
    }

    public String getAcceptLanguage() {
        return acceptLanguage;
    }

    public String getCookie(String host) {

        // Stored cookies are parsed first, so a stored uin or session is overwritten by the values
        // held here. Example: stored "a=1; uin=9" with uin "5" and an empty session gives a=1,
        // uin=5 and session= in HashMap order.
        ParamsMap map = new ParamsMap(COOKIE_LINKER, COOKIE_SEPARATOR);

        map.put(CookieManager.getInstance().getCookie(host));// 保存的域名的cookie
        map.put("uin", uin);
        map.put("session", loginSession);

        return map.toString();
    }

    public String getDevice() {
        return device;
    }

    public String getProduct() {
        return product;
    }

    public String getRandomId() {
        return UUID.randomUUID().toString();
    }

    public String getUin() {
        return uin;
    }

    public String getVersionName() {
        return versionName;
    }

    public HttpAssist initialize(Context context) {
        // Keeping the application context rather than the passed one stops this long-lived
        // instance from holding a shorter-lived context.
        this.application = context.getApplicationContext();

        //update device info
        DeviceInfo deviceInfo = new DeviceInfo(context, acceptLanguage);
        this.device = deviceInfo.toString();

        //update app info
        AppInfo appInfo = new AppInfo(context);
        this.product = appInfo.toString();
        this.versionName = appInfo.versionName;

        // initialize can run again; the earlier receiver is unregistered first so only one stays
        // registered.
        if (networkChangeReceiver != null) {
            application.unregisterReceiver(networkChangeReceiver);
        }

        //new filter and bind some action, here for monitor network change
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        networkChangeReceiver = new NetworkChangeReceiver();
        application.registerReceiver(networkChangeReceiver, filter);

        return this;
    }

    public void saveCookies(String urlString, List<String> cookies) {

        if (cookies.isEmpty()) {
            return;
        }

        Context context = AppUtils.getContext();

        // Below API 21, CookieSyncManager must exist before CookieManager is used; from 21 on,
        // flush writes cookies to storage instead.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(context);
        }

        CookieManager cookieManager = CookieManager.getInstance();

        for (String cookie : cookies) {
            cookieManager.setCookie(urlString, cookie);
        }

        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(context).sync();
        } else {
            cookieManager.flush();
        }

        // cookie 内容含会话信息，只记录数量
        RDLog.i("when parsing cookie --> " + cookies.size() + " cookie(s)");
    }

    public void setUserInfo(String uin, String session) {
        // Both values must be non-empty; if either one is empty, both are cleared, so getCookie
        // then sends an empty uin and session.
        if (TextUtils.isEmpty(session) || TextUtils.isEmpty(uin)) {
            RDLog.w(" params contain empty value, uin = %s, loginSession empty = %s", uin, TextUtils.isEmpty(session));
            this.uin = "";
            this.loginSession = "";
            return;
        }

        this.uin = uin;
        this.loginSession = session;
    }

    public void updateLanguage(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // Exact, case-sensitive match: "zh-hans" is accepted, while "zh-Hans" or "en" leave the
        // language unchanged.
        if (Arrays.asList(LANGUAGE_SUPPORT.split(",")).contains(tag)) {
            this.acceptLanguage = tag;

            if (application != null) {
                DeviceInfo deviceInfo = new DeviceInfo(application, acceptLanguage);
                this.device = deviceInfo.toString();
            }
        }
    }

    private class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 获取连接管理器
            ConnectivityManager connectionMgr = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo activeNetwork = connectionMgr.getActiveNetworkInfo();

            RDLog.i("在HeaderConfig中检测到当前网络连接有变化");
            //如果在没有连接的时候就不要去更新设备号了
            if (activeNetwork == null) {
                // A null active network means there is no network at all, so device keeps its
                // current value.
                return;
            }

            //判断当前是否有连接
            if (activeNetwork.isConnected()) {
                //网络连接有变化，需要更新一些内容
                DeviceInfo deviceInfo = new DeviceInfo(context, acceptLanguage);
                device = deviceInfo.toString();
                RDLog.i("因为网络连接有变化，所以更新device内容");
            } else {
                RDLog.w("在HeaderConfig中检测到当前没有网络连接");
            }
        }
    }

    /**
     * Holder class: INSTANCE is created when getInstance first touches Internal, and class
     * initialization makes that creation happen once.
     */
    private static class Internal {

        @SuppressLint("StaticFieldLeak")
        private static final HttpAssist INSTANCE = new HttpAssist();
    }

}
