package app.http2

import cn.belnorex.logger.LogConfig
import cn.belnorex.logger.Logger
import cn.belnorex.logger.Logs
import cn.belnorex.logger.LogcatPrinter

internal class HttpServiceLogger private constructor() {

    companion object {
        /**
         * This is replaced by NetworkClient when a logger is supplied. The default logs with the tag
         * HttpService, without a method stack and with thread info.
         */
        @JvmField
        var logger: Logger = Logs.createLogger()
                .configure("HttpService", 0)
                .addPrinters(LogConfig.LogConfigBuilder().showThreadInfo(true).setLogPrinter(LogcatPrinter()).build())
    }

}
