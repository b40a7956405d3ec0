/*
 * Opens system settings screens from any Context. It first tries the app's own details page. If
 * starting that activity throws, it opens the general settings screen. The fallback catches and
 * logs its own failure, so openSystemSettings never lets a startActivity error escape.
 */
package cn.belnorex.base.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import cn.belnorex.logger.Logs

object SettingsNavigator {
    /**
     * Catches nothing itself. Callers that need the fallback should go through openSystemSettings.
     */
    fun openAppDetailsSettings(context: Context) {
        val intent = Intent().apply {
            // NEW_TASK lets a context that is not an Activity, such as the application, start the
            // screen.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package URI selects which app's details page opens.
            data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(intent)
    }

    fun openSystemSettings(context: Context) {
        try {
            openAppDetailsSettings(context)
        } catch (e: Exception) {
            Logs.exception(e, "Use ACTION_APPLICATION_DETAILS_SETTINGS Can not open system settings page and then use ACTION_SETTINGS")
            openSettingsFallback(context)
        }
    }

    fun openSettingsFallback(context: Context) {
        try {
            val intent = Intent(Settings.ACTION_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            Logs.exception(e, "Use ACTION_SETTINGS can not open system settings page")
        }
    }
}
