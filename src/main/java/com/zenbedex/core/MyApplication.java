/*
 * Sets up the application in onCreate by running initApp. initApp initializes push configuration,
 * a service handle, event reporting to the API host, analytics, locale, HTTP config, WeChat
 * sharing, service providers, HTTP user info, route logging, the robot service and a global RxJava
 * error handler, then registers the push device. Other code reads the resulting state through
 * static getters: the robot client sits in a static field, and the service handle is reached
 * through the application context. exitApplication tears down reporting, the badge count and
 * event-center state before killing the process.
 */
package com.zenbedex.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Log;

import cn.belnorex.route.api.Router;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenbedex.AccountManager;
import com.zenbedex.common.AppUtils;
import com.zenbedex.common.prefs.SharedPrefs;
import com.zenbedex.common.share.wechat.WechatShare;
import com.zenbedex.common.rx.ObserverAdapter;
import com.zenbedex.core.base.Analytics;
import com.zenbedex.config.AppConfig;
import com.zenbedex.http.action.HttpAssist;
import com.zenbedex.http.config.HttpConfig;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.reportlibrary.RDReportManager;
import com.zenbedex.reportlibrary.config.EventBundle;
import com.zenbedex.reportlibrary.config.EventData;
import com.zenbedex.reportlibrary.config.LogConfig;
import com.zenbedex.reportlibrary.config.ReportLevel;
import com.zenbedex.reportlibrary.printer.EventReport;
import com.zenbedex.util.LocaleUtils;
import com.zenbedex.util.ManifestUtils;
import com.zenbedex.util.DownloadHelper;
import com.umeng.commonsdk.UMConfigure;
import com.seldanix.robotservice.RobotServiceClient;
import com.seldanix.robotserviceyiconnect.YiConnectRobotService;
import com.seldanix.robotservice.notification.NotificationCenter;
import com.seldanix.robotservice.notification.NotificationListener;
import com.seldanix.robotservice.model.Message;
import com.service.factory.ServiceFactory2;
import com.service.factory.ServiceHandle;

import io.reactivex.plugins.RxJavaPlugins;

public class MyApplication extends AppUtils {

    /**
     * Static, so getRobotService needs no context; it is null until initRobotService runs during
     * onCreate.
     */
    private static RobotServiceClient robotService;
    private ServiceHandle serviceHandle;

    /**
     * Casts the application context to MyApplication, so it throws ClassCastException under any
     * other Application class, and it returns null before initApp sets the handle.
     */
    public static ServiceHandle getServiceHandle(Context context) {
        return ((MyApplication) context.getApplicationContext()).serviceHandle;
    }

    public static RobotServiceClient getRobotService() {
        return robotService;
    }

    /**
     * The cleanup steps must all come before killProcess, because nothing after that call
     * executes; the stored badge_key count is reset to 0.
     */
    public static void exitApplication() {
        RDLog.i("------------------ exit application--------------------");
        RDReportManager.getInstance().close();
        SharedPrefs.getInstance(AppUtils.getAppContext()).putInt("badge_key", 0);

        EventCenter.getInstance().release();
        ExitHandler.INSTANCE.onExit();

        // Ends the process outright instead of finishing activities, so any work not completed
        // above is lost.
        Process.killProcess(Process.myPid());
    }

    private void initRobotService() {
        robotService = new YiConnectRobotService(this, false);
        // This listener only logs; it does not change unread state or show anything.
        NotificationCenter.getInstance().registerListener(new NotificationListener() {
            @Override
            public void onUnreadClear() {
                RDLog.d("Notification onUnreadClear");
            }

            @Override
            public void onNewNotification(Message message, int i) {
                RDLog.d("Notification onNewNotification: " + message.getContent());
            }
        });
    }

    private void registerRouteReceiver() {
        // Registered before Router.init, so route messages broadcast during router initialization
        // are already logged.
        LocalBroadcastManager.getInstance(this).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra defaults to a non-error with a null message, which logs as
                // "null".
                boolean error = intent.getBooleanExtra("route_extra_is_error", false);
                String info = intent.getStringExtra("route_extra_msg");
                if (error) {
                    RDLog.e("route error message = " + info);
                } else {
                    RDLog.i("route info message = " + info);
                }
            }
        }, new IntentFilter("route_action"));
        Router.getInstance().init(this);
    }

    private void initServiceProvider() {
        // Subscribes with a completion action and an error consumer, so a failure is logged here
        // rather than reaching the global RxJava error handler.
        AppConfig.getInstance().initServiceProviders().subscribe(
                () -> RDLog.i("init service provider successfully"),
                throwable -> RDLog.e("fail to init service provider " + " error = %s ", throwable)
        );

    }

    private void initHttpAssist() {
        AccountManager accountManager = AccountManager.getInstance();
        // Seeds HTTP requests with the uin and login session as they stand when the app starts.
        HttpAssist.getInstance().initialize(this)
                .setUserInfo(accountManager.getUinString(), accountManager.getLoginSession());
    }

    private void initEventReport() {
        RDReportManager.getInstance().initialize(this, createLogConfig().build());
        RDReportManager.getInstance().addEventReporter(new EventReport() {
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();

            @Override
            public void dispatchEvent(EventData raw) {
                // The host is read again for each event, so a changed API host applies to later
                // events.
                String url = AppConfig.getInstance().getApiHost() + "/v1/applog/events";
                String body = gson.toJson(new EventBundle(raw));
                RDLog.i("prepare to report event -> " + body);
                DownloadHelper.post(url, body).subscribe(new ObserverAdapter() {
                    @Override
                    public void onNext(Object result) {
                        // Assumes DownloadHelper.post emits the response body as a String; any
                        // other type fails this cast.
                        String resultString = (String) result;
                        RDLog.i("dispatch event " + resultString);
                    }
                });
            }
        });
    }

    protected void initApp() {

        //初始化友盟推送
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, ManifestUtils.getMetaData(this, "UMENG_MESSAGE_SECRET"));

        // Created before the other initializers; getServiceHandle returns null until this line has
        // run.
        serviceHandle = ServiceFactory2.create(this);
        initEventReport();

        Analytics.setDebug(false);
        LocaleUtils.init();

        HttpConfig.init(this, "131561").setDebug(false);

        WechatShare.register(this, AppConfig.getWechatAppId());

        initServiceProvider();
        initHttpAssist();
        registerRouteReceiver();
        initRobotService();
        // Without this handler, RxJava 2 rethrows errors that have no subscriber to receive them,
        // which crashes the app; here they are only logged with a full stack trace.
        RxJavaPlugins.setErrorHandler(throwable -> {
            RDLog.w("an unpredictable throwable when using RxJava, \n " + "throwable = " + Log.getStackTraceString(throwable));
        });
        // Runs last, after HttpAssist holds the user info and service-provider initialization has
        // been started.
        AccountManager.getInstance().registerPushDevice();
        RDLog.i("应用初始化完成");
    }

    protected LogConfig.Builder createLogConfig() {
        // Protected so a subclass can change the log setup; a maximum message length of
        // Integer.MAX_VALUE sets no practical length cap.
        return new LogConfig.Builder().fileName(getPackageName()).logLevel(ReportLevel.INFO).maxMsgLength(Integer.MAX_VALUE).enableTrace(false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initApp runs after super.onCreate, so AppUtils finishes its own setup first.
        initApp();
    }
}
