package app.http2

import cn.belnorex.logger.Logger
import cn.belnorex.logger.Logs

internal class HttpServiceLogger private constructor() {

    companion object {
        /**
         * This is replaced by NetworkClient when a logger is supplied. The default logs with the tag
         * HttpService and without a method stack.
         */
        @JvmField
        var logger: Logger = Logs.withTagAndMethodCount("HttpService", 0)
    }

}
