/*
 * Sets up app-wide services once at startup through a lazily created singleton. `init` stores the
 * Application and its context, then, only in the main process, sets up the title menu, the service
 * and JS components, logging, debug tools, shared preferences, a global Rx error handler and
 * activity tracking. Call it from the Application before other code relies on these services;
 * calls after a successful main-process run return at once.
 */
package cn.belnorex.base.component

import android.app.Application
import android.content.Context
import cn.belnorex.base.manager.AppActivityManager
import cn.belnorex.base.utils.LogUtils
import cn.belnorex.base.utils.StepProperties
import cn.belnorex.logger.ConsoleLogPrinter
import cn.belnorex.logger.FileLogPrinter
import cn.belnorex.logger.LogConfig
import cn.belnorex.logger.Logs
import com.belnorex.securestorage.AppKeyStore
import config.OrderToolbarHost
import di.ComponentHolder
import di.JsComponentFactory
import di.SecurityJsServiceImpl
import di.ServiceComponentFactory
import di.TitleMenuItem
import prefs.SharePreferenceManager
import rx.RxErrorHandler

class BaseInitializer private constructor() {
    companion object {
        @JvmStatic
        val default by lazy { BaseInitializer() }
    }

    private lateinit var appContext: Context
    lateinit var application: Application
        private set
    private var initialized = false

    /**
     * Outside the main process the application and context are still stored, but all setup is
     * skipped and `initialized` stays false, so repeat calls there redo only those two
     * assignments.
     */
    fun init(application: Application) {
        if (initialized) {
            return
        }
        this.application = application
        this.appContext = application.applicationContext
        if (!StepProperties.isMainProcess(application)) {
            return
        }
        initialized = true

        // The title menu's second argument is true in every non-production build.
        TitleMenuManager.getInstance().init(application, !OrderToolbarHost.isProduction())
        initServices(application)
        initLogger()
        initDebugTools(application)
        SharePreferenceManager.init(application, "belnorex_component_prefs")
        // 全局 Rx 错误处理
        qd.a_2.C(RxErrorHandler())
        // Activities created before this call are never added to AppActivityManager, since
        // tracking starts only when these callbacks are registered.
        application.registerActivityLifecycleCallbacks(AppActivityManager.default.lifecycleCallbacks)
    }

    private fun initDebugTools(application: Application) {
        if (OrderToolbarHost.isDebug()) {
            l8.a_2.i()
            l8.a_2.h()
        }

        l8.a_2.d(application)
    }

    /**
     * Both components are stored in ComponentHolder before being initialized through its getters,
     * so the set calls must come first.
     */
    private fun initServices(application: Application) {
        AppKeyStore.init(application)
        AppKeyStore.setDebug(OrderToolbarHost.isDebug())

        val securityJsService = SecurityJsServiceImpl(application)
        val UpdateService = ServiceComponentFactory.builder().module(securityJsService).build()
        val jsService = JsComponentFactory.builder().module(
            TitleMenuItem(application)
        ).build()
        ComponentHolder.setServiceComponent(UpdateService)
        ComponentHolder.setJsComponent(jsService)
        ComponentHolder.getServiceComponent().initialize()
        ComponentHolder.getJsComponent().initialize()
    }

    /**
     * 日志模块初始化
     */
    private fun initLogger(
        consoleLevel: Int = if (!OrderToolbarHost.isProduction()) 1 else 2,
        fileLevel: Int = if (OrderToolbarHost.isProduction()) Int.MAX_VALUE else Int.MIN_VALUE
    ) {
        // Registers two configs: a file printer with thread and method info, and a console printer
        // without them. The console uses level 1 outside production and 2 in production; the file
        // uses Int.MIN_VALUE outside production and Int.MAX_VALUE in production.
        Logs.init("Nimbus", 1).config().addConfigs(
            LogConfig.Builder().level(fileLevel).showThreadInfo(true).showMethodInfo(true).printer(FileLogPrinter()).build(),
            LogConfig.Builder().level(consoleLevel).showThreadInfo(false).showMethodInfo(false).printer(ConsoleLogPrinter(LogUtils.getPrintStrategy())).build()
        )
    }
}
