/*
 * Runs one-time application startup in the main process: crash handling, preference components,
 * logging, routing, the debug-panel prefs file, the RxJava error handler and the activity-stack
 * callbacks. The singleton is created lazily, and init returns early on later calls or in other
 * processes. Steps run in a fixed order: the crash handler goes first so it sees failures in the
 * later steps, and the preference components are built before anything after them runs.
 */
package app.startup

import android.app.Application
import android.content.Context
import app.activity.ActivityStackManager
import app.common.BuildInfo
import app.debugpanel.DebugPanelProvider
import app.prefs2.DaggerPrefsComponent
import app.prefs2.DaggerSecurePrefsComponent
import app.prefs2.PrefsHolder
import app.prefs2.PrefsModule
import app.prefs2.SecurePrefsModule
import router.ArouterManager
import app.rx.RxPlugins
import cn.belnorex.base.utils.AppInfoUtils
import cn.belnorex.base.utils.LogHolder
import cn.belnorex.logger.FilePrinter
import cn.belnorex.logger.LogConfig
import cn.belnorex.logger.LogcatPrinter
import cn.belnorex.logger.Logs
import com.belnorex.securestorage.AppKeyStore
import events.RxErrorHandler

/**
 * 应用初始化器
 */
class AppInitializer {

    companion object {
        @JvmStatic
        val instance: AppInitializer by lazy { AppInitializer() }
    }

    /**
     * Set only after the main-process check passes, so init in a non-main process leaves it false.
     */
    private var initialized = false

    lateinit var application: Application
        private set

    private lateinit var appContext: Context

    /**
     * 初始化应用各模块
     *
     * @param application 应用实例
     */
    fun init(application: Application) {
        // Once initialized, later calls are ignored, even with a different Application.
        if (initialized) return

        // These are assigned before the process check, so they are set in every process even
        // though nothing else runs there.
        this.application = application
        this.appContext = application.applicationContext

        if (AppInfoUtils.isMainProcess(application).not()) return
        initialized = true

        // Installed first so that an uncaught exception in any later step reaches it; non-release
        // builds also show a crash toast.
        CrashHandler.instance.init(
            application,
            !BuildInfo.isReleaseBuild() // 非 Release 包显示异常 Toast
        )

        initSdks(application)

        initLogger()

        initDebugTools(application)

        // Passes the fixed prefs file name to the debug-panel operator; with the no-op operator
        // this does nothing.
        DebugPanelProvider.prepareSpFile(application, "belnorex_component_prefs")

        // 设置RxJava异常处理
        RxPlugins.setErrorHandler(RxErrorHandler())

        // 注册Activity生命周期回调，用于管理Activity栈
        application.registerActivityLifecycleCallbacks(ActivityStackManager.instance.activityCallbacks)
    }

    /**
     * 初始化调试工具
     */
    private fun initDebugTools(application: Application) {
        // The router's log and debug switches are set before its init call, and only in debug
        // builds.
        if (BuildInfo.isDebugBuild()) {
            ArouterManager.openLog()
            ArouterManager.openDebug()
        }
        ArouterManager.init(application)
    }

    private fun initSdks(application: Application) {
        // 初始化 Android KeyStore（enableLog 只在 Debug 包输出）
        AppKeyStore.init(application)
        AppKeyStore.enableLog(BuildInfo.isDebugBuild())

        // Both components are built and stored in PrefsHolder before any later step can read them.
        PrefsHolder.prefsComponent = DaggerPrefsComponent.builder()
            .setModule(PrefsModule(application))
            .build()

        PrefsHolder.secureComponent = DaggerSecurePrefsComponent.builder()
            .setModule(SecurePrefsModule(application))
            .build()

        // Reading these properties makes the components provide the preference objects now rather
        // than on first use elsewhere.
        PrefsHolder.prefsComponent.businessPrefs
        PrefsHolder.secureComponent.securePrefs
    }

    /**
     * 初始化日志系统
     *
     * Release 版本：
     * - 文件日志：默认记录 INFO 级别以上的日志。
     * - Console 日志：完全关闭。
     *
     * Debug 版本：
     * - 文件日志：默认记录 DEBUG 级别以上的日志。
     * - Console 日志：默认记录所有级别的日志。
     * @param fileLogLevel 文件日志的日志等级阈值。
     * 只有等级大于或等于这个值的日志才会被写入到文件中。
     * 默认值：
     * - Release 版本：`Logs.INFO`，只记录INFO以上等级的日志
     * - Debug 版本：`Logs.DEBUG`，只记录DEBUG以上等级的日志
     *
     * @param consoleLogLevel Console 日志的日志等级阈值。
     * 只有等级大于或等于这个值的日志才会被输出到控制台中。
     * 默认值：
     * - Release 版本：`Int.MAX_VALUE`，完全关闭回显
     * - Debug 版本：`Int.MIN_VALUE`，支持回显
     */
    private fun initLogger(
        fileLogLevel: Int = if (BuildInfo.isReleaseBuild()) 2 else 1,
        consoleLogLevel: Int = if (BuildInfo.isReleaseBuild()) Int.MAX_VALUE else Int.MIN_VALUE
    ) {

        // 初始化打印格式
        Logs.withTagAndMethodCount("Harbor", 1)
            .build()
            .addPrinters(
                // Console 打印
                LogConfig.LogConfigBuilder()
                    .setLoggerLevel(consoleLogLevel)
                    .enableStackTrace(true)// 启用堆栈跟踪
                    .showThreadInfo(true)
                    .setLogPrinter(LogcatPrinter())
                    .build(),
                // 文件日志打印
                LogConfig.LogConfigBuilder()
                    .setLoggerLevel(fileLogLevel)// 设置 file 的日志等级
                    .enableStackTrace(false)
                    .showThreadInfo(false)
                    .setLogPrinter(FilePrinter(LogHolder.logger))
                    .build()
            )
    }
}
