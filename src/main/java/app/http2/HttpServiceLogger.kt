package app.http2

import cn.belnorex.logger.LogConfig
import cn.belnorex.logger.Logs
import cn.belnorex.logger.LogcatPrinter

internal class HttpServiceLogger private constructor() {

    companion object {
        /**
         * This is replaced by NetworkClient when a logger is supplied. The default logs without a
         * method stack, and with thread info and a border.
         */
        var logger = Logs.builder()
                .configure("HttpService", 1)
                .create(LogConfig.LogConfigBuilder().methodCount(0).showThreadInfo(true).showBorder(true).printer(LogcatPrinter()).build())
    }

}
