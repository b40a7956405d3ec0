/*
 * Reads the install channel from the manifest meta-data. Also decides whether the current process
 * is the main one by comparing the process name with the package name.
 */
package cn.belnorex.base.utils

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import cn.belnorex.base.component.BaseApp
import cn.belnorex.utils.android.ProcessUtils

object AppInfoUtils {


    fun getChannel(): String {
        val applicationInfo: ApplicationInfo = BaseApp.getAppContext().packageManager.getApplicationInfo(
            BaseApp.getAppContext().packageName,
            PackageManager.GET_META_DATA
        )
        // Returns "office" when the meta-data has no "channel" entry.
        return applicationInfo.metaData.getString("channel") ?: "office"
    }

    fun getProcessName(application: Application): String {
        val processName: String
        // From API 28, Application.getProcessName supplies the name. Older versions look the name
        // up by the current pid and use an empty string when the lookup finds nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName()!!
        } else {
            val name = ProcessUtils.getProcessName(application, Process.myPid()) ?: ""
            processName = name
        }
        return processName
    }

    fun isMainProcess(application: Application): Boolean {
        // An empty or unmatched name never equals the package name, so the process is treated as
        // not the main one.
        return AppInfoUtils.getProcessName(application) == application.packageName
    }

}
