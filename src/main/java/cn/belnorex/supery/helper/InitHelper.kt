/*
 * Runs the app's startup sequence from a single object. init sets up event reporting, crash
 * collection, startup configuration, sharing, network providers, skinning, theme and network
 * monitoring, then third-party SDKs, and finally the caller's action. Progress is logged between
 * steps. Network status changes feed onNetworkStatus, which refreshes remote configuration
 * whenever a connection is present. A separate pair of methods stores and reads an initialized
 * flag in shared preferences.
 */
package cn.belnorex.supery.helper

import android.app.Application
import android.content.Context
import android.text.TextUtils
import appinfo.AppInfoProvider
import baseskin.BaseSkinInflater
import chartskin.ChartSkinInflater
import cn.belnorex.base.utils.ChannelUtils
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.share.ShareUtil
import cn.belnorex.middleware.helper.DarkModeHelper
import cn.belnorex.middleware.helper.ThemeHelper
import cn.belnorex.middleware.jpush.JPushHelper
import cn.belnorex.middleware.manager.AccessPointManager
import cn.belnorex.middleware.report.uploader.JsonEventUploader
import cn.belnorex.middleware.umeng.UmengHelper
import cn.belnorex.share.api.ShareManager
import cn.belnorex.skin.component.SkinManager
import cn.belnorex.utils.android.MetaDataUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import commonskin.CommonSkinInflater
import core.NetworkMonitor
import core.StartupConfig
import domain.DomainManager
import env.AppEnv
import event.EventPlatform
import eventcache.EventCache
import java.util.Locale
import netstate.NetworkState
import resource.ResourceProvider
import settings.TradeSettings
import stockskin.StockSkinInflater
import widgetskin.WidgetSkinInflater

object InitHelper {

    fun init(application: Application, action: () -> Unit = {}) {
        Logs.info("Example App is main process")
        initAppEvent()
        Logs.info("appEvent init complete")
        initFirebase()
        Logs.info("firebase init complete")

        // The first callback passed to StartupConfig.load refreshes the Umeng configuration with
        // true. The second callback is empty.
        StartupConfig.load(
            application,
            {
                UmengHelper.refreshConfig(true)
            },
            {})

        initShare(application)
        Logs.info("share init complete")
        Logs.info("incrementID init complete")
        initProviders()
        Logs.info("providerService init complete")
        initSkin(application)
        Logs.info("skin init complete")
        ThemeHelper.init()
        Logs.info("graph init complete")
        NetworkMonitor.register(application)
        Logs.info("networkMonitor register complete")
        // Every NetworkState emitted after registration is routed to onNetworkStatus.
        NetworkMonitor.observe().subscribe {
            onNetworkStatus(it)
        }
        Logs.info("networkMonitor subscribe complete")
        Logs.info("trackAPI init complete")

        initThirdPartySdks(application)
        UmengHelper.init(application)

        // The caller's action runs last, after every step above has been started.
        action.invoke()
    }

    fun onNetworkStatus(status: NetworkState) {
        // Only connected states trigger a refresh, and they pass false, unlike the startup
        // callback. Disconnections are ignored.
        if (status.isConnected()) {
            UmengHelper.refreshConfig(false)
        }
    }

    fun initAppEvent() {
        EventPlatform.init(EventCache(), JsonEventUploader(), AppInfoProvider())
    }

    fun initFirebase() {
        // Collection is switched on only when AppEnv allows it; otherwise this call leaves the
        // Crashlytics setting untouched.
        if (AppEnv.isCrashlyticsEnabled()) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        }
    }

    fun initHuaWeiPush(application: Application) {
        Logs.info("init hua wei push")

    }

    fun initJPush(application: Application) {
        JPushHelper.initJPush(application)
    }

    fun initMeiZuPush(application: Application) {
        Logs.info("init mei zu push")
    }

    fun initOppoPush(application: Application) {
        Logs.info("init oppo push")
    }

    fun initProviders() {
        // An empty stored value, including a missing one that falls back to the default, means no
        // environment has been saved yet.
        var hoseEnvType = TradeSettings.getString("New_APP_HOST_ENV", defValue = "")
        if (TextUtils.isEmpty(hoseEnvType)) {
            // Falls back to the build environment, lowercased with Locale.ROOT so the result does
            // not depend on the device language. For example, PROD becomes prod. That value is
            // then saved, so later launches reuse it even if AppEnv changes.
            hoseEnvType = AppEnv.getEnv().lowercase(Locale.ROOT)
            TradeSettings.putString("New_APP_HOST_ENV", value = hoseEnvType)
        }
        // When no domain matches the environment, both provider services are skipped, but
        // AccessPointManager.init still runs.
        DomainManager.getDomain(hoseEnvType)?.also {
            NetProviderService.initProviders(it)
            InterfaceProviderService.initProvider(it)
        }
        AccessPointManager.init()
    }

    fun initThirdPartySdks(application: Application) {
        // The vendor initializers always run in this fixed order.
        initUmeng(application)
        initJPush(application)
        initXiaoMiPush(application)
        initHuaWeiPush(application)
        initMeiZuPush(application)
        initOppoPush(application)
    }

    fun initShare(application: Application) {
        // Debug mode for sharing follows the logger's debug flag.
        ShareManager.init(application, ShareUtil.buildPlatformParams(), Logs.isDebug())
    }

    fun initSkin(application: Application) {
        // Auto-load, caching and non-strict mode are set first, then the inflaters are registered
        // in the order listed.
        SkinManager.getInstance()
            .init(application, ResourceProvider.getInstance().getLoader())
            .setAutoLoad(true)
            .setCacheEnabled(true)
            .setStrictMode(false)
            .addInflater(CommonSkinInflater())
            .addInflater(WidgetSkinInflater())
            .addInflater(ChartSkinInflater())
            .addInflater(StockSkinInflater())
            .addInflater(BaseSkinInflater())
            .also { skinManager ->
                // Follow the system dark mode only when the theme mode is "system"
                if (DarkModeHelper.getThemeMode() == "system") {
                    val darkMode = DarkModeHelper.isSystemDarkMode(application)
                    // The system dark mode is read once here, so this code does not react to later
                    // system changes.
                    skinManager.applySkin(if (darkMode) "dark" else "", 0)
                } else {
                    skinManager.loadSkin("", 0)
                }
            }

    }

    fun initUmeng(application: Application) {
        // Reads manifest meta-data and channel information; only channel and channelName reach the
        // log.
        val umengKey = MetaDataUtils.getMetaData(application, "UMENG_APPKEY")
        val umengMessageSecret =
            MetaDataUtils.getMetaData(application, "UMENG_MESSAGE_SECRET")
        val channel = ChannelUtils.getChannel(application)
        val channelName = ChannelUtils.getChannelName(application)
        Logs.info("init umeng: channel = $channel, channelName = $channelName")
    }

    fun initXiaoMiPush(application: Application) {
        Logs.info("init xiao mi push")

    }

    fun isInitialized(context: Context): Boolean {
        // Returns true only when the stored string is exactly "1"; a missing key yields null and
        // therefore false.
        return context.getSharedPreferences("shared_preferences_name", Context.MODE_PRIVATE)
            .getString("new_shared_preferences_key", null) == "1"
    }

    fun markInitialized(context: Context) {
        // commit() writes to disk synchronously before returning, unlike apply().
        context.getSharedPreferences("shared_preferences_name", Context.MODE_PRIVATE)
            .edit()
            .putString("new_shared_preferences_key", "1")
            .commit()
    }
}
