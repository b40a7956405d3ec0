/*
 * Decides whether a newer version exists by comparing dotted version strings, and routes an update
 * request. The install channel is checked first: store channels open the matching store and
 * return. Otherwise the top activity is needed: an http or https download URL is handed to
 * ApkDownLoadUtil, and anything else opens the browser download page.
 */
package cn.belnorex.middleware.update

import app.activity.ActivityStackManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.utils.AppInfoUtils
import kotlin.math.min
import platform.StoreLauncher

object AppUpdateChecker {

    /**
     * Compares numeric segments left to right over the shorter length, and the first segment that
     * differs decides. For example, "1.10" against "1.9" gives false, because 9 < 10. Null or
     * empty input on either side returns false.
     */
    fun isNewerVersion(app_version: String?, latest_android_version: String?): Boolean {
        if (app_version == null || app_version.isEmpty() || latest_android_version == null || latest_android_version.isEmpty()) {
            return false
        }
        val appVersionDelta = app_version.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val androidVersionDelta = latest_android_version.split("\\.".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val minSize = min(appVersionDelta.size, androidVersionDelta.size)
        for (i in 0 until minSize) {
            if (appVersionDelta[i].isNotEmpty()) {
                if (androidVersionDelta[i].isNotEmpty()) {
                    var appD = -1
                    var serviceD = -1
                    try {
                        appD = appVersionDelta[i].toInt()
                        serviceD = androidVersionDelta[i].toInt()
                    } catch (ex: Exception) {
                        // an unparsable segment on either side counts as equal
                        appD = -1
                    }
                    if (serviceD > appD) {
                        return true
                    } else if (serviceD < appD) {
                        return false
                    }
                }
            }
        }
        // When all shared segments are equal, a longer latest version counts as newer. For
        // example, "1.2" against "1.2.1" has minSize 2, so 3 > 2 gives true. Swapping the
        // arguments gives false.
        return androidVersionDelta.size > minSize
    }

    fun handleUpdate(
        isForceUpdate: Boolean, lastVer: String, downloadUrl: String
    ) {
        val channel = AppInfoUtils.getChannel()
        // The channel check runs before the activity lookup, so store channels open the store even
        // when no activity is on top.
        if (channel == "google-play") {
            StoreLauncher.openAppStore(BaseApp.getContext())
            return
        } else if (channel == "huawei") {
            StoreLauncher.openHuaweiAppStore(BaseApp.getContext())
            return
        }
        // When there is no top activity, nothing happens at all, not even the download page.
        val currentActivity = ActivityStackManager.instance.topActivity
        if (currentActivity != null) {
            if (downloadUrl.isNotEmpty()) {
                // Only absolute http or https URLs start the in-app APK download. Other non-empty
                // values fall through to the download page, like an empty URL does.
                if (downloadUrl.startsWith("http://") || downloadUrl.startsWith("https://")) {
                    ApkDownLoadUtil.downApk(isForceUpdate, lastVer, downloadUrl)
                    return
                }
            }
            openDownloadPage(currentActivity)
        }
    }

    fun openDownloadPage(context: Context) {
        val uri: Uri = Uri.parse("https://www.appvendor.example/download")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        context.startActivity(intent)
    }

}
