/*
 * Holds one shared Logger, built when the class loads, tagged "BiometricProviders" and printing
 * through LogcatPrinter with stack traces off and thread info on.
 */
package app.biometric

import cn.belnorex.logger.LogConfig
import cn.belnorex.logger.Logger
import cn.belnorex.logger.Logs
import cn.belnorex.logger.LogcatPrinter

/**
 * 生物识别模块使用的日志实例。
 */
class BiometricLogger {
    companion object {
        /**
         * As a JvmField var, Java reads this as a plain static field, and any caller may replace
         * it.
         */
        @JvmField
        var logger: Logger = Logs.createLogger()
            .configure("BiometricProviders", 1)
            .addPrinters(
                LogConfig.LogConfigBuilder()
                    .enableStackTrace(false)
                    .showThreadInfo(true)
                    .setLogPrinter(LogcatPrinter())
                    .build(),
            )
    }
}
