/*
 * Holds one shared file logger that writes into the app's "log" files directory. It is created on
 * first access.
 */
package cn.belnorex.base.utils

import app.files.FileUtils
import app.startup.AppInitializer
import cn.belnorex.logger.FileLogger

object LogHolder {
    val logger = FileLogger(
        FileUtils.getFilesDirectory(AppInitializer.instance.application, "log").path,
        "AppLogs",
        1048576L,
        5
    )
}
