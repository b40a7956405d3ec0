/*
 * Application class that runs start-up work split by process and reacts to process-wide
 * foreground, background and configuration changes. In the main process initSdk registers this
 * object with the ProcessLifecycleOwner, so onForeground and onBackground fire when the whole app
 * starts or stops being visible, not per activity. Other processes only get the debug switch and
 * the push data-collection setting. onConfigurationChanged re-applies the saved app language and
 * then the dark-mode skin. onForeground uploads device info through a lazily created repository
 * and clears the push badge.
 */
package cn.belnorex.supery

import android.app.Application
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.bootstrap.AppInitializer
import app.bootstrap.PushConnectionManager
import cn.jiguang.api.JCoreInterface
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.utils.AppInfoUtils
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.data.network.zeropocket.repository.UserLoginRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.SkinHelper
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.skin.component.SkinManager
import cn.belnorex.utils.android.LocaleHelper
import singleton.DebugSwitch
import startup.StartupInitializer

class BelnorexApp : BaseApp(), LifecycleObserver {

    /**
     * Created on first access; onForeground is its only user, so the repository first exists on
     * the first foreground event.
     */
    private val loginRepository by lazy { createLoginRepository() }

    private fun createLoginRepository(): UserLoginRepository {
        return UserLoginRepository()
    }

    override fun initSdk(application: Application) {
        super.initSdk(application)
        StartupInitializer.init(this)
        if(AppInfoUtils.isMainProcess(application)) {
            //监听App进入前台还是后台事件
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)

            Logs.wtf("starting the Acme Invest app, versionName = 5.3.7, versionCode = 5050")

            AppInitializer.let { appInitializer ->
                if(appInitializer.isMigrated(application)) {
                    appInitializer.initApp(application)
                }
                appInitializer.initSkin(application)
            }

            PushConnectionManager.startConnections()

            MiddlewareManager.let {
                // While the agreement stays pending, its agree time is reset to -1 on every
                // main-process start.
                if(it.userProtocol.isAgreementPending()) {
                    it.userProtocol.setAgreeTime(-1L)
                }
            }

        } else {
            DebugSwitch.init()
            // 旧版极光SDK关闭数据采集授权
            if (JCoreInterface.getJCoreSDKVersionInt() < 504) {
                JCollectionAuth.setAuth(this, false)
            }
        }
    }

    /**
     * Android 10 皮肤适配
     * 申明使用跟随系统模式切换皮肤，适配最新系统深色模式
     */
    fun applySystemDarkMode(newConfig: Configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val skinType =  SkinHelper.getSkinType()
            // Only the "system" skin type follows the OS night mode; with any other skin type
            // nothing is loaded here.
            if (skinType == "system") {
                val skinName = if ((newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) "dark" else ""
                // The skin is reloaded only when its name differs from the current one; for
                // example, night mode on while the current skin is already "dark" does nothing.
                if (!TextUtils.equals(SkinManager.getInstance().getCurSkinName(), skinName)) {
                    SkinManager.getInstance().loadSkin(skinName, 0)
                }
            }
        }
    }

    /**
     * 应用由前台躺向后台
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        Logs.wtf("LifecycleObserver 应用退到后台")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val app = BaseApp.getInstance()
        // Configuration changes in non-main processes stop here, so locale sync and the dark-mode
        // skin only run in the main process.
        if (!AppInfoUtils.isMainProcess(app)) {
            return
        }
        //同步系统切换语言到app语言
        if (AppInfoUtils.isMainProcess(this)) {
            val appLocale = LocaleHelper.getAppLocale(this)
            val savedLocale = LocaleUtils.getLocale()
            // When the applied locale differs from the saved one, the saved locale is re-applied,
            // so the app keeps its own language setting.
            if (appLocale != savedLocale) {
                LocaleUtils.updateAppLocale(savedLocale)
            }
        }
        applySystemDarkMode(newConfig)
    }

    /**
     * 应用有后台回到前台
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        Logs.wtf("LifecycleObserver 应用回到前台")
        //上传设备信息
        loginRepository.uploadDeviceInfo()
        //主动清除设备角标
        JPushInterface.setBadgeNumber(this, 0)
    }
}
