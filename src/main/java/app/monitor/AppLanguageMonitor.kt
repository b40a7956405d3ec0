/*
 * Passes two kinds of language change on to caller callbacks. App-level changes arrive as
 * AppLanguageChangedNotifier events on the EventBus and trigger onAppLanguageListener. System
 * locale changes arrive as ACTION_LOCALE_CHANGED broadcasts and trigger onSystemLanguageListener.
 * Each call to registerLanguageListeners adds a new subscription and a new receiver, so calling it
 * twice makes each callback run twice per change.
 */
package app.monitor

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import cn.belnorex.base.rxjava.AppLanguageChangedNotifier
import cn.belnorex.logger.Logs
import events.EventBus

object AppLanguageMonitor {
    /**
     * 监听所有语言切换
     * @param applicationContext 上下文
     * @param onAppLanguageListener 监听到 app 语言切换的回调
     * @param onSystemLanguageListener 监听到 system 语言切换的回调
     */
    @JvmStatic
    @SuppressLint("CheckResult")
    fun registerLanguageListeners(
        applicationContext: Context,
        onAppLanguageListener: () -> Unit,
        onSystemLanguageListener: () -> Unit
    ) {
        EventBus.getInstance()
            .observe(AppLanguageChangedNotifier::class.java)
            .subscribe {
                Logs.wtf("AppLanguageMonitor receive app language change")
                onAppLanguageListener.invoke()
            }
        // RECEIVER_NOT_EXPORTED exists only from API 33 (TIRAMISU), so older versions use the
        // overload without flags. Both branches run the same callback on the same locale action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            applicationContext.registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    Logs.wtf("AppLanguageMonitor receive system language change")
                    onSystemLanguageListener.invoke()
                }
            }, IntentFilter(Intent.ACTION_LOCALE_CHANGED), Context.RECEIVER_NOT_EXPORTED)
        } else {
            applicationContext.registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    Logs.wtf("AppLanguageMonitor receive system language change")
                    onSystemLanguageListener.invoke()
                }
            }, IntentFilter(Intent.ACTION_LOCALE_CHANGED))
        }
    }
}
