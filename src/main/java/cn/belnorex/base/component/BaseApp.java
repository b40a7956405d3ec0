/*
 * Application base that stores itself in a static field during onCreate and then runs initSdk, so
 * the static accessors return null until onCreate has begun. getInstance and getInstance2 return
 * the same object, and getContext and getAppContext both return its application context.
 */
package cn.belnorex.base.component;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDexApplication;

import app.startup.AppInitializer;

/**
 * 应用程序核心的Application基类.
 * 在onCreate中完成SDK的全局初始化，并返回全局单例 {@link BaseApp#getInstance2()}.
 */
public abstract class BaseApp extends MultiDexApplication {

    public static BaseApp instance;

    public static Context getAppContext() {
        return getInstance2().getApplicationContext();
    }

    public static BaseApp getInstance2() {
        return instance;
    }

    public static BaseApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return getAppContext();
    }

    /**
     * 全局初始化第三方sdk及相关依赖模块的逻辑放置在该方法中.<hr />
     * 注意： 该方法中需要初始化{@link AppInitializer},即： <pre>{@code
     *      AppInitializer.getInstance().init(application);
     *      }</pre>
     */
    public void initSdk(Application application) {
        AppInitializer.getInstance().init(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initSdk so initialization code can already reach getAppContext.
        this.instance = this;
        initSdk(this);
    }

    /**
     * 说明：是否是Debug模式
     */
    public boolean isDebuggable() {
        return false;
    }
}
