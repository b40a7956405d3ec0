package cn.belnorex.share.core

import cn.belnorex.logger.LogConfig
import cn.belnorex.logger.LogcatPrinter
import cn.belnorex.logger.Logger2
import cn.belnorex.logger.Logs

internal object ShareLogger {
    /**
     * Default logcat logger, used until ShareManager.init2 sets another.
     */
    var logger: Logger2 = Logs.getInstance().newLogger("AppShare", 0).withConfig(
        LogConfig.Builder()
            .enabled(true)
            .level(0)
            .printer(LogcatPrinter())
            .withThreadInfo(true)
            .build()
    )
}
