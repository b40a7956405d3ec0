/*
 * Holds the logger used by the share code: a Logcat-printing default with thread info, which
 * ShareManager.init2 replaces with the caller's logger.
 */
package cn.belnorex.share.core

import cn.belnorex.logger.LogConfig
import cn.belnorex.logger.LogcatPrinter
import cn.belnorex.logger.Logger

internal object ShareLogger {
    var logger: Logger = Logger().configure("AppShare", 0).addPrinters(
        LogConfig.LogConfigBuilder()
            .setLoggerLevel(0)
            .setLogPrinter(LogcatPrinter())
            .showThreadInfo(true)
            .build()
    )
}
