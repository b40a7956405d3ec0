/*
 * Runs the main-process start-up in a fixed order: event reporting, crash reporting, language
 * listeners, sharing, network providers, chart styling, network monitoring and SDKs, then the
 * caller's completion callback. One feature flag is switched on through the language-listener
 * callback and switched off by NetworkStateConsumer when a network notification carries a value.
 * initApp does not call initSkin or the migration-flag helpers, which are separate entry points.
 * isMigrated and markMigrated use the same preferences file and key, so after markMigrated,
 * isMigrated returns true.
 */
package app.bootstrap

import android.app.Application
import android.content.Context
import android.text.TextUtils
import analytics.AppEventReporter
import app.common.BuildInfo
import app.event.data.RoomEventRepository
import app.init.SdkInitializer
import app.monitor.AppLanguageMonitor
import app.monitor.NetworkMonitor
import app.prefs.PreferenceFacade
import app.prefs2.PrefsHolder
import app.protocol.UinFiller
import io.reactivex.rxjava3.functions.Consumer
import app.skin.AppSkinInflater
import captcha.CaptchaApiRegistry
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.share.ShareHelper
import cn.belnorex.middleware.helper.ChartStyleHelper
import cn.belnorex.middleware.helper.SkinHelper
import cn.belnorex.middleware.manager.AccessPointManager
import cn.belnorex.middleware.report.uploader.JsonEventUploader
import cn.belnorex.share.api.ShareManager
import cn.belnorex.skin.component.SkinManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import config.EnvConfig
import events.OptionalIndex
import logging.FeatureFlags
import skin.inflater.SkinViewInflater
import drameno.SpecialDrameNo
import dorsara.DorsaRaFactory
import app.skin.compat.SkinCompatViewInflater
import java.util.Locale

/**
 * 应用主进程初始化：埋点、崩溃上报、分享、网络 Provider、网络监听与换肤。
 */
object AppInitializer {

    /**
     * 启用功能开关。
     */
    private fun enableFeature() {
        // Passed as a callback to the language listeners in initApp; NetworkStateConsumer undoes
        // it by setting the flag back to false.
        logging.FeatureFlags.setEnabled(true)
    }

    /**
     * 初始化应用主进程：注册埋点、崩溃上报、Share、Provider、图表、网络监听，完成后回调 onComplete。
     */
    fun initApp(application: Application, onComplete: () -> Unit = {}): Unit {
        // Every step runs synchronously in this order. onComplete is reached only if each step
        // returns normally, so an exception in any step skips the callback.
        Logs.warn("You yu App is main process")
        initEvents()
        Logs.warn("appEvent init complete")
        initCrashReporting()
        Logs.warn("firebase init complete")
        AppLanguageMonitor.registerLanguageListeners(application, ::enableFeature, { })
        initShare(application)
        Logs.warn("share init complete")
        Logs.warn("incrementID init complete")
        initProviders()
        Logs.warn("providerService init complete")
        ChartStyleHelper.initChartConfig()
        Logs.warn("graph init complete")
        val networkMonitor = NetworkMonitor
        networkMonitor.start(application)
        Logs.warn("networkMonitor register complete")
        // Each notification from the started monitor is handed to NetworkStateConsumer.
        networkMonitor.networkStateChanges().subscribe(NetworkStateConsumer)
        Logs.warn("networkMonitor subscribe complete")
        Logs.warn("trackAPI init complete")
        SdkInitializer.initSdks(application)
        onComplete()
    }

    /**
     * 网络监听消费者：收到的通知满足条件时关闭功能开关。
     */
    object NetworkStateConsumer : Consumer<events.OptionalIndex> {
        override fun accept(networkNotify: events.OptionalIndex) {
            // Only a notification holding a value turns the flag off; an empty one leaves the flag
            // as it was.
            if (networkNotify.isPresent) {
                logging.FeatureFlags.setEnabled(false)
            }
        }
    }

    /**
     * 初始化统计埋点。
     */
    fun initEvents() {
        AppEventReporter.init(
            RoomEventRepository(),
            JsonEventUploader(),
            UinFiller(),
        )
    }

    /**
     * 初始化崩溃上报。
     */
    fun initCrashReporting() {
        // Collection is switched on only in debug builds. Other builds make no call here, so
        // Crashlytics keeps whatever setting it already had.
        if (BuildInfo.isDebugBuild()) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        }
    }

    /**
     * 初始化网络相关 Provider。
     */
    fun initProviders() {
        // 读取已保存的主机环境，为空时取构建环境并保存
        var hostEnv = PreferenceFacade.getStringWithSuffixOr("New_APP_HOST_ENV", defaultValue = "")
        // TextUtils.isEmpty treats both null and "" as empty. The build environment is lowercased
        // with Locale.ROOT so the key does not depend on the device language. It is then saved, so
        // later launches read the stored value instead.
        if (TextUtils.isEmpty(hostEnv)) {
            hostEnv = BuildInfo.getBelnoRexEnv().lowercase(Locale.ROOT)
            PreferenceFacade.putStringWithSuffix("New_APP_HOST_ENV", value = hostEnv)
        }
        // 初始化 HTTP Provider
        EnvConfig.domainOf(hostEnv)?.also {
            NetProviderService.initProviders(it)
            InterfaceProviderService.initProvider(it)
            CaptchaApiRegistry.register(InterfaceProviderService.captchServerApi)
        }
        // 应用接入点 Domain
        AccessPointManager.applyCurrentAccessPoint()
    }

    /**
     * 初始化分享 SDK。
     */
    fun initShare(application: Application) {
        ShareManager.init2(application, ShareHelper.buildPlatformParams(), Logs.getLogger())
    }

    /**
     * 初始化 SkinManager，并按跟随系统设置应用皮肤。
     */
    fun initSkin(application: Application) {
        val builder = SkinManager.builder()
            .setup(application, PrefsHolder.getPrefsComponent().getPreferences())
            .setCacheEnabled(true)
            .setDynamicEnabled(true)
            .setAnimationEnabled(false)
            .addInflater(AppSkinInflater())
            .addInflater(SkinCompatViewInflater())
            .addInflater(DorsaRaFactory())
            .addInflater(SkinViewInflater())
            .addInflater(SpecialDrameNo())
        // Example: with skin type "system" and the device in dark mode, "dark" is applied; in
        // light mode "" is applied. Any other skin type falls through to the default skin.
        val isSystemType = "system" == SkinHelper.getSkinType()
        if (isSystemType) {
            val mode = if (SkinHelper.isDarkMode(application)) "dark" else ""
            builder.applySkin(mode, 0)
            // Returning here stops the default skin from being applied over the skin chosen from
            // the system setting.
            return
        }
        builder.applyDefaultSkin("", 0)
    }

    /**
     * 判断 new_shared_preferences_key 标记是否已设置为 "1"。
     */
    fun isMigrated(context: Context): Boolean {
        // "1" is on the left of the comparison, so a missing key, which reads as null, gives
        // false.
        return "1" == context.getSharedPreferences("shared_preferences_name", Context.MODE_PRIVATE)
            .getString("new_shared_preferences_key", null)
    }

    /**
     * 将 new_shared_preferences_key 标记设置为 "1"。
     */
    fun markMigrated(context: Context) {
        context.getSharedPreferences("shared_preferences_name", Context.MODE_PRIVATE).edit().run {
            putString("new_shared_preferences_key", "1")
            // commit writes synchronously, and its success result is ignored here.
            commit()
        }
    }
}
